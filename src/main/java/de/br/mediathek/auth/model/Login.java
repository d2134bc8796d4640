package de.br.mediathek.auth.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * The tokens the sign-in server answers a login or registration with.
 */
@Keep
public class Login {

    @SerializedName("access_token")
    private String token;
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("expires_in")
    private long expiresIn;
    private long expiresAt;

    public String getToken() {
        return token;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Turns the lifetime in seconds into the time the token expires, so a stored copy keeps it.
     */
    public void prepare() {
        expiresAt = System.currentTimeMillis() + expiresIn * 1000L;
    }
}
