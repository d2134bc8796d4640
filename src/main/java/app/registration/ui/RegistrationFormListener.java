/*
 * Callbacks through which the form reports registration success or failure.
 */
package app.registration.ui;

public interface RegistrationFormListener {
    void onRegistrationSuccess(String email);
    void showLoginScreen();
}
