/*
 * Serializes paging settings into JSON: pageIndex and totalCount are always written, while timeout
 * is written only when it differs from -1.
 */
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.StringDecoder;

import org.json.JSONObject;

public final class ShowConfig extends BaseJsonModel {
    public int pageIndex;
    /**
     * Defaults to -1 so an unset timeout is left out of toJson; setting -1 explicitly also omits
     * it.
     */
    public int timeout = -1;
    public int totalCount;

    @Override
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 73), this.pageIndex);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 90), this.totalCount);
        int i = this.timeout;
        // -1 means no timeout was set, so the key is left out
        if (i != -1) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 115), i);
        }
        return jSONObject;
    }
}
