/*
 * Events the new-password screen reports to its host.
 */
package app.login.ui;

public interface NewPasswordListener
{
    void onPasswordSetSuccess(String username);
    void onLoginRequested(String username);
    void onAuthError();
}
