/*
 * A mutable record of one native ad: its title, description, button text, package name, images,
 * logo, media view, extra info and callbacks. The values are stored in fields inherited from
 * AdContainer and read back through plain setters and getters. Callers fill it in with setters and
 * read it back later through the getters and overrides shown here. None of the setters validates
 * its input.
 */
package app.ads.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import ad.manager.core.AdRequest;

public class NativeAdInfo extends AdContainer {

    public NativeAdInfo(Context context, AdRequest adRequest) {
        // The context and request are handed to AdContainer, which owns the fields this class
        // reads and writes.
        super(context, adRequest);
    }

    public void setData(Object data) {
        // The payload is untyped; getData returns the same reference that was stored here.
        this.data = data;
    }

    public void setIconUrl(String mIconUrl) {
        this.mIconUrl = mIconUrl;
    }

    /**
     * Stores the map reference itself, so later changes to the caller's map are visible through
     * getExtInfo.
     */
    public void setExtInfo(HashMap mExtInfo) {
        this.extInfo = mExtInfo;
    }

    public Object getData() {
        return data;
    }

    public void addImageUrl(String image) {
        // Appends one URL to the inherited image list; calling it twice with the same URL adds it
        // twice.
        mImageList.add(image);
    }

    public void addImageUrls(List<String> images) {
        // Appends every URL in the given list to the image list, after any URLs already there.
        mImageList.addAll(images);
    }

    @Override
    public String getDesc() {
        return mDesc;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setButtonText(String mButtonText) {
        this.mButtonText = mButtonText;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * Stores the registrar callback in the inherited field; a later call replaces it.
     */
    public void setRegisterListener(AdContainer.AdRegistrar registerListener) {

        this.mRegisterListener = registerListener;
    }

    public AdContainer.AdEventListener getDownloadListener() {
        return mDownloadListener;
    }



    @Override
    public View getMediaView() {
        return mediaView;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public void setPackageName(String mPackageName) {
        this.mPackageName = mPackageName;
    }

    public HashMap getExtInfo() {
        return extInfo;
    }

    /**
     * The render type is stored as free text with no check against allowed values.
     */
    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    /**
     * Returns the media listener.
     */
    public AdContainer.MediaListener getMediaListener() {
        return mMediaListener;
    }

    /**
     * Stores the view reference; getMediaView returns this same view.
     */
    public void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    public void setRegisterViewClickListener(AdContainer.RegisterViewClickListener registerViewClickListener) {
        this.mRegisterViewClickListener = registerViewClickListener;
    }

    public void setRegisterViewListener(AdContainer.AdBindCallback registerViewListener) {
        this.mRegisterViewListener = registerViewListener;
    }

    @Override
    public String getButtonText() {
        return mButtonText;
    }

    public void setDesc(String mDesc) {
        this.mDesc = mDesc;
    }

    public void setLogoBitmap(Bitmap mLogoBitmap) {
        this.mLogoBitmap = mLogoBitmap;
    }

    /**
     * Returns the request held in the inherited mADParam field.
     */
    public AdRequest getAdParam(){
        return mADParam;
    }
}
