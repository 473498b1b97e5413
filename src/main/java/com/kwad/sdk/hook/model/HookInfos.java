/*
 * Outer class with no members of its own; NamedItemList pairs a name and enabled flag with items
 * of this class's HookConfigInfo, which declares no fields.
 */
package com.kwad.sdk.hook.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.List;

public class HookInfos {

    @KsJson
    public static class HookConfigInfo extends BaseJsonModel {
    }

    @KsJson
    public static class NamedItemList extends BaseJsonModel {
        public String name;
        public List<HookInfos.HookConfigInfo> items;
        public boolean enabled;
    }
}
