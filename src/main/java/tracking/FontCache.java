/*
 * Caches typefaces loaded from app assets by path, so each font file is read once per process; two
 * helpers name the bundled Montserrat weights.
 */
package tracking;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class FontCache {

    private static Hashtable<String, Typeface> cache = new Hashtable<>();
    /**
     * A failed load returns null and is not cached, so the next call tries again. Each Hashtable
     * method is synchronized, but get followed by put is not atomic, so two threads may both
     * create the typeface.
     */
    public static Typeface loadTypeface(String assetPath, Context ctx) {
        Typeface tf = cache.get(assetPath);
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(ctx.getAssets(), assetPath);
            } catch (Exception e) {
                return null;
            }
            cache.put(assetPath, tf);
        }
        return tf;
    }

    public static Typeface loadMontserratLight(Context ctx) {
        return loadTypeface("fonts/Montserrat-Light.otf", ctx);
    }

    public static Typeface loadMontserratRegular(Context ctx) {
        return loadTypeface("fonts/Montserrat-Regular.otf", ctx);
    }
}
