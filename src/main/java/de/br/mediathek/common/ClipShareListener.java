/*
 * Click handler that shares a clip as plain text: an ACTION_SEND intent, with the title as subject
 * and the canonical URL as body, is started from the clicked view's context.
 */
package de.br.mediathek.common;

import android.content.Intent;
import android.view.View;

import de.br.mediathek.data.model.Clip;

import app.analytics2.AnalyticsEvent;

import tracking.AnalyticsTracker;

public class ClipShareListener implements ClipClickListener {
    @Override
    public void onClipClick(View v, Clip m) {

        // The analytics event is sent before the intent starts, so it is recorded whether or not
        // the share completes.
        AnalyticsTracker.trackEvent(AnalyticsEvent.FIREBASE_SHARE, m);

        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        String shareContent = m.getCanonicalUrl();
        i.putExtra(Intent.EXTRA_SUBJECT, m.getTitle());
        i.putExtra(Intent.EXTRA_TEXT, shareContent);
        v.getContext().startActivity(i);
    }
}
