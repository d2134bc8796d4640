/*
 * Event the password-set success screen reports to its host.
 */
package app.login.ui;

public interface SuccessListener
{
    void onLoginRequested(String username);
}
