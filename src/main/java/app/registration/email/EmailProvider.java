package app.registration.email;

import tasks.i_2;

/**
 * Supplies the email address through i_2 instead of returning it directly.
 */
public interface EmailProvider {
	public i_2<String> observeEmail();
}
