package com.lanletra.recruiter;

/**
 * The build's constants (what the Android build generates), with the values of the manifest.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.lanletra.recruiter";
    public static final int VERSION_CODE = 230010901;
}
