/*
 * Checks that KsGroupAgent.afterToJson2 adds no entry to its static hashMaps for a response whose
 * single ad lacks the marker the agent looks for. The response holds a placement value and the ad
 * list as a JSON array turned into a string, under keys read from encoded strings.
 */
package com.kwad.sdk.core.response.model;

import static org.junit.Assert.assertFalse;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.strings.StringDecoder;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KsGroupAgentUnmatchedTest {

  @Test
  public void noEntryIsCachedWhenNoAdCarriesTheMarker() throws Exception {
    // One ad with the fields the agent reads, but without the marker it looks for.
    JSONObject ad = new JSONObject()
        .put(StringDecoder.decodeString(new byte[]{}, 96), new JSONObject().put("id", "other"))
        .put(Base64DecryptKt.decryptBase64(new byte[]{}, 71), new JSONObject());
    JSONObject response = new JSONObject()
        .put(StringDecoder.decodeString(new byte[]{}, 64), "placement-unmatched")
        .put(StringDecoder.decodeString(new byte[]{}, 77), new JSONArray().put(ad).toString());

    // hashMaps is static, so a placement value used by no other test keeps earlier entries from
    // affecting the check.
    KsGroupAgent.afterToJson2(response);

    assertFalse(KsGroupAgent.hashMaps.containsKey("placement-unmatched"));
  }
}
