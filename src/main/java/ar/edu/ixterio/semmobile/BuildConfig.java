package ar.edu.ixterio.semmobile;

public final class BuildConfig {
    public static final String APPLICATION_ID = "ar.edu.ixterio.semmobile.posadas";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "posadas";
    public static final String RECAPTCHA_SITE_KEY = "YOUR_RECAPTCHA_SITE_KEY";
    public static final int VERSION_CODE = 1501702;
    public static final String VERSION_NAME = "17.2";
}
