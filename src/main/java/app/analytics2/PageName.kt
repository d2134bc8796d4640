/*
 * Lists the page names for tracking, each paired with the fixed string kept in value. Code refers
 * to a page by its enum constant and reads the string through value.
 */
package app.analytics2

/**
 * Page names of the page tracker. The values ending in "/" get an id appended.
 */
enum class PageName(val value: String) {
    PAGE_HOME("home"),
    PAGE_PROGRAMMKALENDER("programmkalender"),
    PAGE_LIVE("live"),
    PAGE_RUBRIKEN("rubriken/"),
    PAGE_SENDUNGEN_A_Z("sendungen_a-z"),
    PAGE_SENDUNG("sendung/"),
    PAGE_VIDEO("video/"),
    PAGE_BOARD("board/"),
    PAGE_SUCHE("suche"),
    PAGE_MEINS("meins"),
    /**
     * The entries for the mine area share the prefix meins/, so their values form paths below the
     * value of PAGE_MEINS.
     */
    PAGE_MEINS_MEINE_ABOS("meins/meine-abos"),
    PAGE_MEINS_MEIN_VERLAUF("meins/zuletzt-gesehen"),
    PAGE_MEINS_MEINE_DOWNLOADS("meins/meine-downloads"),
    PAGE_MEINS_MEINE_MERKLISTE("meins/meine-merkliste"),
    PAGE_MEINS_MEINE_EMPFEHLUNGEN("meins/empfehlungen"),
    PAGE_MEINS_LOGIN("meins/login"),
    PAGE_MEINS_EINSTELLUNGEN("meins/einstellungen")
}
