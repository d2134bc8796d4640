/*
 * Base for loaders that submit work to the shared background executor. They need a request
 * executor, the offline download manager and the app settings, all built once from the given
 * context. Subclasses supply the current Future through getTask, which cancel uses to interrupt
 * it.
 */
package app.loader;

import android.content.Context;

import app.config.AppConfig;
import de.br.mediathek.data.download.data.OfflineDownloadManager;
import executors.BackgroundExecutors;
import storage.ClipDetailLookup;
import async.ExecutorTaskRunner;

import java.util.concurrent.Future;

abstract class FutureLoader extends ExecutorTaskRunner {

	private final RequestExecutor cache;
	private final ClipDetailLookup downloadManager;
	private AppConfig settings;

	FutureLoader(Context application) {
		super(BackgroundExecutors.getExecutor());
		this.cache = new RequestExecutor(application);
		this.downloadManager = OfflineDownloadManager.getInstance(application);
		this.settings = AppConfig.getInstance(application);
	}

	abstract Future getTask();

	public void cancel() {
		if (this.getTask() != null) {
			this.getTask().cancel(true);
		}
	}

	AppConfig getSettings() {
		return settings;
	}

	ClipDetailLookup getDownloadManager() {
		return this.downloadManager;
	}

	RequestExecutor getCache() {
		return cache;
	}
}
