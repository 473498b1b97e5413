/*
 * Holds a nested JSON model of a list setting: its items, excludes and tags as string lists, plus
 * a count.
 */
package com.kwad.sdk.core.listconfig;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.List;

public class ListConfigs {

    @KsJson
    public static class ListConfig extends BaseJsonModel {
        public List<String> excludes;
        public List<String> items;
        public int count;
        public List<String> tags;
    }
}
