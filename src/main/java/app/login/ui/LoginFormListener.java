/*
 * Events the login form reports to its host fragment.
 */
package app.login.ui;

public interface LoginFormListener
{
    void onLoginSucceeded(String username);
    void onAuthError();

    void onRecoverPasswordRequested(String username);
}
