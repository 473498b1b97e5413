/*
 * Data holder whose child field is of its own type, so entries can nest to any depth; namedItems
 * uses a nested class that declares no fields.
 */
package com.kwad.sdk.monitor.hook;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class HookInfos extends BaseJsonModel {
    public String name;
    public boolean enabled;
    public HookInfos.NamedItemList namedItems;
    public HookInfos child;
    public String type;
    public String value;

    @KsJson
    public static class NamedItemList extends BaseJsonModel {
    }
}
