package com.kwad.sdk.core.response.model;

/** How an ad's video shows: its cover, size, whether the image shows and whether the player is off. */
public class VideoPlayParams {
    public final String coverUrl;
    public final int width;
    public final int height;
    public final boolean showImage;
    public final boolean videoPlayerDisabled;

    public VideoPlayParams(String coverUrl, int width, int height, boolean showImage, boolean videoPlayerDisabled) {
        this.coverUrl = coverUrl;
        this.width = width;
        this.height = height;
        this.showImage = showImage;
        this.videoPlayerDisabled = videoPlayerDisabled;
    }
}
