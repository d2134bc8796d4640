package app.config;

import br.mediathek.R;

/**
 * String resource ids for file names, page titles and messages that loaders and the download
 * manager read.
 */
public final class DownloadStrings {

    // Legacy bookmark and subscription files in the app's files folder
    public static final int bookmarksFile = R.string.legacy_bookmarks_file;
    public static final int subscriptionsFile = R.string.legacy_subscriptions_file;

    // Titles of the recommendation lists on a clip's page and on the profile page
    public static final int detailPage0Title = R.string.title_detail_page_0;
    public static final int detailPage1Title = R.string.title_detail_page_1;
    public static final int defaultTitle = R.string.title_detail_page_default;
    public static final int profile_page_0_title = R.string.title_profile_page_0;
    public static final int profile_page_1_title = R.string.title_profile_page_1;
    public static final int profile_page_default_title = R.string.title_profile_page_default;

    // Messages of failed requests and downloads
    public static final int errorMessage = R.string.error_request_failed;
    public static final int connectionErrorMessage = R.string.error_connection_problem;
    public static final int storageFull = R.string.error_storage_full;
    public static final int downloadFailed = R.string.error_download_failed;
}
