package com.cybevex.matka.Activity;

import android.app.Application;

import com.google.firebase.FirebaseApp;

public class MyApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }
}
