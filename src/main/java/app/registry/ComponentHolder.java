/*
 * Gathers one shared instance per ad, analytics, session and settings component into public static
 * fields so other code can reach each one with a plain field read. A static initializer fills
 * every field by passing the field's own declared type to Ad.loadMode.get, in the order the
 * assignments appear. The JVM runs that block once, the first time ComponentHolder is actively
 * used, so the lookup source must be ready before any code touches a field here. The fields are
 * not final, so later code may overwrite them, and readers then see the new value.
 */
package app.registry;

import app.ads.sdk.AdSdkInitializer;
import app.ads.sdk.AnalyticsCallbacks;
import app.ads.sdk.core.registry.modules.AdManager;
import app.registry.AdSdkManager;
import app.ads.sdk.AdTokenProvider;
import app.ads.sdk.CallbackRegistry;
import app.ads.sdk.core.registry.modules.LifecycleModule;
import app.ads.sdk.AdCallbackRegistry;
import app.ads.sdk.AdNetworkBridge;
import app.ads.sdk.EmptyAdMarker;
import app.ads.sdk.AdActivityLauncher;
import app.ads.sdk.AdInitializer;
import app.ads.sdk.LoginHandler;
import app.ads.sdk.core.registry.modules.ResultModule;
import app.ads.sdk.core.registry.modules.MainProcessChecker;
import app.ads.sdk.EmptyAdHolder;
import app.ads.sdk.AccountHandler;
import app.ads.sdk.AdSdkLoader;
import app.ads.sdk.AdRequestHandler;
import app.ads.sdk.AdTaskRunner;
import app.ads.sdk.AdViewHolder;
import app.ads.sdk.core.registry.modules.AdDisplayHolder;
import app.ads.sdk.core.registry.modules.TrackingModule;
import app.ads.sdk.core.registry.modules.SettingsStore;
import app.ads.sdk.core.registry.modules.AdSettings;
import app.ads.sdk.SolarAttributionCallback;
import app.ads.sdk.core.registry.modules.BridgeModule;
import app.ads.sdk.core.registry.modules.AdEventLogger;
import app.ads.sdk.core.registry.modules.ServiceModule;
import app.ads.sdk.core.registry.modules.NavigationState;
import app.ads.sdk.core.registry.modules.SessionStore;
import app.ads.sdk.core.registry.modules.AdReporter;
import app.ads.sdk.core.registry.modules.AdManagerHolder;
import app.ads.sdk.core.registry.modules.AnalyticsModule;
import app.ads.sdk.core.registry.modules.AdLoaderBase;
import app.ads.sdk.core.registry.modules.AdEventTracker;
import app.ads.sdk.core.registry.modules.AdPreloader;
import app.ads.sdk.core.registry.modules.AdCore;
import app.ads.sdk.core.registry.modules.AdCache;
import app.ads.sdk.core.registry.modules.FinishModule;
import app.ads.sdk.core.registry.modules.ImageCache;

/**
 * Holds no instance state and no methods; the first read of any field below triggers the static
 * block.
 */
public class ComponentHolder {



    /**
     * Each field's type is also the key passed to the lookup, so adding a component means
     * declaring a field here and a matching assignment in the static block; a field left without
     * an assignment stays null.
     */
    static public AnalyticsModule analyticsModule;
    static public AnalyticsCallbacks analytics;
    static public ServiceModule serviceModule;
    static public LifecycleModule lifecycleModule;
    static public TrackingModule trackingModule;
    static public ResultModule resultModule;
    static public BridgeModule bridgeModule;
    static public MainProcessChecker mainProcessChecker;
    static public FinishModule finishModule;
    static public NavigationState navigationState;
    static public AdManager adManager;
    static public AdTaskRunner adTaskRunner;
    static public AdEventTracker adEventTracker;
    static public ImageCache imageCache;

    static public SessionStore sessionStore;

    /**
     * Because these fields are neither final nor volatile, a value reassigned after initialization
     * by one thread has no guaranteed visibility to another thread without outside
     * synchronization.
     */
    static public AdReporter adReporter;
    static public AdLoaderBase adLoaderBase;
    static public AdRequestHandler adRequestHandler;
    static public AdPreloader adPreloader;
    static public AdCore adCore;
    static public AdActivityLauncher adActivityLauncher;
    static public SettingsStore settingsStore;
    static public AdManagerHolder adManagerHolder;
    static public LoginHandler loginHandler;
    static public AdCache adCache;
    static public AccountHandler accountHandler;
    static public  AdDisplayHolder adDisplayHolder;
    static public AdSdkInitializer adSdkInitializer;
    static public AdInitializer adInitializer;
    static public AdSdkLoader adSdkLoader;
    static public  AdSdkManager adSdkManager;
    static public AdNetworkBridge adNetworkBridge;

    static public AdTokenProvider adTokenProvider;
    static public AdEventLogger adEventLogger;
    static public AdCallbackRegistry adCallbackRegistry;
    static public  EmptyAdHolder emptyAdHolder;
    static public EmptyAdMarker emptyAdMarker ;
    static public AdSettings adSettings;
    static public CallbackRegistry callbackRegistry ;
    static public SolarAttributionCallback solarAttributionCallback;
     static public AdViewHolder adViewHolder;

    static {
         // Lookups run one after another from top to bottom; if any one throws, class
         // initialization fails with ExceptionInInitializerError, the fields after it are never
         // assigned, and every later access to ComponentHolder throws NoClassDefFoundError.
         analyticsModule =Ad.loadMode.get(AnalyticsModule.class);
        // analytics and analyticsModule are looked up under different keys, AnalyticsCallbacks
        // here and AnalyticsModule above, so they are two separate fields to keep in step.
        analytics = Ad.loadMode.get(AnalyticsCallbacks.class);
        serviceModule=Ad.loadMode.get(ServiceModule.class);
        lifecycleModule =Ad.loadMode.get(LifecycleModule.class);
        trackingModule =Ad.loadMode.get(TrackingModule.class);
        resultModule=Ad.loadMode.get(ResultModule.class);
        bridgeModule=Ad.loadMode.get(BridgeModule.class);
        mainProcessChecker =Ad.loadMode.get(MainProcessChecker.class);
        finishModule=Ad.loadMode.get(FinishModule.class);
        navigationState=Ad.loadMode.get(NavigationState.class);
        adManager=Ad.loadMode.get(AdManager.class);
        adTaskRunner=Ad.loadMode.get(AdTaskRunner.class);
        adEventTracker=Ad.loadMode.get(AdEventTracker.class);
        imageCache=Ad.loadMode.get(ImageCache.class);
        sessionStore=Ad.loadMode.get(SessionStore.class);
        adReporter= Ad.loadMode.get(AdReporter.class);
        adLoaderBase=Ad.loadMode.get(AdLoaderBase.class);
        adRequestHandler=Ad.loadMode.get(AdRequestHandler.class);
        adPreloader=Ad.loadMode.get(AdPreloader.class);
        adCore=Ad.loadMode.get(AdCore.class);
        adActivityLauncher =Ad.loadMode.get(AdActivityLauncher.class);

        // settingsStore and adSettings are filled from distinct keys, SettingsStore here and
        // AdSettings near the end of the block.
        settingsStore =Ad.loadMode.get(SettingsStore.class);


        adManagerHolder =Ad.loadMode.get(AdManagerHolder.class);
        loginHandler =Ad.loadMode.get(LoginHandler.class);
        adCache=Ad.loadMode.get(AdCache.class);
        accountHandler=Ad.loadMode.get(AccountHandler.class);
        adDisplayHolder=Ad.loadMode.get(AdDisplayHolder.class);
        adSdkInitializer=Ad.loadMode.get(AdSdkInitializer.class);
        adInitializer=Ad.loadMode.get(AdInitializer.class);
        adSdkLoader=Ad.loadMode.get(AdSdkLoader.class);
        adSdkManager=Ad.loadMode.get(AdSdkManager.class);
        adNetworkBridge=Ad.loadMode.get(AdNetworkBridge.class);
        adTokenProvider=Ad.loadMode.get(AdTokenProvider.class);



        // No assignment in this block reads another field of this class, so each lookup depends
        // only on the class key it passes.
        adEventLogger=Ad.loadMode.get(AdEventLogger.class);
        adCallbackRegistry=Ad.loadMode.get(AdCallbackRegistry.class);
        emptyAdHolder =Ad.loadMode.get(EmptyAdHolder.class);
        emptyAdMarker =Ad.loadMode.get(EmptyAdMarker.class);
        adSettings=Ad.loadMode.get(AdSettings.class);
        callbackRegistry=Ad.loadMode.get(CallbackRegistry.class);
        solarAttributionCallback=Ad.loadMode.get(SolarAttributionCallback.class);
        // Once this final assignment completes, class initialization is finished, and the JVM's
        // locking of class initialization makes every field set in this block visible to other
        // threads that then access ComponentHolder.
        adViewHolder=Ad.loadMode.get(AdViewHolder.class);
    }



}
