/*
 * Maps a matrix template's id and render type between a JSONObject and the model, in both
 * directions.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.m.codec.zXgq;

import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o;

import org.json.JSONObject;

// Reads and writes AdMatrixInfo.BaseMatrixTemplate fields from and to JSON; empty or zero values are not written.
public final class bv implements d_2 {

    /**
     * Does nothing for a null object; a missing render type reads as 0, and a missing or JSON-null
     * id reads as an empty string.
     */
    private static void a(AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        baseMatrixTemplate.templateId = jsonObject.optString(oooO0O0o.oooO0O0o(new byte[]{}, 133));
        if (JSONObject.NULL.toString().equals(baseMatrixTemplate.templateId)) {
            baseMatrixTemplate.templateId = "";
        }
        baseMatrixTemplate.renderType = jsonObject.optInt(zXgq.oooO0O0o(new byte[]{}, 252));
    }

    /**
     * Leaves out the id when it is null or empty and the render type when it is 0, and returns the
     * given object, or a new one if null was passed.
     */
    private static JSONObject b(AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (baseMatrixTemplate.templateId != null && !baseMatrixTemplate.templateId.equals("")) {
            com.kwad.sdk.utils.x.putValue(jsonObject, oooO0O0o.oooO0O0o(new byte[]{}, 188), baseMatrixTemplate.templateId);
        }
        if (baseMatrixTemplate.renderType != 0) {
            com.kwad.sdk.utils.x.putValue(jsonObject, zXgq.oooO0O0o(new byte[]{}, 95), baseMatrixTemplate.renderType);
        }
        return jsonObject;
    }

    /**
     * Casts the generic model to AdMatrixInfo.BaseMatrixTemplate; other types throw
     * ClassCastException.
     */
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((AdMatrixInfo.BaseMatrixTemplate) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((AdMatrixInfo.BaseMatrixTemplate) jsonModel, jsonObject);
    }
}
