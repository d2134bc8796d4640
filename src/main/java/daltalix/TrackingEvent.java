package daltalix;

/**
 * Implements the tracking events
 */
public enum TrackingEvent implements Trackable {

    /*-- advertisement --*/
    /** An advertisement will show*/
    AdvertisementOpen("advertisement", "open"),
    /** The displayed advertisement was closed */
    AdvertisementClose("advertisement", "close"),

    /*-- backgroundTask --*/
    /** A new background task starts to run */
    BackgroundTaskStart("backgroundTask", "start"),
    /** A running background task has ended or aborted */
    BackgroundTaskEnd("backgroundTask", "end"),

    /*-- data --*/
    /** A data session was cancelled */
    DataCancelled("data", "cancelled"),
    /** Mobile data refresh event */
    DataRefresh("data", "refresh"),
    /** A Data session is succeeded */
    DataSucceeded("data", "succeeded"),
    /** A Data session is failed */
    DataFailed("data", "failed"),

    /*-- deviceOrientation --*/
    /**
     * A change from portrait to landscape orientation or vice versa occurred.
     */
    DeviceOrientationChanged("deviceOrientation", "changed"),

    /*-- document --*/
    /** A new document was opened */
    DocumentOpen("document", "open"),
    /** The open document was modified */
    DocumentEdit("document", "edit"),
    /** The open document was closed */
    DocumentClose("document", "close"),

    /*-- download --*/
    /** A file download was cancelled. */
    DownloadCancelled("download", "cancelled"),
    /** A new file download is startes. */
    DownloadStart("download", "start"),
    /** A file download was succeeded. */
    DownloadSucceeded("download", "succeeded"),
    /** A file download was failed. */
    DownloadFailed("download", "failed"),

    /*-- game --*/
    /** A game specific action was triggered. */
    GameAction("game", "action"),
    /** The game is start */
    GameStarted("game", "started"),
    /** The game is finished */
    GameFinished("game", "finished"),
    /** The player won a game */
    GameWon("game", "won"),
    /** The player lost a game */
    GameLost("game", "lost"),
    /** The player reached a new high score. */
    GameNewHighscore("game", "highscore"),
    /** The player made a new achievement. */
    GameNewAchievement("game", "achievement"),

    /*-- gesture --*/
    /** The user shakes their device. */
    GestureShake("gesture", "shake"),

    /*-- hardwareButton --*/
    /** A hardware button was pushed. */
    HardwareButtonPushed("hardwareButton", "pushed"),

    /*-- iap --*/
    /** A IAP was started */
    IAPStarted("iap", "started"),
    /** A IAP was finished */
    IAPFinished("iap", "finished"),
    /** A IAP was cancelled */
    IAPCancelled("iap", "cancelled"),
    /** The user has successfully logged in. */
    LoginSucceeded("login", "succeeded"),
    /** The user's login attempt failed. */
    LoginFailed("login", "failed"),
    /** The user has successfully logged out. */
    LoginLogout("login", "logout"),

    /*-- audio --*/
    /** Media Playback has entered play status */
    AudioPlay("audio", "play"),
    /** Media Playback has entered paused status */
    AudioPause("audio", "pause"),
    /** Media Playback has entered stop status */
    AudioStop("audio", "stop"),
    /** The next playlist item is played. */
    AudioNext("audio", "next"),
    /** The previous playlist item is played. */
    AudioPrevious("audio", "previous"),
    /** Start playback again from the beginning with the currently playing content */
    AudioReplay("audio", "replay"),
    /** Media has jumped back a few seconds */
    AudioSeekBack("audio", "seekBack"),
    /** Media has jumped forward a few seconds */
    AudioSeekForward("audio", "seekForward"),

    /*-- video --*/
    /** Media Playback has entered play status */
    VideoPlay("video", "play"),
    /** Media Playback has entered paused status */
    VideoPause("video", "pause"),
    /** Media Playback has entered stop status */
    VideoStop("video", "stop"),
    /** The next playlist item is played. */
    VideoNext("video", "next"),
    /** The previous playlist item is played. */
    VideoPrevious("video", "previous"),
    /** Start playback again from the beginning with the currently playing content */
    VideoReplay("video", "replay"),
    /** Media has jumped back a few seconds */
    VideoSeekBack("video", "seekBack"),
    /** Media has jumped forward a few seconds */
    VideoSeekForward("video", "seekForward"),

    /*-- openApp --*/
    /** A maps app was opened. */
    OpenAppMaps("openApp", "maps"),
    /** Another app was opened. */
    OpenAppOther("openApp", "other"),

    /*-- push --*/
    /** Push Message received */
    PushReceived("push", "received"),

    /*-- upload --*/
    /** The user cancelled a running upload request. */
    UploadCancelled("upload", "cancelled"),
    /** The user initiated a new upload request */
    UploadStart("upload", "start"),
    /** An upload has succeeded */
    UploadSucceeded("upload", "succeeded"),
    /** An upload has failed */
    UploadFailed("upload", "failed"),

    /*-- view --*/
    /** A new view appears */
    ViewAppeared("view", "appeared"),
    /** The displayed view has been refreshed */
    ViewRefreshed("view", "refreshed"),
    /** The displayed view has been disappeared */
    ViewDisappeared("view", "disappeared");


    /**
     * Category comes only from the constructor argument, not from the group headings above. The
     * login constants, for instance, use "login". Audio and video constants share all eight
     * actions and differ only by category, so an event is identified by the pair, not by the
     * action alone.
     */
    private final String category;
    /**
     * Returned as the Trackable state. Action strings do not always follow the constant names:
     * GameNewHighscore gives "highscore" and GameStarted gives "started", while DownloadStart
     * gives "start".
     */
    private final String action;

    /**
     * Every category and action pair is currently distinct. A new constant reusing an existing
     * pair could not be told apart through the getters. Renaming a constant changes nothing the
     * getters return; editing the strings does.
     */
    TrackingEvent(String category, String action) {
        this.category = category;
        this.action = action;
    }

    /**
     * Lets these public events be handled through Trackable, the same interface the internal
     * lifecycle events use.
     */
    @Override
    public String getCategory() {
        return this.category;
    }

    @Override
    public String getState() {
        return this.action;
    }
}
