/*
 * Callback that receives the clicked view along with the String tied to it.
 */
package de.br.mediathek.common;

import android.view.View;

public interface StringClickListener {
    void onStringClick(View v, String string);
}
