package com.cybevex.matka.Activity;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.firebase.FirebaseApp;

public class MyApplication extends Application {

    private RequestQueue requestQueue;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so Firebase is ready when MainActivity
        // asks for Crashlytics.
        FirebaseApp.initializeApp(this);
    }

    /** The app's one Volley queue: every screen adds its requests to it, so its dispatcher threads are started once. */
    public static RequestQueue queue(Context context) {
        // Throws ClassCastException unless the manifest names this class as the application.
        MyApplication application = (MyApplication) context.getApplicationContext();
        if (application.requestQueue == null) application.requestQueue = Volley.newRequestQueue(application);
        return application.requestQueue;
    }
}
