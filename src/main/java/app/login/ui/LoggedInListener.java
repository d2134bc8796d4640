/*
 * Callback through which a host learns which user name has finished logging in.
 */
package app.login.ui;

public interface LoggedInListener
{
    void onLoggedIn(String userName);
}
