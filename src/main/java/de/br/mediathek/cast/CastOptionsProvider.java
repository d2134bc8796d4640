/*
 * Builds the options for the shared CastContext. ExpandedControlsActivity's class name goes into
 * both the launch options and the media options, and the media options are attached to the result
 * together with the receiver id string.
 */
package de.br.mediathek.cast;

import android.content.Context;

import androidx.annotation.Keep;

import java.util.List;

import v6.d_2;
import v6.h_2;
import v6.u_2;

import w6.g_2;

/**
 * Provides Cast Options for the CastContext.
 */
@Keep
public class CastOptionsProvider implements h_2 {

    @Override
    public d_2 getCastOptions(Context context) {

        g_2 launchOptions = new g_2.a_2()
                .b(ExpandedControlsActivity.class.getName())
                .a();

        w6.a_2 mediaOptions = new w6.a_2.a_3()
                .c(launchOptions)
                .b(ExpandedControlsActivity.class.getName())
                .a();

        return new d_2.a_2()
                .e(true)
                .c(true)
                .d("CAST_RECEIVER_APP_ID")
                .b(mediaOptions).a();
    }

    @Override
    public List<u_2> getAdditionalSessionProviders(Context context) {
        // Returns null rather than an empty list, so no extra session providers are offered.
        return null;
    }

}
