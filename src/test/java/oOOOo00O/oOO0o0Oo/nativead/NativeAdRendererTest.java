/*
 * Checks that NativeAdRenderer.renderUnifiedAd sets a media view on a NativeAdInfo. The ad data is
 * an anonymous NativeUnifiedADData whose only override returns a fixed nested extra-info map.
 */
package oOOOo00O.oOO0o0Oo.nativead;

import static org.junit.Assert.assertNotNull;

import com.m.codec.StringDecoder;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.manager.core.AdRequest;
import app.ads.view.NativeAdInfo;
import app.crypto.strings.Base64DecryptKt;

@RunWith(RobolectricTestRunner.class)
public class NativeAdRendererTest {

  @Test
  public void anAdWhoseExtraInfoGivesNoShowTypeIsStillRendered() {
    // the ad's extra info: its image, with no show type
    final Map<String, Object> adInfo = new HashMap<>();
    // The inner map holds only an empty value under the key for index 3. It is nested in the outer
    // map under the key for index 172.
    adInfo.put(Base64DecryptKt.decryptBase64(new byte[] {}, 3), "");
    final Map<String, Object> extraInfo = new HashMap<>();
    extraInfo.put(StringDecoder.decodeString(new byte[] {}, 172), adInfo);
    NativeUnifiedADData data = new NativeUnifiedADData() {
      @Override
      public Map<String, Object> getExtraInfo() {
        return extraInfo;
      }
    };
    NativeAdInfo info = new NativeAdInfo(RuntimeEnvironment.getApplication(), new AdRequest(new HashMap<>()));
    // Gives the info one image URL, empty, so the renderer has an image entry to work from.
    info.addImageUrls(List.of(""));

    NativeAdRenderer.renderUnifiedAd(info, data);
    assertNotNull(info.getMediaView());
  }
}
