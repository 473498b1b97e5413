/*
 * Serves news items from a bundled local file through the listener, instead of requesting content
 * from Baidu's servers as the real SDK does; the app id, request, timeout and showAd flag are
 * stored or taken but never change what loads.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the Baidu CPU content SDK's loader (closed SDK, not served). It serves the news items of
 * its own data file, cpu_news.tsv beside this class (channel, title, source, time), page by page and
 * channel by channel, with a local placeholder image, through the listener's calls; a page past the end
 * of a channel loads no items. Nothing is fetched and no landing page opens.
 */
public class NativeCPUManager {
    static final int PAGE_SIZE = 4;

    private final Context context;
    private final CPUAdListener listener;
    private CPUAdRequest request;
    private int timeoutMillis;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setRequestTimeoutMillis(int millis) {
        timeoutMillis = millis;
    }

    public void loadAd(int page, int channelId, boolean showAd) {
        List<String[]> rows;
        try {
            rows = readChannel(channelId);
        } catch (IOException e) {
            listener.onAdError(e.getMessage(), 0);
            return;
        }
        // Pages count from 1, and 0 or below is read as page 1. With 9 rows in a channel, page 3
        // starts at row 8 and yields one item, and page 4 yields an empty list rather than an
        // error.
        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        List<IBasicCPUData> items = new ArrayList<>();
        String image = "android.resource://" + context.getPackageName() + "/drawable/feed_news_placeholder";
        for (int i = from; i < Math.min(from + PAGE_SIZE, rows.size()); i++) {
            items.add(new NewsData(rows.get(i), image));
        }
        listener.onAdLoaded(items);
    }

    private static List<String[]> readChannel(int channelId) throws IOException {
        List<String[]> rows = new ArrayList<>();
        try (InputStream in = NativeCPUManager.class.getResourceAsStream("cpu_news.tsv")) {
            if (in == null) throw new IOException("cpu_news.tsv");
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                String[] row = line.split("\t");
                if (row.length == 4 && row[0].equals(String.valueOf(channelId))) rows.add(row);
            }
        }
        return rows;
    }

    public interface CPUAdListener {
        void onAdError(String message, int code);

        void onAdLoaded(List<IBasicCPUData> list);

        void onDisLikeAdClick(int position, String text);

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> paramMap, DataPostBackListener listener);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();
    }

    public interface DataPostBackListener {
    }

    /** One news item of the data file. */
    static final class NewsData implements IBasicCPUData {
        private final String[] row;
        private final String image;

        NewsData(String[] row, String image) {
            this.row = row;
            this.image = image;
        }

        @Override public String getTitle() { return row[1]; }
        @Override public String getDesc() { return ""; }
        @Override public String getAuthor() { return row[2]; }
        @Override public String getUpdateTime() { return row[3]; }
        @Override public String getContentClickUrl() { return ""; }
        @Override public boolean isNeedDownloadApp() { return false; }
        @Override public String getBaiduLogoUrl() { return ""; }
        @Override public String getBrandName() { return ""; }
        @Override public long getHotId() { return -1; }
        @Override public String getHotWord() { return ""; }
        @Override public String getImage() { return null; }
        @Override public double getScore() { return 0; }
        @Override public String getType() { return "news"; }
        @Override public List<String> getImageUrls() { return Collections.singletonList(image); }
        @Override public List<String> getSmallImageUrls() { return Collections.emptyList(); }
        @Override public String getThumbUrl() { return image; }

        // No landing page is rebuilt: the views are taken and nothing is reported.
        @Override public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, CpuNativeStatusCB callback) {
        }
    }
}
