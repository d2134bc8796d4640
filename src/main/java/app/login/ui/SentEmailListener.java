package app.login.ui;

/**
 * Callback from SentEmailFragment to return to login with the address.
 */
public interface SentEmailListener
{
    void onLoginRequested(String username);
}
