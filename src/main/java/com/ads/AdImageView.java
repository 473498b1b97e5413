package com.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dlsj.mfwfyjl.R;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.toast.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class AdImageView extends AppCompatImageView {

    public int imageType;
    public String imageUrl = "";

    public final AtomicBoolean layoutLoaded = new AtomicBoolean(false);



    public AdImageView(@NonNull Context context) {
        super(context);
    }

    public AdImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int width = right - left;
        int height = bottom - top;

        if (TextUtils.isEmpty(imageUrl)){
            return;
        }

        if (layoutLoaded.compareAndSet(false, true)){
            int widthD, heightD;
            // Without a laid-out size, load at a 360x640 dp default
            if (width <= 0 && height <= 0){
                widthD = DensityUtils.dpToPx(getContext(), 360.0F);
                heightD = DensityUtils.dpToPx(getContext(), 640.0F);
            } else {
                widthD = Math.max(width, height);
                heightD = widthD;
            }

            RequestBuilder builder;
            if (imageType == 1){
                builder = Glide.with(this)
                        .asGif()
                        .load(imageUrl);
            } else {
                builder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this)
                        .load(imageUrl).centerCrop())
                        .dontAnimate())
                        .error(R.drawable.gdt_icon_image_empty);
            }

            ((RequestBuilder) builder
                    .override(widthD, heightD)).into(this);
        }

    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setImageUrl(String imageUrl) {
        if (!imageUrl.equals(this.imageUrl)){
            this.imageUrl = imageUrl;
            layoutLoaded.set(false);
            requestLayout();
        }
    }


}
