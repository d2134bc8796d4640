/*
 * Loads a GraphQL query into an AbstractPagedDataSource on the background executor, either as a
 * full refresh or as the next page. The source also serves as the observable holder. LoadTask sets
 * it loading, then on success either rebuilds the first page or applies a further page, and
 * finally marks it idle or failed. needsRefresh and update decide when to start work, using the
 * source's expiry and loading state and the Future of the last task. Subclasses provide the source
 * and, for paging, createNextRequest.
 */
package app.loader;

import android.content.Context;

import app.config.AppConfig;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import de.br.mediathek.data.download.data.OfflineDownloadManager;
import de.br.mediathek.data.model.BasePagingModel;
import executors.BackgroundExecutors;
import storage.ClipDetailLookup;
import task.BackgroundTask;
import async.ExecutorTaskRunner;
import util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

abstract class PagedLoader<T extends BasePagingModel, U> extends ExecutorTaskRunner implements Refreshable<T> {

	private final ClipDetailLookup downloadManager;
	final RequestExecutor cache;
	private Future<U> task;
	private Query<? extends Operation.Data, U, ? extends Operation.Variables> request;
	private LoadTask<U> loadTask;

	/**
	 * Default expiry in seconds, which the constructor replaces with the configured cache expiry.
	 */
	private int cacheSeconds = 60;

	PagedLoader(final Query<? extends Operation.Data, U, ? extends Operation.Variables> request, final Context context) {
		super(BackgroundExecutors.getExecutor());
		this.cache = new RequestExecutor(context);
		this.request = request;
		this.downloadManager = OfflineDownloadManager.getInstance(context);
		this.cacheSeconds = AppConfig.getInstance(context).getCacheExpiry();
	}

	@Override
	public boolean needsRefresh() {
		// A failed holder always refreshes, while an expired one refreshes only when no load is
		// running. The method starts that load itself and returns true when it did.
		if (this.getHolder().isFailed() || (getSource().isExpired2(this.cacheSeconds) && !this.getHolder().isLoading())) {
			startRefresh();
			return true;
		}
		return false;
	}

	abstract AbstractPagedDataSource<T, U> getSource();

	@Override
	public PagedDataHolder<T> getHolder() {
		return getSource();
	}

	@Override
	public void cancel() {
		// Either field is null until the first load starts, and a null one is skipped.
		if (loadTask != null) {
			this.loadTask.cancel(true);
		}
		if (task != null) {
			this.task.cancel(true);
		}
	}

	public void reload() {
		this.reloadWith(this.request);
	}

	protected void reloadWith(final Query<? extends Operation.Data, U, ? extends Operation.Variables> request) {
		// The running load is cancelled before the request is swapped and a new refresh starts.
		this.cancel();
		this.getHolder().setExpiry(System.currentTimeMillis());
		this.request = request;
		this.startRefresh();
	}

	public void update() {
		// A stale holder is refreshed from the first page; otherwise the next page is loaded only
		// if one exists. Both checks require that no task is running.
		if (this.isStale()) {
			this.startRefresh();
		} else if (this.hasMorePages()) {
			this.startNextPage();
		}
	}

	public void setItem(final T item, final long creationTime) {
		if (this.getHolder() != null) {
			this.getHolder().setDataAndTime(item, creationTime);
			this.getHolder().setIdle();
		}
	}

	void setRequest(final Query<? extends Operation.Data, U, ? extends Operation.Variables> request) {
		this.request = request;
	}

	boolean isStale() {
		// Stale means the last future is absent or done, the holder is not loading, and isExpired2
		// reports expiry for cacheSeconds.
		return (this.task == null || this.task.isDone())
			&& !this.getHolder().isLoading()
			&& this.getHolder().isExpired2(this.cacheSeconds);
	}

	private boolean hasMorePages() {
		// Requires the hasNextPage flag and also a non-empty next-page cursor.
		return (this.task == null || this.task.isDone())
			&& !this.getHolder().isLoading()
			&& this.getHolder().getData().hasNextPage()
			&& !StringUtils.isNullOrEmpty(this.getHolder().getData().getNextPageCursor());
	}

	protected Query<? extends Operation.Data, U, ? extends Operation.Variables> createNextRequest() {
		// The default gives no request; SectionLoader overrides it to page from the stored cursor.
		return null;
	}

	private void startRefresh() {
		// task and loadTask are reassigned on every start, so cancel reaches only the most recent
		// load.
		task = submit(loadTask = new LoadTask<>(true, getSource(), this.request, this.cache, this.downloadManager));
	}

	private void startNextPage() {
		task = submit(loadTask = new LoadTask<>(false, getSource(), this.createNextRequest(), this.cache, this.downloadManager));
	}

	/**
	 * The request executor and download manager are held weakly, so a task that outlives its
	 * loader does not keep them alive. The source is held strongly because results are written
	 * into it.
	 */
	private static class LoadTask<U> extends BackgroundTask<U> {
		private final WeakReference<RequestExecutor> cacheRef;
		private final Query<? extends Operation.Data, U, ? extends Operation.Variables> request;
		private final AbstractPagedDataSource<?, U> source;
		private final WeakReference<ClipDetailLookup> downloadRef;
		private final boolean refresh;

		<T extends BasePagingModel> LoadTask(final boolean refresh,
											 final AbstractPagedDataSource<T, U> source,
											 final Query<? extends Operation.Data, U, ? extends Operation.Variables> request,
											 final RequestExecutor cache,
											 final ClipDetailLookup downloadManager) {
			this.refresh = refresh;
			this.source = source;
			this.cacheRef = new WeakReference<>(cache);
			this.request = request;
			this.downloadRef = new WeakReference<>(downloadManager);
		}

		@Override
		public void onError(final Exception error) {
			this.source.setFailed(error);
		}

		@Override
		public void onSuccess(final U response) {
			if (response != null) {
				// A refresh rebuilds the first page from the response, and a page load applies it
				// to the existing data. A null response changes no data but still sets the source
				// idle.
				if (this.refresh) {
					this.source.loadFirstPage(response, this.downloadRef.get());
				} else {
					this.source.applyResult(response, this.downloadRef.get());
				}
			}
			this.source.setIdle();
		}

		@Override
		public U doInBackground() {
			this.source.setLoading();
			// mergeResponse is called with a null response on the background thread before the
			// request is sent.
			this.source.mergeResponse(null, this.downloadRef.get());
			RequestExecutor executor = cacheRef.get();
			// If the executor has already been collected, the task returns null, which onSuccess
			// treats as no data.
			return executor == null ? null : executor.executeAsync(this.request);
		}
	}
}
