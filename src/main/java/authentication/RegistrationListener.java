package authentication;

/**
 * Parent of AuthErrorFragment in both auth flows; the error page leads back to the flow's first
 * step.
 */
public interface RegistrationListener {
    void onBackToLogin();
}
