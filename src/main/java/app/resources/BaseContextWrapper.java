/*
 * Builds a context whose resources resolve with the locale from DateUtils2.getLocale(), keeping
 * the rest of the base context's configuration.
 */
package app.resources;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import util.DateUtils2;

/**
 * Gives an activity a base context whose configuration uses the app's locale.
 */
public class BaseContextWrapper extends ContextWrapper {

    private BaseContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context base) {
        // Copying the configuration leaves the base context's own configuration object unchanged.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(DateUtils2.getLocale());
        return new BaseContextWrapper(base.createConfigurationContext(configuration));
    }
}
