/*
 * Drives an AdRequest through start, payload loading, result saving, failure, end, reset and
 * close. Each step is delegated to the request and logged. Results are kept in a SparseArray keyed
 * by request id: saveResult stores a non-null result and releases the request, and endRequest and
 * adapt drop that entry again. A failed flag set by failRequest changes what endRequest does, and
 * getState can clear it depending on the type recorded by startRequest, so the order of calls on
 * one instance matters. Every method that takes a request returns early when it is null.
 */
package app.flow.state;

import android.util.SparseArray;

import com.m.codec.StringDecoder;

import app.ads.view.NativeAdInfo;
import ad.manager.core.AdRequest;
import ad.manager.core.PayloadInfo;
import app.bitmap.util.AppLog2;
import app.base.codec.text.ByteTextDecoder;
import app.base.strings.builder.BuilderUtils;

/**
 * 操作类 统一 管理
 *
 */
public class StateManager {
    /**
     * Each debug line logged under this tag is prefixed with the runtime subclass name.
     */
    private String tag = StateManager.class.getSimpleName();
    /**
     * Set by failRequest and cleared only in getState; endRequest reads it.
     */
    private boolean failed = false;
    /**
     * Type of the last request passed to startRequest; it starts empty and is compared in
     * getState.
     */
    private String currentType = "";//当前type
    /**
     * Results by request id; putState overwrites an existing key, and removeState only removes
     * non-null entries.
     */
    private SparseArray<Object> states = new SparseArray<>(); //状态更改后的值


    /**
     * 绑定信息
     */
    public void bindInfo(NativeAdInfo spirit) {
        // The request comes from the ad info; without one, nothing is logged or bound.
        AdRequest adRequest = spirit.getAdParam();
        if (adRequest == null) {
            return;
        }
        AppLog2.debug2(tag, getClass().getSimpleName() + ByteTextDecoder.decode(new byte[]{}, 93));
        adRequest.bindInfo(spirit);
    }

    /**
     * 开始
     */
    public void startRequest(AdRequest spirit) {
        if (spirit == null) {
            return;
        }
        // Recorded before begin() so a later getState call can compare against it.
        currentType = spirit.getType();
        AppLog2.debug2(tag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 39));
        spirit.begin();
    }

    /**
     * 失败，并记录已失败
     */
    public void failRequest(AdRequest spirit) {
        if (spirit == null) {
            return;
        }
        AppLog2.debug2(tag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 136));
        spirit.fail();
        // Set after fail() and kept across later requests until getState clears it.
        failed = true;
    }

    /**
     * 重置
     */
    public void resetRequest(AdRequest spirit) {
        if (spirit == null) {
            return;
        }
        AppLog2.debug2(tag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 29));
        spirit.reset();
    }

    /**
     * 结果
     */
    public void saveResult(AdRequest spirit, Object model) {
        if (spirit == null) {
            return;
        }
        AppLog2.debug2(tag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 224));
        // A null model stores nothing, but the request is still released.
        if (model != null) {
            //添加 到状态 管理 中
            putState(spirit.getId(), model);
        }
        //释放资源
        spirit.release();
    }

    /**
     * 结束
     */
    public void endRequest(AdRequest spirit) {
        if (spirit == null) {
            return;
        }
        AppLog2.debug2(tag, getClass().getSimpleName() + ByteTextDecoder.decode(new byte[]{}, 192));
        String type = spirit.getType();
        // Any type other than the decoded constant makes the request fail here, even if
        // failRequest was never called. A matching type gets an error set only while failed is
        // false; with failed true it goes straight to finish.
        if (!StringDecoder.decode(new byte[]{}, 185).equals(type)) {
            spirit.fail();
        } else {
            if (!failed) {
                //失败
                spirit.setError(ByteTextDecoder.decode(new byte[]{}, 186),
                        ByteTextDecoder.decode(new byte[]{}, 16));
            }
        }
        // Both branches reach finish and removal, so a result saved by saveResult is dropped here.
        spirit.finish();
        removeState(spirit.getId());
    }

    /**
     * 解析
     */
    public void loadPayload(AdRequest spirit, PayloadInfo payload) {
        if (spirit == null) {
            return;
        }
        // payload is dereferenced for logging before anything else, so callers must pass a
        // non-null payload.
        AppLog2.debug2(tag, getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, 23) + payload.getImageUrl()
                + StringDecoder.decode(new byte[]{}, 51) + payload.getType());
        spirit.setPayload(payload);
        spirit.setLinkAndText(payload.getLink(), payload.text);
    }

    /**
     * 删除状态后设置内容
     */
    public void adapt(AdRequest spirit, PayloadInfo payload) {
        if (spirit == null) {
            return;
        }
        // Any saved result for this id is discarded first; unlike loadPayload, link and text are
        // not set here.
        removeState(spirit.getId());
        spirit.setPayload(payload);
    }

    /**
     * 放入状态信息
     */
    public void putState(int key, Object state) {
        // SparseArray.put replaces a value already stored under the same key, and the log then
        // reports the new size.
        states.put(key, state);
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        BuilderUtils.appendDecoded(new byte[]{}, 80, builder, key);
        AppLog2.debug2(tag, builder.append(StringDecoder.decode(new byte[]{}, 16)).append(states.size()).toString());
    }

    /**
     * 获取状态信息内容
     */
    public Object getState(int key) {
        // Reading has a side effect: if the last started type equals a decoded constant, failed is
        // cleared, which changes endRequest's branch for a matching-type request.
        if (currentType.equals(StringDecoder.decode(new byte[]{}, 225))) {
            failed = false;
        }
        if (states != null) {
            return states.get(key);
        }
        return null;
    }

    /**
     * 删除状态
     */
    public void removeState(int key) {
        // A key mapped to null counts as absent: nothing is removed, and the key is logged instead
        // of the remaining size.
        if (states != null && states.get(key) != null) {
            states.remove(key);
            StringBuilder builder = new StringBuilder();
            builder.append(getClass().getSimpleName());
            BuilderUtils.appendDecoded(new byte[]{}, 139, builder, key);
            builder.append(StringDecoder.decode(new byte[]{}, 9));
            BuilderUtils.appendAndLog(builder, states.size(), tag);
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(getClass().getSimpleName());
            builder.append(StringDecoder.decode(new byte[]{}, 195));
            BuilderUtils.appendAndLog(builder, key, tag);
        }
    }

    /**
     * 关闭请求
     */
    public void closeRequest(AdRequest spirit) {
        if (spirit == null) {
            return;
        }
        AppLog2.debug2(tag, getClass().getSimpleName() + ByteTextDecoder.decode(new byte[]{}, 223));
        spirit.close();
    }
}
