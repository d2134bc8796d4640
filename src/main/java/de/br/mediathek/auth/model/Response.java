package de.br.mediathek.auth.model;

import androidx.annotation.Keep;

/**
 * The answer of the sign-in server's account calls. t is the time the server gives, an ISO-8601
 * instant (the deletion date of a deleted account).
 */
@Keep
public class Response {

    private boolean success;
    private String msg;
    private String reason;
    private String t;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getReason() {
        return reason;
    }

    public String getT() {
        return t;
    }
}
