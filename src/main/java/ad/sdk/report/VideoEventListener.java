package ad.sdk.report;

import com.m.codec.NativeStringDecoder;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import app.bitmap.util.AppLog2;
import app.crypto.strings.StringDecoder;
import app.lib.text.builder.TextBuilder;

public class VideoEventListener implements NativeExpressMediaListener {

    /**
     * The listener gives access to the AdRequest, which is used to tag every log line and to
     * report video errors.
     */
    public final NativeExpressAdListener listener;

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
        // Each handler starts a builder with a fixed prefix, and buildWithRequest appends the
        // request's details to make the log message.
        StringBuilder builder = new StringBuilder().append(NativeStringDecoder.decode(new byte[]{}, 125));
        String id = TextBuilder.buildWithRequest(listener.request, builder);
        AppLog2.info(StringDecoder.decode(new byte[]{}, 229), id);
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, 30));
        String id = TextBuilder.buildWithRequest(listener.request, builder);
        AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 132), id);
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long duration) {
        StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, 52));
        String id = TextBuilder.buildWithRequest(listener.request, builder);
        AppLog2.info(StringDecoder.decode(new byte[]{}, 244), id);
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
        StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, 190));
        String id = TextBuilder.buildWithRequest(listener.request, builder);
        AppLog2.info(StringDecoder.decode(new byte[]{}, 52), id);
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
        StringBuilder builder = new StringBuilder().append(NativeStringDecoder.decode(new byte[]{}, 252));
        String id = TextBuilder.buildWithRequest(listener.request, builder);
        AppLog2.info(StringDecoder.decode(new byte[]{}, 4), id);
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
        StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, 202));
        String id = TextBuilder.buildWithRequest(listener.request, builder);
        AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 34), id);
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, 177));
        String id = TextBuilder.buildWithRequest(listener.request, builder);
        AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 148), id);
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        // The numeric code goes through TextBuilder.newBuilder("") to become a string. Unlike
        // render failures, this reports an open failure, not a load failure.
        listener.request.reportOpenFailure(TextBuilder.newBuilder("").append(adError.getErrorCode()).toString(), adError.getErrorMsg());
        // This log line is built directly from the request id, the error message and the error
        // code, with no TextBuilder tag.
        String id = StringDecoder.decode(new byte[]{}, 151) + listener.request.getRequestId() + NativeStringDecoder.decode(new byte[]{}, 230) + adError.getErrorMsg() + NativeStringDecoder.decode(new byte[]{}, 228) + adError.getErrorCode();
        AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 167), id);
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        // Opening and closing the video page are only logged. Nothing is reported to the request
        // for them.
        StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, 55));
        String id = TextBuilder.buildWithRequest(listener.request, builder);
        AppLog2.info(NativeStringDecoder.decode(new byte[]{}, 239), id);
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, 53));
        String id = TextBuilder.buildWithRequest(listener.request, builder);
        AppLog2.info(StringDecoder.decode(new byte[]{}, 137), id);
    }

    public VideoEventListener(NativeExpressAdListener nativeExpressAdListener) {
        this.listener = nativeExpressAdListener;
    }
}
