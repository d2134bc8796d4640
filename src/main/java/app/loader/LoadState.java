/*
 * An observable load status with three states and an optional error, for data binding.
 */
package app.loader;

import androidx.databinding.BaseObservable;

public abstract class LoadState extends BaseObservable {
	private Exception error;
	// 0 = idle, 1 = loading, 2 = failed
	protected int state = 0;

	public Exception getError() {
		return error;
	}

	public boolean isLoading() {
		return this.state == 1;
	}

	public boolean isFailed() {
		return this.state == 2;
	}

	public boolean isIdle() {
		return this.state == 0;
	}

	void setLoading() {
		setState(1, null);
	}

	void setFailed(final Exception error) {
		setState(2, error);
	}

	void setIdle() {
		setState(0, null);
	}

	/**
	 * The error is stored on every call, but observers are notified only when the state number
	 * changes. setFailed on an already failed state therefore replaces the error without a
	 * notification.
	 */
	protected void setState(final int state, final Exception error) {
		this.error = error;
		if (this.state != state) {
			this.state = state;
			notifyChange();
		}
	}
}
