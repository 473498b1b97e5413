package com.kwad.sdk.service.api;

import com.kwad.sdk.func.Mapper;

import org.json.JSONObject;

/** The SDK's config, as its download notifications read it. */
public interface ConfigService {
    boolean isPauseEnabled();

    int getMaxRetry();

    boolean isNetworkStatusInfoEnabled();

    /** Whether the SDK's config switches its custom HTTP client on. */
    boolean isEnabled();

    /** The part of the app config that the mapper takes from it. */
    JSONObject getAppConfigData(Object defaultValue, Mapper mapper);

    boolean isDirectIpEnabled();

    boolean isUpdateAllowed();

    int getLatencyThreshold();

    /** The commercial reports' config (its blocked event words) as JSON text. */
    String getReportConfigJson();

    /** The ad log retry queue's config as JSON text. */
    String getAdLogConfig();
}
