/*
 * Bound Android service that turns download requests into jobs on a background executor, each
 * acting on the offline download manager obtained in onCreate. A start request enqueues the
 * download. For a positive id it then launches one job that waits for the download's size and
 * another that polls progress until the download is no longer active. onCreate also starts polling
 * for every download the manager still reports as active. A completion broadcast reaches the
 * manager through CancelDownloadTask, and delete requests run as their own jobs. Tasks hold the
 * manager and clip data only through weak references, and most of them check those references
 * before acting.
 */
package de.br.mediathek.data.download.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.common.annotation.KeepName;

import storage.ClipDetailLookup;
import downloads.DownloadListener;
import executors.BackgroundExecutors;
import app.loader.PagedDataHolder;
import task.BackgroundTask;
import de.br.mediathek.data.download.data.OfflineDownloadManager;
import de.br.mediathek.data.model.ClipDetail;
import de.br.mediathek.data.model.ClipDetailList;
import de.br.mediathek.data.model.VideoFile;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ExecutorService;

@KeepName
public class DownloadService extends Service {

	/**
	 * Returned from onBind so that a caller in the same process can reach this service instance
	 * directly.
	 */
	public class LocalBinder extends Binder {

		public DownloadService getService() {
			return DownloadService.this;
		}
	}

	static class CancelDownloadTask extends ManagedTask<Void> {

		private final long downloadId;

		CancelDownloadTask(final long downloadId, final ClipDetailLookup downloadManager) {
			super(downloadManager);
			this.downloadId = downloadId;
		}

		@Override
		public Void doInBackground() {
			// Passes the finished download id to the manager's completion handling; it does
			// nothing if the manager has already been collected.
			if (getManager() != null) {
				getManager().onDownloadComplete(downloadId);
			}
			return null;
		}

		@Override
		public void onSuccess(Void result) {
		}
	}

	static class DeleteClipTask extends ManagedTask {

		/**
		 * Held weakly, so a queued delete does not keep the clip alive; if the clip is gone before
		 * the job runs, nothing is deleted.
		 */
		private WeakReference<ClipDetail> detailRef;

		DeleteClipTask(ClipDetail detail, ClipDetailLookup downloadManager) {
			super(downloadManager);
			detailRef = new WeakReference<>(detail);
		}

		@Override
		public Object doInBackground() {
			if (detailRef.get() != null && getManager() != null) {
				getManager().deleteDownloads(detailRef.get());
			}
			return null;
		}

		@Override
		public void onSuccess(Object result) {

		}
	}

	static class DeleteClipsTask extends ManagedTask {

		private WeakReference<ClipDetail[]> detailsRef;

		DeleteClipsTask(ClipDetail[] details, ClipDetailLookup downloadManager) {
			super(downloadManager);
			detailsRef = new WeakReference<>(details);
		}

		@Override
		public Object doInBackground() {
			if (detailsRef.get() != null && getManager() != null) {
				getManager().deleteDownloads(detailsRef.get());
			}
			return null;
		}

		@Override
		public void onSuccess(Object result) {
		}
	}

	static class MonitorDownloadTask extends ManagedTask<Void> {

		private final long downloadId;

		MonitorDownloadTask(final long downloadId, final ClipDetailLookup downloadManager) {
			super(downloadManager);
			this.downloadId = downloadId;
		}

		@Override
		public Void doInBackground() {
			// Polls every 100 ms and refreshes progress after each pause until the manager reports
			// the download inactive; a non-positive id skips the loop entirely.
			while (downloadId > 0 && !getManager().isNotActive(downloadId)) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException ignored) {
				}
				getManager().updateProgress(downloadId);
			}
			return null;
		}

		@Override
		public void onSuccess(Void result) {

		}
	}

	/**
	 * Base for the jobs above: it stores the manager weakly, and getManager() returns null once
	 * the manager has been collected.
	 */
	abstract static class ManagedTask<T> extends BackgroundTask<T> {

		private WeakReference<ClipDetailLookup> managerRef;

		ManagedTask(final ClipDetailLookup downloadManager) {
			this.managerRef = new WeakReference<>(downloadManager);
		}

		ClipDetailLookup getManager() {
			return managerRef.get();
		}
	}

	static class ReleaseDownloadRunnable implements Runnable {

		private WeakReference<ClipDetailLookup> managerRef;
		private final long downloadId;

		ReleaseDownloadRunnable(final long downloadId, final ClipDetailLookup downloadManager) {
			managerRef = new WeakReference<>(downloadManager);
			this.downloadId = downloadId;
		}

		@Override
		public void run() {
			// Blocks in waitForSize for this id; unlike the ManagedTask jobs, this is a plain
			// Runnable submitted straight to the executor.
			managerRef.get().waitForSize(downloadId);
		}
	}

	static class RestoreDownloadsTask extends ManagedTask<List<Long>> {

		RestoreDownloadsTask(final ClipDetailLookup downloadManager) {
			super(downloadManager);
		}

		@Override
		public List<Long> doInBackground() {
			if (getManager() != null) {
				// The returned ids feed onSuccess, which starts one polling job per id; a
				// collected manager yields null and starts nothing.
				return getManager().getActiveDownloadIds();
			}
			return null;
		}

		@Override
		public void onSuccess(List<Long> result) {
			if (result != null) {
				for (Long download : result) {
					BackgroundExecutors.getExecutor().submit(new MonitorDownloadTask(download, getManager()));
				}
			}
		}
	}

	static class StartDownloadTask extends ManagedTask<Long> {

		private WeakReference<ClipDetail> detailRef;
		private WeakReference<VideoFile> fileRef;

		StartDownloadTask(ClipDetail detail, VideoFile file, ClipDetailLookup downloadManager) {
			super(downloadManager);
			detailRef = new WeakReference<>(detail);
			// A null file leaves fileRef null, which doInBackground turns into a null file
			// argument for enqueueDownload.
			if (file != null) {
				fileRef = new WeakReference<>(file);
			}
		}

		@Override
		public void onSuccess(Long downloadId) {
			// Only positive ids start follow-up work: id 42 leads to a 300 ms pause and then two
			// jobs for 42, one waiting for the size and one polling progress, while null or 0
			// starts nothing.
			if (downloadId != null && downloadId > 0) {
				try {
					Thread.sleep(300);
				} catch (InterruptedException ignored) {
				}

				// Wait for download size
				BackgroundExecutors.getExecutor().submit(new ReleaseDownloadRunnable(downloadId, getManager()));

				// Wait for download to get finished
				BackgroundExecutors.getExecutor().submit(new MonitorDownloadTask(downloadId, getManager()));
			}
		}

		@Override
		public Long doInBackground() {
			if (detailRef == null || detailRef.get() == null || getManager() == null) {
				return null;
			}
			return getManager().enqueueDownload(detailRef.get(), fileRef != null ? fileRef.get() : null);
		}
	}

	public static class DownloadCompleteReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent == null || intent.getExtras() == null) {
				return;
			}

			// Bundle.getLong returns 0 when the extra is absent, so the positive check below drops
			// broadcasts that carry no download id.
			Long downloadId = intent.getExtras().getLong(DownloadManager.EXTRA_DOWNLOAD_ID);
			if (downloadId > 0) {
				BackgroundExecutors.getExecutor().submit(new CancelDownloadTask(downloadId, OfflineDownloadManager.getInstance(context)));
			}
		}
	}

	/**
	 * Assigned in onCreate and used by every public method without a null check, so those methods
	 * assume the service has already been created.
	 */
	private ClipDetailLookup downloadManager;

	/**
	 * Executor from BackgroundExecutors; every public request method submits its job here.
	 */
	ExecutorService executor = BackgroundExecutors.getExecutor();

	public void downloadClip(final ClipDetail detail) {
		executor.submit(new StartDownloadTask(detail, null, downloadManager));
	}

	public void deleteClips(final ClipDetail... details) {
		executor.submit(new DeleteClipsTask(details, downloadManager));
	}

	public void downloadClipToFile(final ClipDetail detail, final VideoFile file) {
		executor.submit(new StartDownloadTask(detail, file, downloadManager));
	}

	public void registerListener(DownloadListener downloadListener) {
		downloadManager.addListener(downloadListener);
	}

	public void unregisterListener(DownloadListener downloadListener) {
		downloadManager.removeListener(downloadListener);
	}

	public void deleteClip(ClipDetail detail) {
		executor.submit(new DeleteClipTask(detail, downloadManager));
	}

	/**
	 * Routes the holder by the runtime type of its data: a ClipDetail registers a detail callback,
	 * a ClipDetailList registers a list callback, and any other type throws
	 * IllegalArgumentException naming that class.
	 */
	public void enqueueModel(PagedDataHolder model) {
		if (model == null) {
			throw new IllegalArgumentException("ObservableModel cannot be null");
		} else if (model.getData() instanceof ClipDetail) {
			downloadManager.addDetailCallback(model);
		} else if (model.getData() instanceof ClipDetailList) {
			downloadManager.addListCallback(model);
		} else {
			throw new IllegalArgumentException("Unsupported model: " + model.getData().getClass().getName());
		}
	}

	/**
	 * Uses the same type dispatch as enqueueModel to choose which callback set the holder is
	 * removed from.
	 */
	public void dequeueModel(PagedDataHolder model) {
		if (model == null) {
			throw new IllegalArgumentException("ObservableModel cannot be null");
		} else if (model.getData() instanceof ClipDetail) {
			downloadManager.removeDetailCallback(model);
		} else if (model.getData() instanceof ClipDetailList) {
			downloadManager.removeListCallback(model);
		} else {
			throw new IllegalArgumentException("Unsupported model: " + model.getData().getClass().getName());
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Creates a new binder for each bind; every one of them returns this same service.
		return new LocalBinder();
	}

	@Override
	public void onCreate() {
		super.onCreate();

		downloadManager = OfflineDownloadManager.getInstance(getApplicationContext());

		IntentFilter filter = new IntentFilter();
		filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);

		// Submitted after downloadManager is assigned, so the restore job receives the manager
		// instance.
		executor.submit(new RestoreDownloadsTask(downloadManager));

		// Paired with the unregister call in onDestroy on the same content resolver.
		downloadManager.registerDownloadObserver(getContentResolver());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		downloadManager.unregisterDownloadObserver(getContentResolver());
	}
}
