package tracking;

import android.content.Context;

import androidx.annotation.Nullable;

import br.mediathek.R;

public class SubtitleLabels {

    /**
     * Converts raw subtitle language code into human languages name.
     *
     * @param lng the language code
     * @return the human readable language name
     */
    public static String localizeSubtitleLanguage(@Nullable String lng, Context ctx) {

        if (lng == null)
            return lng;
        // Three codes map to German. Null input returns null, and other codes or a null context
        // return the code unchanged.
        if ((lng.equals("de") || lng.equals("ger") || lng.equals("deu"))
                && ctx != null)
            return ctx.getString(R.string.text_subtitle_de);
        return lng;
    }
}
