package de.br.mediathek.auth.model;

import androidx.annotation.Keep;

/**
 * The sign-in server's rating of a password, from 0 to 1.
 */
@Keep
public class PasswordQuality {

    private float value;

    public float getValue() {
        return value;
    }
}
