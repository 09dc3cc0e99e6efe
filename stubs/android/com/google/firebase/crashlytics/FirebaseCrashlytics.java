// Stand-in for Firebase Crashlytics (not served by the registry here): keeps the log lines that the app records, in
// the device log, as the crash reporter would attach them to a report.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i("FirebaseCrashlytics", message);
    }
}
