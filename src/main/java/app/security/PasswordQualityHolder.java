/*
 * Observable holder of a PasswordQuality, starting from a default instance; setQuality replaces it
 * and notifies observers.
 */
package app.security;

import async.LoadStateObservable;

import de.br.mediathek.auth.model.PasswordQuality;

public class PasswordQualityHolder extends LoadStateObservable {
    private PasswordQuality quality = new PasswordQuality();

    public float getQualityValue() {
        return this.quality.getValue();
    }

    public void setQuality(PasswordQuality quality) {
        this.quality = quality;
        notifyChange();
    }
}
