/*
 * Migrates legacy bookmarks and subscriptions, stored as JSON files in the app's files directory,
 * to the server's GraphQL API. The two file paths are kept in a QueryParams inside a
 * PagedDataHolder: the bookmarks path as its keyword and the subscriptions path as its region. The
 * same holder carries the parsed ids and the observable load state. startLegacyRead runs a
 * LegacyReader that fills the filters map with bookmarks and the extras map with subscriptions.
 * startMigration then resolves each legacy id to a current id and posts the bookmark and subscribe
 * mutations, so it has nothing to send until the read has filled the maps. finishMigration deletes
 * the files and records the done flag that needsMigration checks.
 */
package app.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.config.AppConfig;
import app.config.DownloadStrings;
import de.br.mediathek.data.model.QueryParams;
import executors.BackgroundExecutors;
import okhttp3.Response;
import okhttp3.ResponseBody;
import async.ExecutorTaskRunner;
import task.HttpErrorException;
import tasks.NetworkTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Works with legacy bookmarks and subscriptions.
 */
public class BookmarkMigrator extends ExecutorTaskRunner {
	private final AppConfig settings;
	/**
	 * Both background tasks share this holder, and getState exposes it, so one observer sees the
	 * read and the migration alike.
	 */
	private PagedDataHolder<QueryParams> state;
	/**
	 * future and currentTask always point at the most recently submitted task, so cancel can reach
	 * it; each start call overwrites them.
	 */
	private Future<Void> future;
	private NetworkTask currentTask;

	public BookmarkMigrator(final Context context) {
		super(BackgroundExecutors.getExecutor());
		this.settings = AppConfig.getInstance(context);
		// The paths are resolved once here, and deleteLegacyFiles later reads them back from the
		// holder rather than from a context.
		final String legacyBookmarks = getLegacyPath(context, DownloadStrings.bookmarksFile);
		final String legacySubscriptions = getLegacyPath(context, DownloadStrings.subscriptionsFile);
		this.state = new PagedDataHolder<>(new QueryParams(legacyBookmarks, legacySubscriptions));
	}

	private void deleteLegacyFiles() {
		// The delete results are not checked, so a file that is already gone is passed over
		// silently.
		final File bookmarks = new File(this.state.getData().getKeyword());
		final File subscriptions = new File(this.state.getData().getRegion());

		// The files are removed immediately.
		bookmarks.delete();
		subscriptions.delete();
	}

	private static String buildKey(final String id, final int incremental) {
		// The key is an underscore, the running index, another underscore, then the id with
		// everything except lowercase letters and digits removed. For example, "Av:5a3B-x" at
		// index 2 gives "_2_v5a3x". The leading underscore makes it a valid alias even when the id
		// starts with a digit.
		return '_' + String.valueOf(incremental) + '_' + id.replaceAll("[^a-z0-9]", "");
	}

	/**
	 * fileName is a string resource id, and the result is that resource's text joined to the app's
	 * private files directory.
	 */
	private static String getLegacyPath(final Context context, final int fileName) {
		return context.getFilesDir() + File.separator + context.getResources().getString(fileName);
	}

	public static boolean needsMigration(final Context context) {
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Once the preference flag is set, this returns false without touching the file system.
		if (preferences.getBoolean("KEY_IS_MIGRATION_DONE", false)) {
			return false;
		}
		final String legacyBookmarks = getLegacyPath(context, DownloadStrings.bookmarksFile);
		final String legacySubscriptions = getLegacyPath(context, DownloadStrings.subscriptionsFile);

		final File bookmarks = new File(legacyBookmarks);
		final File subscriptions = new File(legacySubscriptions);

		final boolean needsMigration = bookmarks.exists() || subscriptions.exists();

		// With neither file present there is nothing to migrate, so the flag is written now and
		// later calls take the early return.
		if (!needsMigration) {
			markMigrationDone(context);
		}

		return needsMigration;
	}

	private static void markMigrationDone(final Context context) {
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// apply writes the preference asynchronously: the flag is visible in memory at once but
		// may reach disk later.
		preferences.edit().putBoolean("KEY_IS_MIGRATION_DONE", true).apply();
	}

	public PagedDataHolder<QueryParams> getState() {
		return state;
	}

	public void cancel() {
		// Either field is null before the first start call, and a null one is skipped.
		if (this.future != null) {
			this.future.cancel(true);
		}
		if (this.currentTask != null) {
			this.currentTask.cancel(true);
		}
	}

	public void finishMigration(final Context context) {
		// Files are deleted before the flag is set. If the process dies in between, no files
		// remain, and the next needsMigration call sets the flag itself.
		deleteLegacyFiles();
		markMigrationDone(context);
	}

	public void startLegacyRead() {
		// currentTask is assigned inside the submit call, so cancel reaches the same LegacyReader
		// instance that was submitted.
		this.future = submit(this.currentTask = new LegacyReader(this.state));
	}

	public void startMigration() {
		this.future = submit(this.currentTask = new MigrationTask(this.state, this.settings));
	}

	/**
	 * Runs two GraphQL requests in order. A mapping query replaces each legacy id's null value
	 * with the current id, then a mutation bookmarks and subscribes the ids that were resolved.
	 */
	private static class MigrationTask extends NetworkTask {
		private final PagedDataHolder<QueryParams> state;
		private final AppConfig settings;

		MigrationTask(final PagedDataHolder<QueryParams> state, final AppConfig settings) {
			this.settings = settings;
			this.state = state;
		}

		/**
		 * Aliases are numbered b0, b1 and so on, counting only non-empty ids: if the values
		 * iterate as null, x, y, then x gets b0 and y gets b1. Each id is wrapped in
		 * backslash-escaped quotes, so the query stays valid once doInBackground embeds it in a
		 * JSON string.
		 */
		private static void appendBookmarks(final Collection<String> filters, final StringBuilder builder) {
			int incremental = 0;
			for (final String id : filters) {
				if (!TextUtils.isEmpty(id)) {
					builder.append("b").append(incremental + 0).append(": addToMyBookmarks")
						.append("(input: {id: \\\"").append(id).append("\\\"}) ")
						.append("{ viewer { ")
						.append(" clip(id: \\\"").append(id).append("\\\" ) { ")
						.append(" bookmarked }}}");

					incremental++;
				}
			}
		}

		/**
		 * The index continues from the translator's size, so it never repeats across calls. The
		 * translator maps each alias back to the legacy id.
		 */
		private static void appendFindIds(final Collection<String> ids, final StringBuilder builder, final HashMap<String, String> translator) {
			int incremental = translator.size();
			for (final String id : ids) {
				final String key = buildKey(id, incremental);

				translator.put(key, id);

				builder.append(key).append(": findInSophora(id: \\\"").append(id).append("\\\"){ id }");

				incremental++;
			}
		}

		/**
		 * Uses the s prefix with the same numbering rule as appendBookmarks, so bookmark and
		 * subscription aliases never clash within one mutation.
		 */
		private static void appendSubscriptions(final Collection<String> ids, final StringBuilder builder) {
			int incremental = 0;
			for (final String id : ids) {
				if (!TextUtils.isEmpty(id)) {
					builder.append("s").append(incremental + 0).append(": subscribe")
						.append("(input: {subscribable: \\\"").append(id).append("\\\"}) ")
						.append("{ changedSubscription { ")
						.append(" subscribable { subscribed }}}");
					incremental++;
				}
			}
		}

		/**
		 * Returns null when both maps are empty, which makes doInBackground skip the request. The
		 * keys (the legacy ids) are queried, and translator collects alias-to-id pairs. Two
		 * bookmarks and one subscription give alias indices 0, 1 and 2.
		 */
		private static String buildMappingQuery(final QueryParams params, final HashMap<String, String> translator) {
			final Set<String> filters = params.getFilters().keySet();
			final Set<String> extras = params.getExtras().keySet();

			if (filters.isEmpty() && extras.isEmpty()) {
				return null;
			}

			final StringBuilder builder = new StringBuilder();
			builder.append("query Mapping{ viewer{ ");
			appendFindIds(filters, builder, translator);
			appendFindIds(extras, builder, translator);
			builder.append("} }");
			return builder.toString();
		}

		/**
		 * Values stay null for ids the mapping step could not resolve, so this is true only if at
		 * least one id was resolved.
		 */
		private static boolean hasMappedId(final Collection<String> ids) {
			for (final String id : ids) {
				if (!TextUtils.isEmpty(id)) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Uses the map values, that is, the ids filled in by the mapping step. Returns null when
		 * none was resolved, so no mutation is sent.
		 */
		private static String buildMigrationQuery(final QueryParams params) {
			final Collection<String> filters = params.getFilters().values();
			final Collection<String> extras = params.getExtras().values();

			if (!hasMappedId(filters) && !hasMappedId(extras)) {
				return null;
			}

			final StringBuilder builder = new StringBuilder();
			builder.append("mutation Migration{ ");
			appendBookmarks(filters, builder);
			appendSubscriptions(extras, builder);
			builder.append('}');
			return builder.toString();
		}

		/**
		 * Counts confirmed results. A bookmark counts when its viewer.clip is a JSON object, and a
		 * subscription counts when subscribable.subscribed is true. The bookmark count is stored
		 * as the params' offset and the subscription count as its limit.
		 */
		private void applyMigrationResult(final ResponseBody body, final QueryParams params) throws IOException {
			if (body != null) {
				final String result = body.string();

				if (!TextUtils.isEmpty(result)) {
					try {
						final JSONObject response = new JSONObject(result);

						final JSONObject data = response.getJSONObject("data");
						JSONObject bookmark, subscription, viewer;
						Object clip, changed;

						int count = 0;
						int offset = 0;

						if (data != null) {
							// Walks the values with the same empty-id skip as appendBookmarks, and
							// the map is unchanged since the query was built. The b0, b1 and later
							// aliases therefore line up with the ids that were sent.
							int incremental = 0;
							for (final String id : params.getFilters().values()) {
								if (!TextUtils.isEmpty(id)) {
									bookmark = data.getJSONObject("b" + incremental++);
									if (bookmark != null) {
										viewer = bookmark.getJSONObject("viewer");

										if (viewer != null) {
											clip = viewer.get("clip");

											if (clip != null && clip instanceof JSONObject) {
												count++;
											}
										}
									}
								}
							}
							incremental = 0;
							for (final String id : params.getExtras().values()) {
								if (!TextUtils.isEmpty(id)) {
									subscription = data.getJSONObject("s" + incremental++);
									if (subscription != null) {
										changed = subscription.get("changedSubscription");

										if (changed != null && changed instanceof JSONObject) {
											viewer = ((JSONObject) changed).getJSONObject("subscribable");

											if (viewer != null && viewer.getBoolean("subscribed")) {
												offset++;
											}
										}
									}
								}
							}
						}

						// getJSONObject throws when a key is absent, so a response missing any
						// alias lands in the catch below and neither count is written.
						params.setOffset(count);
						params.setLimit(offset);
					} catch (JSONException e) {
						// ignore
					}
				}
			}
		}

		/**
		 * For each alias in translator, an object result's id replaces the null value of the
		 * legacy id in whichever map holds it, or in both. A JSON null result is not a JSONObject,
		 * so that legacy id keeps its null value and is left out of the migration.
		 */
		private void applyMappingResult(final ResponseBody body, final HashMap<String, String> translator, final QueryParams params) throws IOException {
			if (body != null) {
				final String result = body.string();

				if (!TextUtils.isEmpty(result)) {
					try {
						final JSONObject response = new JSONObject(result);
						final JSONObject data = response.getJSONObject("data");
						final JSONObject viewer = data.getJSONObject("viewer");
						final Set<String> ids = translator.keySet();
						Object item;
						String key;
						if (viewer != null) {
							for (final String id : ids) {
								// A missing alias throws JSONException, which fails the task.
								item = viewer.get(id);

								if (item instanceof JSONObject) {
									key = ((JSONObject) item).getString("id");
									String originalId = translator.get(id);

									if (params.getExtras().containsKey(originalId)) {
										params.getExtras().put(originalId, key);
									}

									if (params.getFilters().containsKey(originalId)) {
										params.getFilters().put(originalId, key);
									}
								}
							}
						}
					} catch (JSONException e) {
						// Wrapping the error as an IOException lets it leave doInBackground, whose
						// signature allows only HttpErrorException and IOException.
						throw new IOException("Mapping is failed", e);
					}
				}
			}
		}

		@Override
		public void onError(final Exception error) {
			// filtered is cleared on both outcomes, so it is true only while doInBackground runs.
			this.state.getData().setFiltered(false);
			this.state.setFailed(error);
		}

		@Override
		public void onSuccess() {
			this.state.getData().setFiltered(false);
			this.state.setIdle();
		}

		@Override
		public void doInBackground() throws HttpErrorException, IOException {
			// sorted is set here and never cleared by this task. filtered marks the migration as
			// in progress until onSuccess or onError.
			this.state.getData().setSorted(true);
			this.state.getData().setFiltered(true);
			this.state.setLoading();
			Response httpResponse;
			final HashMap<String, String> actualIds = new HashMap<>();

			final String mappingQuery = buildMappingQuery(this.state.getData(), actualIds);
			// retrieve Actual IDs (for sophoraId)
			if (mappingQuery != null) {
				// The built query is placed inside a JSON string literal with String.format; its
				// inner quotes were escaped when the query was built.
				httpResponse = JsonRequestFactory.postJson(String.format("{\"query\":\"%s\",\"variables\":{}}", mappingQuery), this.settings);

				int statusCode = httpResponse.code();

				if (statusCode != 200) {
					// The response is closed before throwing because the finally below covers only
					// the parsing step.
					httpResponse.close();
					throw new HttpErrorException(statusCode, "Mapping is failed");
				}

				try {
					applyMappingResult(httpResponse.body(), actualIds, this.state.getData());
				} finally {
					httpResponse.close();
				}
			}

			// Observers see the resolved ids in the holder before the mutation is sent.
			this.state.notifyChange();

			// migrate them
			final String migrationQuery = buildMigrationQuery(this.state.getData());
			if (migrationQuery != null) {
				httpResponse = JsonRequestFactory.postJson(String.format("{\"query\":\"%s\",\"variables\":{}}", migrationQuery), this.settings);

				int statusCode = httpResponse.code();

				if (statusCode != 200) {
					httpResponse.close();
					throw new HttpErrorException(statusCode, "Migrating is failed");
				}

				try {
					applyMigrationResult(httpResponse.body(), this.state.getData());
				} finally {
					httpResponse.close();
				}
			}
		}
	}

	/**
	 * Reads both legacy files into the holder's maps, each entry keyed by legacy id with a null
	 * value for the mapping step to fill.
	 */
	private static class LegacyReader extends NetworkTask {
		private final PagedDataHolder<QueryParams> state;

		public LegacyReader(final PagedDataHolder<QueryParams> state) {
			this.state = state;
		}

		/**
		 * Only array entries that are objects are read. An object without sophoraid makes
		 * getString throw, which ends the whole read. Repeated ids collapse into one map key.
		 */
		private static void parseIds(final String json, final HashMap<String, String> accumulator) throws JSONException {
			final JSONArray array = new JSONArray(json);
			String id;
			Object obj;
			for (int i = 0; i < array.length(); i++) {
				obj = array.get(i);

				if (obj instanceof JSONObject) {
					id = ((JSONObject) obj).getString("sophoraid");
					if (!TextUtils.isEmpty(id)) {
						accumulator.put(id, null);
					}
				}
			}
		}

		/**
		 * Lines are joined without separators. A missing or unreadable file, or a failure while
		 * closing, yields an empty string; the return in finally discards any content already
		 * read.
		 */
		public static String readFile(final String filePath) {
			final StringBuilder builder = new StringBuilder();
			String line;

			BufferedReader reader = null;

			try {
				reader = new BufferedReader(new FileReader(filePath));
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
			} catch (IOException e) {
				// unreadable files count as empty
				return "";
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
						return "";
					}
				}
			}

			return builder.toString();
		}

		@Override
		public void onError(final Exception error) {
			// paginated is set on both outcomes, marking the read as finished whether or not it
			// succeeded.
			this.state.getData().setPaginated(true);
			this.state.setFailed(error);
		}

		@Override
		public void onSuccess() {
			this.state.getData().setPaginated(true);
			this.state.setIdle();
		}

		@Override
		public void doInBackground() throws JSONException {
			this.state.setLoading();
			// An empty or unreadable bookmarks file is skipped without error, and the
			// subscriptions file is still read.
			String inputString = readFile(this.state.getData().getKeyword());
			if (!TextUtils.isEmpty(inputString)) {
				parseIds(inputString, this.state.getData().getFilters());
			}
			inputString = readFile(this.state.getData().getRegion());
			if (!TextUtils.isEmpty(inputString)) {
				parseIds(inputString, this.state.getData().getExtras());
			}
		}
	}
}
