package de.br.mediathek;

public final class BuildConfig {

  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "br.mediathek";
  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 2000;
  public static final String VERSION_NAME = "4.1-end";
  public static final String ATI_LOG="YOUR_ATI_LOG";
  public static final String ATI_SSLLOG="YOUR_ATI_SSLLOG";
  public static final String ATI_DOMAINLOG="xiti.com";
  public static final String ATI_SITE = "YOUR_ATI_SITE_ID";
  public static final String IVW_OFFER_ID = "YOUR_IVW_OFFER_ID";
  public static final String FLAVOR = "master";
  public static final String PIPE_CLIENT_ID = "YOUR_PIPE_CLIENT_ID";
  public static final String NIELSEN_SFCODE = "eu";
  public static final String NIELSEN_APPNAME="Android Mediathek";
  public static final String NIELSEN_APP_ID="YOUR_NIELSEN_APP_ID";
  public static final String BUILD_NUMBER="241016";
  public static final String CAST_APP_ID="YOUR_CAST_APP_ID";

  public static final boolean INSPECT = false;
}
