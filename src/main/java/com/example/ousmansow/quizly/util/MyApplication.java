package com.example.ousmansow.quizly.util;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The app's Application, named in the manifest. It holds one analytics tracker for all screens.
 */
public class MyApplication extends Application {

    // A placeholder, as the ad unit ids in the activities are.
    private static final String TRACKING_ID = "UA-00000000-0";

    private Tracker tracker;

    /**
     * Sets up the tracker on the first call; later calls keep the same one.
     */
    public synchronized void startTracking() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
            tracker.enableAutoActivityTracking(true);
        }
    }
}
