package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the DP content SDK's news page (closed, not served). It lists the news items of its own
 * data file, dp_news.tsv beside this class (channel, title, source, time), page by page and channel by
 * channel (a row of channel tabs when made as tabs, the first channel alone otherwise), telling the
 * listener of each loaded page and each tapped item; "More" loads the next page, and a page past the
 * end shows "No more content". Nothing is fetched and no detail page opens.
 */
public class DPNewsFragment extends Fragment {
    static final int PAGE_SIZE = 4;

    private IDPNewsListener listener;
    private List<String> channels;
    private LinearLayout list;
    private Button more;
    private String channel;
    private int page;

    static DPNewsFragment create(boolean tabs, DPWidgetNewsParams params) {
        DPNewsFragment fragment = new DPNewsFragment();
        Bundle args = new Bundle();
        args.putBoolean("tabs", tabs);
        fragment.setArguments(args);
        fragment.listener = params.listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        List<String[]> rows = readRows();
        LinkedHashSet<String> names = new LinkedHashSet<>();
        for (String[] row : rows) names.add(row[0]);
        channels = new ArrayList<>(names);
        if (requireArguments().getBoolean("tabs")) {
            LinearLayout tabs = new LinearLayout(requireContext());
            for (String name : channels) {
                TextView tab = new TextView(requireContext());
                tab.setText(name);
                tab.setPadding(24, 16, 24, 16);
                tab.setOnClickListener(v -> showChannel(name));
                tabs.addView(tab);
            }
            root.addView(tabs);
        }
        ScrollView scroll = new ScrollView(requireContext());
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        more = new Button(requireContext());
        more.setOnClickListener(v -> loadPage());
        content.addView(list);
        content.addView(more);
        scroll.addView(content);
        root.addView(scroll);
        showChannel(channels.isEmpty() ? "" : channels.get(0));
        return root;
    }

    private void showChannel(String name) {
        channel = name;
        page = 0;
        list.removeAllViews();
        loadPage();
    }

    private void loadPage() {
        List<String[]> items = new ArrayList<>();
        for (String[] row : readRows()) if (row[0].equals(channel)) items.add(row);
        int from = page * PAGE_SIZE;
        for (int i = from; i < Math.min(from + PAGE_SIZE, items.size()); i++) {
            String[] row = items.get(i);
            TextView item = new TextView(requireContext());
            item.setText(row[1] + "\n" + row[2] + "  " + row[3]);
            item.setPadding(24, 16, 24, 16);
            item.setOnClickListener(v -> {
                Map<String, Object> map = new HashMap<>();
                map.put("title", row[1]);
                if (listener != null) listener.onDPNewsItemClick(map);
            });
            list.addView(item);
        }
        boolean end = from >= items.size();
        if (!end) page++;
        more.setText(end ? "No more content" : "More");
        more.setEnabled(!end);
        if (listener != null) listener.onDPRefreshFinish();
    }

    private static List<String[]> readRows() {
        List<String[]> rows = new ArrayList<>();
        try (InputStream in = DPNewsFragment.class.getResourceAsStream("dp_news.tsv")) {
            if (in == null) return rows;
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                String[] row = line.split("\t");
                if (row.length == 4) rows.add(row);
            }
        } catch (IOException e) {
            return rows;
        }
        return rows;
    }
}
