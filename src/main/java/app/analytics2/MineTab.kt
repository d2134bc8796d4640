package app.analytics2

/**
 * The screens a page view can name.
 */
enum class MineTab {
    HOME,
    EPG,
    LIVE_STREAMS,
    RUBRIKEN,
    ALL_SERIES,
    SERIE,
    DETAIL,
    BOARD,
    SEARCH,
    MINE,
    MY_ABO,
    MY_HISTORY,
    MY_DOWNLOAD,
    MY_BOOKMARKS,
    MY_RECOMMENDATIONS,
    LOGIN,
    REGISTRATION,
    SETTINGS
}
