package de.br.mediathek;

import android.app.Application;

import tracking.AnalyticsTracker;
import tracking.AuthUtil;
import tracking.JobSetup;

/**
 * The app's start-up (named in the manifest): analytics before the first screen, the stored login
 * for the first requests, and the download jobs.
 */
public class MediathekApplication extends Application {

  @Override
  public void onCreate() {
    super.onCreate();
    AnalyticsTracker.initialize(this);
    AuthUtil.syncLoginState(this);
    JobSetup.scheduleJobs(this);
  }
}
