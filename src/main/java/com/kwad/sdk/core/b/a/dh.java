/*
 * Converts a request model of type b to and from an org.json JSONObject through the d_2 interface.
 * The two public overrides cast the generic b_2 model to b and hand it to private static helpers.
 * The reader pulls each field out with optString, optInt, optLong or optJSONArray, so missing keys
 * yield defaults instead of exceptions. The writer fills a caller-supplied or newly created object
 * and leaves out fields that hold default values, so its output contains only meaningful entries.
 * Each key name comes from a decoder call made inline at the point of use.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.request.model.b;
import com.kwad.sdk.utils.x;
import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

/**
 * The class holds no fields, so a single instance can convert any number of models, including from
 * several threads.
 */
public final class dh implements d_2 {
    // Reads the model's fields from JSON; a JSON null read as a string becomes "".
    private static void a(final b requestInfo, final JSONObject jSONObject) {
        // A null source leaves the model untouched. Unlike the writer, the reader has no fallback
        // object, so every field keeps its earlier value.
        if (jSONObject == null) {
            return;
        }
        // optString returns an empty string for a missing key, so every string field listed here
        // is overwritten on each read and never keeps its prior value.
        requestInfo.azf = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 137));
        // The comparison is by text, so a real string value equal to the text of JSONObject.NULL
        // is blanked the same way as an explicit JSON null.
        if (JSONObject.NULL.toString().equals(requestInfo.azf)) {
            requestInfo.azf = "";
        }
        requestInfo.aFp = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 204));
        if (JSONObject.NULL.toString().equals(requestInfo.aFp)) {
            requestInfo.aFp = "";
        }
        requestInfo.aFq = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 196));
        if (JSONObject.NULL.toString().equals(requestInfo.aFq)) {
            requestInfo.aFq = "";
        }
        requestInfo.aFr = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 47));
        if (JSONObject.NULL.toString().equals(requestInfo.aFr)) {
            requestInfo.aFr = "";
        }
        requestInfo.azg = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 32));
        if (JSONObject.NULL.toString().equals(requestInfo.azg)) {
            requestInfo.azg = "";
        }
        requestInfo.aFs = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 143));
        if (JSONObject.NULL.toString().equals(requestInfo.aFs)) {
            requestInfo.aFs = "";
        }
        requestInfo.aFt = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 250));
        if (JSONObject.NULL.toString().equals(requestInfo.aFt)) {
            requestInfo.aFt = "";
        }
        requestInfo.VE = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 40));
        if (JSONObject.NULL.toString().equals(requestInfo.VE)) {
            requestInfo.VE = "";
        }
        // Integer fields fall back to optInt's 0 when the key is missing or not numeric. They need
        // no null-text check because an int cannot hold that text. optInt also converts numeric
        // strings and truncates doubles, so 3.9 becomes 3.
        requestInfo.abd = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 215));
        requestInfo.abf = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 64));
        requestInfo.aFu = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 199));
        if (JSONObject.NULL.toString().equals(requestInfo.aFu)) {
            requestInfo.aFu = "";
        }
        requestInfo.abg = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 30));
        if (JSONObject.NULL.toString().equals(requestInfo.abg)) {
            requestInfo.abg = "";
        }
        // These int fields follow the same rule: an absent key writes 0 over whatever the model
        // held before.
        requestInfo.abi = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 253));
        requestInfo.abj = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 178));
        requestInfo.aFv = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 35));
        requestInfo.aFw = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 80));
        requestInfo.aFx = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 102));
        if (JSONObject.NULL.toString().equals(requestInfo.aFx)) {
            requestInfo.aFx = "";
        }
        requestInfo.aFy = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 249));
        if (JSONObject.NULL.toString().equals(requestInfo.aFy)) {
            requestInfo.aFy = "";
        }
        requestInfo.aFz = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 176));
        if (JSONObject.NULL.toString().equals(requestInfo.aFz)) {
            requestInfo.aFz = "";
        }
        requestInfo.aFA = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 124));
        requestInfo.aFB = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(requestInfo.aFB)) {
            requestInfo.aFB = "";
        }
        requestInfo.abc = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(requestInfo.abc)) {
            requestInfo.abc = "";
        }
        requestInfo.aFC = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 230));
        if (JSONObject.NULL.toString().equals(requestInfo.aFC)) {
            requestInfo.aFC = "";
        }
        requestInfo.aFD = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 113));
        if (JSONObject.NULL.toString().equals(requestInfo.aFD)) {
            requestInfo.aFD = "";
        }
        // optJSONArray yields null when the key is absent or the value is not an array, so aFE can
        // be null after a read.
        requestInfo.aFE = jSONObject.optJSONArray(Base64DecryptKt.decryptBase64(new byte[]{}, 244));
        requestInfo.aFF = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 112));
        if (JSONObject.NULL.toString().equals(requestInfo.aFF)) {
            requestInfo.aFF = "";
        }
        // aFG takes 0 on a missing key, which the writer later treats as "not set" and omits.
        requestInfo.aFG = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 186));
        requestInfo.aFH = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 163));
        if (JSONObject.NULL.toString().equals(requestInfo.aFH)) {
            requestInfo.aFH = "";
        }
        requestInfo.aFI = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 190));
        if (JSONObject.NULL.toString().equals(requestInfo.aFI)) {
            requestInfo.aFI = "";
        }
        requestInfo.aFJ = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 129));
        if (JSONObject.NULL.toString().equals(requestInfo.aFJ)) {
            requestInfo.aFJ = "";
        }
        // optLong keeps the full 64-bit range for aFK, where optInt would narrow it. Missing or
        // non-numeric values become 0.
        requestInfo.aFK = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 250));
        requestInfo.aFL = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 190));
        if (JSONObject.NULL.toString().equals(requestInfo.aFL)) {
            requestInfo.aFL = "";
        }
        requestInfo.aFM = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 128));
        if (JSONObject.NULL.toString().equals(requestInfo.aFM)) {
            requestInfo.aFM = "";
        }
    }

    // Writes the model's fields to JSON, skipping empty strings and zero numbers.
    private static JSONObject b(final b requestInfo, JSONObject jSONObject) {
        // A null target gets a new object. Otherwise entries are added to the caller's object, and
        // that same instance is returned, so the caller can merge several models into one JSON
        // object.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String azf = requestInfo.azf;
        // Null and empty strings are both skipped, so a field that was read back as empty is not
        // written. After a read-then-write round trip, such keys are dropped rather than emitted
        // with empty values.
        if (azf != null && !azf.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 242), requestInfo.azf);
        }
        String aFp = requestInfo.aFp;
        if (aFp != null && !aFp.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 159), requestInfo.aFp);
        }
        String aFq = requestInfo.aFq;
        if (aFq != null && !aFq.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 0), requestInfo.aFq);
        }
        String aFr = requestInfo.aFr;
        if (aFr != null && !aFr.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 70), requestInfo.aFr);
        }
        String azg = requestInfo.azg;
        if (azg != null && !azg.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 205), requestInfo.azg);
        }
        String aFs = requestInfo.aFs;
        if (aFs != null && !aFs.equals("")) {
            x.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 219), requestInfo.aFs);
        }
        String aFt = requestInfo.aFt;
        if (aFt != null && !aFt.equals("")) {
            x.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 32), requestInfo.aFt);
        }
        // Same null-or-empty guard as the other string fields; the local is only a snapshot for
        // the test.
        String s = requestInfo.VE;
        if (s != null && !s.equals("")) {
            x.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 108), requestInfo.VE);
        }
        int abd = requestInfo.abd;
        // Numbers are written only when non-zero, so a stored 0 and a missing key look the same
        // after a round trip. For example, abd = 5 is written while abd = 0 is omitted.
        if (abd != 0) {
            x.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 9), abd);
        }
        int abf = requestInfo.abf;
        if (abf != 0) {
            x.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 161), abf);
        }
        String aFu = requestInfo.aFu;
        if (aFu != null && !aFu.equals("")) {
            x.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 88), requestInfo.aFu);
        }
        String abg = requestInfo.abg;
        if (abg != null && !abg.equals("")) {
            x.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 198), requestInfo.abg);
        }
        int abi = requestInfo.abi;
        if (abi != 0) {
            x.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 134), abi);
        }
        int abj = requestInfo.abj;
        if (abj != 0) {
            x.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 11), abj);
        }
        int aFv = requestInfo.aFv;
        if (aFv != 0) {
            x.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 153), aFv);
        }
        int aFw = requestInfo.aFw;
        if (aFw != 0) {
            x.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 158), aFw);
        }
        String aFx = requestInfo.aFx;
        if (aFx != null && !aFx.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 193), requestInfo.aFx);
        }
        String aFy = requestInfo.aFy;
        if (aFy != null && !aFy.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 19), requestInfo.aFy);
        }
        String aFz = requestInfo.aFz;
        if (aFz != null && !aFz.equals("")) {
            x.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 126), requestInfo.aFz);
        }
        int aFA = requestInfo.aFA;
        if (aFA != 0) {
            x.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 180), aFA);
        }
        String aFB = requestInfo.aFB;
        if (aFB != null && !aFB.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 10), requestInfo.aFB);
        }
        String abc = requestInfo.abc;
        if (abc != null && !abc.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 164), requestInfo.abc);
        }
        String aFC = requestInfo.aFC;
        if (aFC != null && !aFC.equals("")) {
            x.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 187), requestInfo.aFC);
        }
        String aFD = requestInfo.aFD;
        if (aFD != null && !aFD.equals("")) {
            x.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 222), requestInfo.aFD);
        }
        // aFE is the only field written without a null or empty check, so this key is passed to
        // x.putValue even when the array read earlier was null.
        x.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 26), requestInfo.aFE);
        String aFF = requestInfo.aFF;
        if (aFF != null && !aFF.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 156), requestInfo.aFF);
        }
        // aFG follows the non-zero rule: a value such as -1 is written, and only exactly 0 is
        // skipped.
        int aFG = requestInfo.aFG;
        if (aFG != 0) {
            x.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 200), aFG);
        }
        String aFH = requestInfo.aFH;
        if (aFH != null && !aFH.equals("")) {
            x.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 205), requestInfo.aFH);
        }
        String aFI = requestInfo.aFI;
        if (aFI != null && !aFI.equals("")) {
            x.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 216), requestInfo.aFI);
        }
        String aFJ = requestInfo.aFJ;
        if (aFJ != null && !aFJ.equals("")) {
            x.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 2), requestInfo.aFJ);
        }
        long aFK = requestInfo.aFK;
        // aFK is compared as a long, so any non-zero 64-bit value is written, including values
        // beyond int range.
        if (aFK != 0) {
            x.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 50), aFK);
        }
        String aFL = requestInfo.aFL;
        if (aFL != null && !aFL.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 53), requestInfo.aFL);
        }
        String aFM = requestInfo.aFM;
        if (aFM != null && !aFM.equals("")) {
            x.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 130), requestInfo.aFM);
        }
        // Returns the same object that was filled, whether it was passed in or created above.
        return jSONObject;
    }

    /**
     * Read entry point. The cast throws ClassCastException if the model is not a b, so this
     * converter must only receive b instances.
     */
    @Override
    public final void a(final b_2 jsonModel, final JSONObject jSONObject) {
        a((b) jsonModel, jSONObject);
    }

    /**
     * Write entry point. It passes a possibly null target through, so the helper decides whether
     * to create a new object.
     */
    @Override
    public final JSONObject b(final b_2 jsonModel, final JSONObject jSONObject) {
        return b((b) jsonModel, jSONObject);
    }
}
