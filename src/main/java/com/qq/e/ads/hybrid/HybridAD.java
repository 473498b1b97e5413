/*
 * Wraps a hybrid ad: the constructor stores the setting and listener and starts loading through
 * the inherited loadAd, and fetchAd builds the implementation with the factory's getHybridAD. A
 * latch is released when loading succeeds (onAdLoaded) or fails (onError). loadUrl hands a URL to
 * the loaded implementation, or waits on that latch in a background thread while loading has not
 * finished.
 */
package com.qq.e.ads.hybrid;

import android.content.Context;

import com.m.codec.StringDecoder;
import com.qq.e.ads.AbstractAD;
import com.qq.e.comm.pi.HADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ads.text.codec.impl.table.EncodedStrings;

public class HybridAD extends AbstractAD implements HADI {
    public HybridADSetting setting;
    public HybridADListener listener;
    /**
     * With a count of one, the first countDown from either notifyLoaded or onError wakes every
     * waiter; later calls change nothing.
     */
    public CountDownLatch loadLatch = new CountDownLatch(1);

    public HybridAD(Context context, HybridADSetting setting, HybridADListener listener) {
        this.setting = setting;
        this.listener = listener;
        loadAd(context, EncodedStrings.decode(new byte[]{}, 85));
    }

    public HADI createAd(POFactory factory) {
        return factory.getHybridAD(setting, listener);
    }

    @Override
    public Object fetchAd(Context context, POFactory factory, String appId, String posId, String parameters) {
        return createAd(factory);
    }

    @Override
    public void onAdLoaded(Object adImpl) {
        notifyLoaded();
    }

    @Override
    public void onError(int errorCode) {
        // The listener may be null, but the latch is still released so a waiting loadUrl thread
        // stops waiting.
        if (listener != null) {
            listener.onError(AdErrorConvertor.formatErrorCode(errorCode));
        }
        loadLatch.countDown();
    }

    public void notifyLoaded() {
        loadLatch.countDown();
    }

    @Override
    public void loadUrl(final String url) {
        // The URL is dropped without any error unless isLoading() reports true.
        if (!isLoading()) {
            return;
        }
        if (isFinished()) {
            if (null != result) {
                ((HADI) result).loadUrl(url);
            } else {
                logNotReady(EncodedStrings.decode(new byte[]{}, 173));
            }
        } else {
            // Wait up to 30 seconds for the ad implementation before loading the URL
            new Thread(
                    new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // On timeout await returns false instead of throwing, so the check
                                // below decides the outcome.
                                loadLatch.await(30L, TimeUnit.SECONDS);
                                if (isFinished() && null != result) {
                                    ((HADI) result).loadUrl(url);
                                    return;
                                }
                                // Reached after a 30-second timeout or after onError released the
                                // latch with no result; both report error 2001.
                                GDTLogger.e(EncodedStrings.decode(new byte[]{}, 158));
                                reportError(2001);
                            } catch (InterruptedException e1) {
                                GDTLogger.e(StringDecoder.decodeString(new byte[]{}, 168));
                                reportError(2001);
                            }
                        }
                    }).start();
        }
    }
}
