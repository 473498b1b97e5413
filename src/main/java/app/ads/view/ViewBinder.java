/*
 * Holds the layout resource id, the ids of a native ad's title, text, media, icon, call-to-action,
 * privacy and sponsor views, and a root view. Values are gathered in a Builder, either by
 * inflating a layout at once or by wrapping an existing view, and build() copies them into a
 * ViewBinder whose id fields cannot change afterwards.
 */
package app.ads.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;

public class ViewBinder {

    /**
     * Each id is set once from the builder; any id whose setter was never called stays 0.
     */
    public final int layoutId;
    public final int titleId;
    public final int textId;
    public final int mediaId;
    public final int iconId;
    public final int callToActionId;
    public final int privacyId;
    public final int sponsorId;

    /**
     * Set only in the constructor; it is the view the Builder inflated or was given.
     */
    private View mainView;

    /**
     * Private, so the only way to create an instance is Builder.build(). Values are copied at
     * build time, so changing the builder afterwards does not alter a binder that is already
     * built.
     */
    private ViewBinder(@NonNull Builder builder) {
        this.layoutId = Builder.getLayoutId(builder);
        this.titleId = Builder.getTitleId(builder);
        this.textId = Builder.getTextId(builder);
        this.mediaId = Builder.getMediaId(builder);
        this.iconId = Builder.getIconId(builder);
        this.callToActionId = Builder.getCallToActionId(builder);
        this.privacyId = Builder.getPrivacyId(builder);
        this.sponsorId = Builder.getSponsorId(builder);
        this.mainView = Builder.getMainView(builder);
    }



    public int getPrivacyId() {
        return privacyId;
    }

    public int getTextId() {
        return textId;
    }

    public int getSponsorId() {
        return sponsorId;
    }

    public int getCallToActionId() {
        return callToActionId;
    }

    public View getMainView() {
        return mainView;
    }

    public int getIconId() {
        return iconId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getMediaId() {
        return mediaId;
    }

    public static final class Builder {
        /**
         * Fixed by whichever constructor is used; the other ids default to 0 until their setters
         * are called.
         */
        private final int layoutId;
        private int titleId;
        private int textId;
        private int mediaId;
        private int iconId;
        private int callToActionId;
        private int privacyId;
        private int sponsorId;

        private View mainView;

        public Builder(Context context, int layoutId) {
            Collections.emptyMap();
            this.layoutId = layoutId;
            // The layout is inflated right away with a null parent and attachToRoot false, so the
            // view has no parent and the root's XML layout params are not applied.
            this.mainView = LayoutInflater.from(context).inflate(layoutId, null, false);
        }

        /**
         * Wraps an already built view; layoutId is set to 0 because no layout resource is
         * involved.
         */
        public Builder(View mainView){
            Collections.emptyMap();
            this.layoutId = 0;
            this.mainView = mainView;
        }

        /**
         * Each setter returns the builder so calls can chain, as in new Builder(ctx,
         * layout).setTitleId(a).setTextId(b).build(); setting the same id twice keeps the last
         * value.
         */
        @NonNull
        public final Builder setTitleId(int value) {
            this.titleId = value;
            return this;
        }

        @NonNull
        public final Builder setTextId(int value) {
            this.textId = value;
            return this;
        }

        @NonNull
        public final Builder setMediaId(int value) {
            this.mediaId = value;
            return this;
        }

        @NonNull
        public final Builder setIconId(int value) {
            this.iconId = value;
            return this;
        }

        @NonNull
        public final Builder setCallToActionId(int value) {
            this.callToActionId = value;
            return this;
        }

        @NonNull
        public final Builder setPrivacyId(int value) {
            this.privacyId = value;
            return this;
        }

        @NonNull
        public final Builder setSponsorId(int value) {
            this.sponsorId = value;
            return this;
        }

        @NonNull
        public final ViewBinder build() {
            return new ViewBinder(this);
        }

        /**
         * These static accessors read the builder's private fields, and the ViewBinder constructor
         * uses them to copy each value.
         */
        public static int getCallToActionId(Builder builder) {
            return builder.callToActionId;
        }

        public static int getPrivacyId(Builder builder) {
            return builder.privacyId;
        }

        public static int getSponsorId(Builder builder) {
            return builder.sponsorId;
        }

        public static int getMediaId(Builder builder) {
            return builder.mediaId;
        }

        public static View getMainView(Builder builder) {
            return builder.mainView;
        }

        public static int getTextId(Builder builder) {
            return builder.textId;
        }

        public static int getTitleId(Builder builder) {
            return builder.titleId;
        }

        public static int getIconId(Builder builder) {
            return builder.iconId;
        }

        public static int getLayoutId(Builder builder) {
            return builder.layoutId;
        }
    }
}
