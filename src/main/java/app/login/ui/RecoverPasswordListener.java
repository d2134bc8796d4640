/*
 * Events the recovery screen reports to its host.
 */
package app.login.ui;

public interface RecoverPasswordListener
{
    void onEmailSent(String username);
    void onAuthError();
    void onBackToLogin();
}
