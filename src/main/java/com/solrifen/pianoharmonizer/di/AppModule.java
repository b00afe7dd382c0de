/*
 * Supplies the Android Application, the analytics instance it holds, and a Gson configured with a
 * date format; the component caches each of them.
 */
package com.solrifen.pianoharmonizer.di;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solrifen.pianoharmonizer.HarmonizerApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private HarmonizerApplication application;

    public AppModule(HarmonizerApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    FirebaseAnalytics provideAnalytics() {
        // Reads the field that HarmonizerApplication sets in onCreate, so this must not be
        // requested before that assignment.
        return application.getAnalytics();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        GsonBuilder builder = new GsonBuilder();
        // The Z is quoted, so dates are written with a literal letter Z instead of a zone offset.
        builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        return builder.create();
    }

}
