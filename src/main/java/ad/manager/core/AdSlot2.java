/*
 * Represents one ad placement identified by a key. It registers itself with AdManager on creation,
 * asks AdManager to load, binds the first AdRequest session it receives, and opens that session
 * through AdManager2 inside a ViewHost. The listener hears the load outcome and later show, click,
 * close and error events; onSessionLoaded reports its result at most once. Bounds should be set
 * before loadAd and before showing, because both the lookup key and the session parameters are
 * built from them. The flags started, closed, destroyed and resultHandled only ever go from false
 * to true, and release drops the session and listener and unregisters the slot.
 */
package ad.manager.core;

import app.crypto.strings.Base64DecryptKt;
import app.bitmap.util.AppLog2;
import app.ads.view.AdContainer;
import com.adnative.AdNativeBridge;
import app.crypto.strings.StringDecoder;

public class AdSlot2 {

    public String adKey = "";
    private AdRequest session = null;
    private AdListener listener = null;
    /**
     * Holds the last AdManager.loadAD result; it stays -1 until loadAd runs, and a negative value
     * selects the error that loadAd reports.
     */
    private int adId = -1;

    public interface AdListener {
        void onClick();
        void onClose();
        void onDismiss();
        void onError(PayloadInfo payloadInfo);
        void onFailure(PayloadInfo payloadInfo);
        void onLoaded();
        void onReady();
        void onResult(boolean z);
        void onShow();
    }

    private AdSlot2() {
    }

    public String getAdKey() {
        return this.adKey;
    }

    private AdSlot2(String str) {
        this.adKey = str;
        // Every slot built through create is registered with AdManager here and stays registered
        // until release removes it.
        AdManager.getInstance().addRender(this);
    }

    public static AdSlot2 create(String str) {
        return new AdSlot2(str);
    }

    public void setListener(AdListener adListener) {
        this.listener = adListener;
    }

    public void notifyFailure(PayloadInfo payloadInfo) {
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onFailure(payloadInfo);
        }
    }

    public void loadAd() {
        int loadResult = this.adId = AdManager.getInstance().loadAD(this.adKey);
        // The lookup key is built from the ad key plus the current bounds and index, so bounds
        // changed after this call do not affect the lookup.
        String adInfoKey = AdNativeBridge.SyXHQHE(this.adKey, this.adTop, this.adLeft, this.adWidth, this.adHeight, this.adIndex);
        AdRequest findAdInfo2 = AdManager2.getInstance().findAdInfo(adInfoKey);
        if (loadResult >= 0) {
            // With a non-negative result, a cached request that is no longer loading ends the call
            // without any callback; otherwise the listener gets onReady.
            if (findAdInfo2 != null && findAdInfo2.getStatus() != AdRequest.STATE_LOADING) {
                return;
            }
            AdListener adListener = this.listener;
            if (adListener != null) {
                adListener.onReady();
            }
            return;
        }
        // A negative load result is an error code, but a cached ad may still be usable.
        if (findAdInfo2 != null && findAdInfo2.getStatus() != AdRequest.STATE_LOADING) {
            onSessionLoaded(findAdInfo2);
        } else if (this.adId == -1) {
            PayloadInfo payloadInfo = new PayloadInfo(Base64DecryptKt.decryptBase64(new byte[0], 193), StringDecoder.decodeString(new byte[0], 185), "", "");
            AdListener adListener = this.listener;
            if (adListener != null) {
                adListener.onError(payloadInfo);
                this.listener.onResult(false);
            }
        } else if (this.adId == -2) {
            PayloadInfo payloadInfo2 = new PayloadInfo(Base64DecryptKt.decryptBase64(new byte[0], 167), Base64DecryptKt.decryptBase64(new byte[0], 51), "", "");
            AdListener adListener2 = this.listener;
            if (adListener2 != null) {
                adListener2.onError(payloadInfo2);
                this.listener.onResult(false);
            }
        } else if (this.adId == -3) {
            PayloadInfo payloadInfo3 = new PayloadInfo(StringDecoder.decodeString(new byte[0], 136), Base64DecryptKt.decryptBase64(new byte[0], 184), "", "");
            AdListener adListener3 = this.listener;
            if (adListener3 != null) {
                adListener3.onError(payloadInfo3);
                this.listener.onResult(false);
            }
        } else if (this.adId == -4) {
            PayloadInfo payloadInfo4 = new PayloadInfo(StringDecoder.decodeString(new byte[0], 195), Base64DecryptKt.decryptBase64(new byte[0], 233), "", "");
            AdListener adListener4 = this.listener;
            if (adListener4 != null) {
                adListener4.onError(payloadInfo4);
                this.listener.onResult(false);
            }
        } else if (this.adId == -5) {
            PayloadInfo payloadInfo5 = new PayloadInfo(StringDecoder.decodeString(new byte[0], 173), Base64DecryptKt.decryptBase64(new byte[0], 114), "", "");
            AdListener adListener5 = this.listener;
            if (adListener5 != null) {
                adListener5.onError(payloadInfo5);
                this.listener.onResult(false);
            }
        } else {
            PayloadInfo payloadInfo6 = new PayloadInfo(this.adId + "", "", "", "");
            AdListener adListener6 = this.listener;
            if (adListener6 != null) {
                adListener6.onError(payloadInfo6);
                this.listener.onResult(false);
            }
        }
    }

    public AdRequest getSession() {
        return this.session;
    }

    /**
     * Unlike setAdBounds, this leaves adIndex unchanged.
     */
    public void setAdRect(int width, int height, int top, int left) {
        this.adWidth = width;
        this.adHeight = height;
        this.adTop = top;
        this.adLeft = left;
    }

    private int adWidth;
    private int adHeight;
    private int adTop;
    private int adLeft;
    private int adIndex;

    public void setAdBounds(int width, int height, int top, int left, int index) {
        this.adWidth = width;
        this.adHeight = height;
        this.adTop = top;
        this.adLeft = left;
        this.adIndex = index;
    }

    public String getDecodedAdKey() {
        return AdNativeBridge.QgEmvOOmoTYGAHo(this.adKey);
    }

    /**
     * Only the first non-null session is bound and announced with onLoaded; later calls, or a null
     * argument, do nothing.
     */
    public void attachSession(AdRequest session) {
        if (this.session == null && session != null) {
            bindSession(session);
            AdListener adListener = this.listener;
            if (adListener != null) {
                adListener.onLoaded();
            }
        }
    }

    private boolean started = false;

    /**
     * Returns silently after destroyWith, and logs and returns when there is no session, the
     * session has reached STATE_FINISHED or beyond, or no host is given.
     */
    public void showAd(ViewHost viewHost) {
        if (this.destroyed) {
            return;
        }
        if (this.session == null || this.session.getState() >= AdRequest.STATE_FINISHED) {
            AppLog2.info(Base64DecryptKt.decryptBase64(new byte[0], 206), StringDecoder.decodeString(new byte[0], 230));
            return;
        }
        if (viewHost == null) {
            AppLog2.info(Base64DecryptKt.decryptBase64(new byte[0], 187), Base64DecryptKt.decryptBase64(new byte[0], 157));
            return;
        }
        // Setting started is what lets closeAd act later.
        this.started = true;
        // Each bound is stored as a decimal string, e.g. a width of 320 becomes "320".
        this.session.putParam(Base64DecryptKt.decryptBase64(new byte[0], 217), adWidth + "");
        this.session.putParam(StringDecoder.decodeString(new byte[0], 0), adHeight + "");
        this.session.putParam(Base64DecryptKt.decryptBase64(new byte[0], 18), adTop + "");
        this.session.putParam(Base64DecryptKt.decryptBase64(new byte[0], 221), adLeft + "");
        AdManager2.getInstance().openAd(this.session, viewHost);
    }

    public boolean isSessionActive() {
        AdRequest session = this.session;
        return session != null && session.getState() < AdRequest.STATE_FINISHED;
    }

    private boolean closed = false;

    /**
     * Logs both flags, then closes through AdManager only on the first call after the ad was
     * started; because closed is never reset, repeated calls only log.
     */
    public void closeAd() {
        String str = Base64DecryptKt.decryptBase64(new byte[0], 109) + this.started
                + Base64DecryptKt.decryptBase64(new byte[0], 232) + this.closed;
        AppLog2.info(StringDecoder.decodeString(new byte[0], 105), str);
        if (this.started && !this.closed) {
            this.closed = true;
            AdManager.getInstance().closeAD(this);
        }
    }

    public boolean isStarted() {
        return this.started;
    }

    private boolean destroyed = false;

    /**
     * Blocks any later showAd or showWithKey, then calls onCancelled, so the callback must not be
     * null; the session and registration stay in place until release.
     */
    public void destroyWith(AdReleaseCallback adReleaseCallback) {
        this.destroyed = true;
        adReleaseCallback.onCancelled();
    }

    /**
     * Notifies onClose before unregistering, because release clears the listener and later
     * notifications would go nowhere.
     */
    public void handleClose() {
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onClose();
        }
        unregister();
    }

    public void handleShow() {
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onShow();
        }
    }

    /**
     * Applies the same guards and parameters as showAd, but first replaces the session's ad key
     * with str.
     */
    public void showWithKey(String str, ViewHost viewHost) {
        if (this.destroyed) {
            return;
        }
        if (this.session == null || this.session.getState() >= AdRequest.STATE_FINISHED) {
            AppLog2.info(StringDecoder.decodeString(new byte[0], 145), StringDecoder.decodeString(new byte[0], 240));
            return;
        }
        if (viewHost == null) {
            AppLog2.info(StringDecoder.decodeString(new byte[0], 239), Base64DecryptKt.decryptBase64(new byte[0], 79));
            return;
        }
        this.started = true;
        // Overwrites the key that bindSession set from adKey, so only this opening uses str.
        this.session.setAdKey(str);
        this.session.putParam(Base64DecryptKt.decryptBase64(new byte[0], 79), this.adWidth + "");
        this.session.putParam(StringDecoder.decodeString(new byte[0], 220), this.adHeight + "");
        this.session.putParam(Base64DecryptKt.decryptBase64(new byte[0], 170), this.adTop + "");
        this.session.putParam(Base64DecryptKt.decryptBase64(new byte[0], 51), this.adLeft + "");
        AdManager2.getInstance().openAd(this.session, viewHost);
    }

    public void notifyDismiss() {
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onDismiss();
        }
    }

    /**
     * The resultHandled guard makes the first call the only one that reports; later calls return
     * at once, even with a different session.
     */
    public void onSessionLoaded(AdRequest session) {
        if (resultHandled) {
            return;
        }
        resultHandled = true;
        if (session != null && this.session == null) {
            bindSession(session);
            if (this.listener != null) {
                this.listener.onLoaded();
            }
        }
        AdListener adListener = this.listener;
        if (adListener != null) {
            // The result is true whenever any session is bound, including one bound earlier by
            // attachSession; with a null argument and no earlier session, onLoaded is skipped and
            // onResult(false) is sent.
            adListener.onResult(this.session != null);
        }
    }

    private boolean resultHandled = false;

    /**
     * Binds only when no session is set, stamping it with the decoded key, the slot's ad key and
     * STATE_LOADING; attachSession and onSessionLoaded both rely on it.
     */
    public void bindSession(AdRequest session) {
        if (this.session == null) {
            this.session = session;
            session.setDecodedKey(getDecodedAdKey());
            session.setAdKey(this.adKey);
            session.setState(AdRequest.STATE_LOADING);
        }
    }

    public void notifyClick() {
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onClick();
        }
    }

    public int getAdId() {
        return adId;
    }

    public AdContainer getAdInfo() {
        // Passes the current session as is, which is null before binding or after release.
        return AdManager2.getInstance().prepareAdView(this.session);
    }

    public void notifyError(PayloadInfo payloadInfo) {
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onError(payloadInfo);
        }
    }

    /**
     * Unregisters from AdManager, sets any bound session's state to 0 and drops the session and
     * listener; started, closed, destroyed and resultHandled keep their values.
     */
    public void release() {
        AdManager.getInstance().removeRender(this);
        AdRequest session = this.session;
        if (session != null) {
            session.setState(0);
        }
        this.session = null;
        this.listener = null;
    }

    public void unregister() {
        release();
    }
}
