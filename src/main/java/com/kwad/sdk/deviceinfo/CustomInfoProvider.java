package com.kwad.sdk.deviceinfo;

/** The host's own device-info source, handed to {@link DeviceInfoProvider#setDelegate}. */
public interface CustomInfoProvider extends InfoSource {
}
