package com.cybevex.matka.Activity;

import android.app.Application;

import services.ServiceRegistry;

public class MyApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        ServiceRegistry.initialize(this);
    }
}
