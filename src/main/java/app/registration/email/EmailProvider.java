package app.registration.email;

import com.google.android.gms.tasks.Task;

/**
 * Supplies the email address through a Task instead of returning it directly.
 */
public interface EmailProvider {
	public Task<String> observeEmail();
}
