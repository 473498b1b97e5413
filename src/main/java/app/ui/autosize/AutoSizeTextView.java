/*
 * Scales the text size of a TextView every time it is drawn so that the text's measured width fits
 * the width recorded during the last measure pass, clamped between a minimum and a maximum size.
 * Defaults for the minimum, maximum and a horizontal margin come from dp conversions and can be
 * overridden by styled attributes. onMeasure stores the usable width, so a measure pass must
 * precede drawing for the scaling to have a nonzero target.
 */
package app.ui.autosize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.dlsj.mfwfyjl.R;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;
import app.bitmap.util.AppLog2;

@SuppressLint("AppCompatCustomView")
public class AutoSizeTextView extends TextView {
    /**
     * These initial values are replaced in initAttributes, after which all three sizes hold
     * pixels.
     */
    private float minTextSize = 4.0F;

    private float maxTextSize = 10F;

    private float margin = 6.0F;

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * Defaults come from dpToPx, which rounds to whole pixels: at density 2 the minimum is 16, the
     * maximum 28 and the margin 12. Each attribute present in the XML overrides its default.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        minTextSize = TextLayoutUtils.dpToPx(context, 8);
        maxTextSize = TextLayoutUtils.dpToPx(context, 14);
        margin = TextLayoutUtils.dpToPx(context, 6);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.ot4, R.attr.nqa, R.attr.z4c});
            // getDimension indices are positions in the array passed above: 0 is the margin, 1 the
            // maximum, 2 the minimum.
            minTextSize = a.getDimension(2, minTextSize);
            maxTextSize = a.getDimension(1, maxTextSize);
            margin = a.getDimension(0, margin);
            a.recycle();
        }
    }

    /**
     * Assigned only in onMeasure, so it stays 0 until the first measure pass.
     */
    private int availableWidth;

    public AutoSizeTextView(Context context) {
        this(context, null);
        initAttributes(context, null);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public float getmMargin() {
        return this.margin;
    }

    public float getmMaxTextSize() {
        return this.maxTextSize;
    }

    public float getmMinTextSize() {
        return this.minTextSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float currentSize = getTextSize();
        Paint paint = getPaint();
        String text = getText().toString();
        String info;

        // shrink the text to the measured width, then clamp it to the min and max sizes
        float textWidth = (float) measureTextWidth(paint, text);
        // Scales the size by the ratio of available to measured width: at 40px with text 500px
        // wide and 300px available, 300 / (500 / 40) gives 24px.
        if (textWidth > ((float) this.availableWidth)) {
            currentSize = ((float) this.availableWidth) / (textWidth / currentSize);
        }
        float f = this.minTextSize;
        if (currentSize < f) {
            currentSize = f;
        }
        float f2 = this.maxTextSize;
        if (currentSize > f2) {
            currentSize = f2;
        }
        // Logs the size chosen for this frame and the current maximum.
        String tag;
        tag = NativeStringDecoder.decodeString(new byte[]{}, 107);
        info = tag + currentSize;
        AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 155), info);
        tag = Base64DecryptKt.decryptBase64(new byte[]{}, 23);
        info = tag + maxTextSize;
        AppLog2.info(Base64DecryptKt.decryptBase64(new byte[]{}, 245), info);
        // Applied in pixel units before super.onDraw so this frame is drawn at the new size.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec size whatever its mode: a 320px spec with a 6px margin leaves 314. A
        // margin wider than the spec makes this negative, so any text scales below zero and is
        // lifted to minTextSize.
        this.availableWidth = (int) (((float) MeasureSpec.getSize(widthMeasureSpec)) - this.margin);
    }

    /**
     * Sums per-character advances, each rounded up, so widths 3.2 and 4.0 give 8. Null or empty
     * text gives 0.
     */
    public int measureTextWidth(Paint paint, String str) {
        if (str == null || str.length() <= 0) {
            return 0;
        }
        int len = str.length();
        float[] widths = new float[len];
        paint.getTextWidths(str, widths);
        int textWidth = 0;
        for (int i = 0; i < len; i++) {
            textWidth += (int) Math.ceil((double) widths[i]);
        }
        return textWidth;
    }

    /**
     * Setters only store the value; it takes effect at the next onMeasure or onDraw.
     */
    public void setmMargin(float f) {
        this.margin = f;
    }

    public void setmMaxTextSize(float f) {
        this.maxTextSize = f;
    }

    public void setmMinTextSize(float f) {
        this.minTextSize = f;
    }
}
