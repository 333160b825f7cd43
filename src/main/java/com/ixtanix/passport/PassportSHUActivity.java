package com.ixtanix.passport;

/**
 * Portrait window of the same SDK pages (the manifest sets its orientation).
 */
public class PassportSHUActivity extends PassportActivity {
}
