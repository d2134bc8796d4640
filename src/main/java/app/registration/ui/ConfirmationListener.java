/*
 * Host listener the registration container notifies once an email is confirmed.
 */
package app.registration.ui;

public interface ConfirmationListener {
    public void onEmailConfirmed(String email);
}
