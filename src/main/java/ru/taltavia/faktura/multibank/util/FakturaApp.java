/*
 * Wires two injection frameworks at start-up in a fixed order. onCreate first injects this
 * application from the Hilt singleton component, then runs the platform's onCreate, stores the
 * instance for the static getters, and starts Koin. ApplicationComponentManager builds the
 * component on the first generatedComponent call, from a module that holds this application as its
 * context. The static getters depend on instance, so they may only be used once onCreate has run.
 */
package ru.taltavia.faktura.multibank.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.Collections;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import org.koin.standalone.StandAloneContext;

import ru.taltavia.faktura.multibank.ModuleKt;

/**
 * The application: starts Koin with the app's module, builds the Hilt component and serves it to
 * Hilt's managers (as the generated Hilt_FakturaApp would), and holds the statics the app's classes
 * read (context, preferences, remote config, crash log, brand flags). This build is the default brand.
 */
public class FakturaApp extends Application implements GeneratedComponentManagerHolder {

    /**
     * Set in onCreate and null before it, so getInstance returns null and getContext and getPrefs
     * fail if called earlier.
     */
    private static FakturaApp instance;

    public static String applicationCode = "multibank";
    public static boolean isAppGallery = false;
    /**
     * Mutable flags shared by the whole process; they reset only when the process starts again.
     */
    public static boolean IS_STORIES_ALREADY_LOAD = false;
    public static boolean IS_DOCUMENTS_ALREADY_LOAD = false;
    /** Where caught failures and notes for crash reports go. */
    public static final CrashLog crashlytics = new CrashLog();
    /** Remote-config values (in-app defaults; see RemoteConfig.kt). */
    public final FirebaseRemoteConfig firebaseRemoteConfig = RemoteConfigKt.remoteConfigWithDefaults();

    /**
     * The supplier runs once, on the first request, and the manager keeps the component it builds.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> DaggerFakturaApp_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(this))
                    .build());

    @Override
    public void onCreate() {
        ((FakturaApp_HiltComponents.SingletonC) generatedComponent()).injectFakturaApp(this);
        super.onCreate();
        instance = this;
        StandAloneContext.startKoin(Collections.singletonList(ModuleKt.getAppModule()));
    }

    @Override
    public ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    public static FakturaApp getInstance() {
        return instance;
    }

    /**
     * The application context, valid for the whole process rather than for one screen.
     */
    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static SharedPreferences getPrefs() {
        // Always the same private preferences file; the platform hands back a cached instance per
        // name.
        return instance.getSharedPreferences("faktura_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Fixed to false here, so code that depends on test mode never takes that branch.
     */
    public static boolean isTestMode() {
        return false;
    }

    /**
     * Brand switches: only isDefault is true, so code gated on any other brand is skipped.
     */
    public static boolean isDefault() { return true; }
    public static boolean isBmw() { return false; }
    public static boolean isExpo() { return false; }
    public static boolean isExpress() { return false; }
    public static boolean isAlexbank() { return false; }
    public static boolean isAutobank() { return false; }
    public static boolean isAbsolut() { return false; }
    public static boolean isWildBerries() { return false; }
    public static boolean isLanta() { return false; }
}
