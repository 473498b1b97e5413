package app.platform.sdk.service.internal.module;

/** A module of the app's API services; ApiHolder is one. */
public interface ApiModule {
}
