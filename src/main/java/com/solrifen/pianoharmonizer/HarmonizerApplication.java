/*
 * On startup, builds the dependency component around an AppModule holding this application, then
 * fetches the analytics instance and starts the mobile ads SDK. Activities reach shared objects
 * through getComponent.
 */
package com.solrifen.pianoharmonizer;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solrifen.pianoharmonizer.di.AppComponent;
import com.solrifen.pianoharmonizer.di.AppComponentImpl;
import com.solrifen.pianoharmonizer.di.AppModule;

public class HarmonizerApplication extends Application {

    private AppComponent component;
    private FirebaseAnalytics analytics;

    /**
     * Null until onCreate has run.
     */
    public AppComponent getComponent() {
        return component;
    }

    public FirebaseAnalytics getAnalytics() {
        return analytics;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        component = AppComponentImpl.builder()
                .appModule(new AppModule(this))
                .build();
        // AppModule hands this instance out on first request through getAnalytics, so a request
        // made before this assignment would see null and fail the provider's non-null check.
        analytics = FirebaseAnalytics.getInstance(this);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
    }

}
