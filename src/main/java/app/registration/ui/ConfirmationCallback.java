/*
 * Callback through which a confirmation screen reports the confirmed email upward.
 */
package app.registration.ui;

public interface ConfirmationCallback {
    public void onEmailConfirmed(String email);
}
