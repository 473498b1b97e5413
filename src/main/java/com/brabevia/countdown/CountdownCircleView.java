/*
 * Draws a circular countdown made of a filled disc, a stroked arc growing clockwise from twelve
 * o'clock, and a centred block of text. start() runs a CountDownTimer whose ticks rewrite the
 * shared sweepAngle field and invalidate, so onDraw repaints from that field. When the timer
 * finishes, the arc is full and the listener's onFinish is called. The text layout built in the
 * constructor also sets the size in onMeasure when a dimension is not EXACTLY.
 */
package com.brabevia.countdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.dlsj.mfwfyjl.R;
import com.ads.headline.HeadlineAdAdapter;
import com.m.codec.NativeStringDecoder;

import app.bitmap.util.AppLog2;
import app.crypto.strings.Base64DecryptKt;

public class CountdownCircleView extends View {

    public final static String TAG = CountdownCircleView.class.getSimpleName();
    public Paint backgroundPaint, progressPaint;
    public int backgroundColor;
    public int progressColor;
    public String text;
    public float textSize;
    public int textColor;
    public StaticLayout textLayout;
    public float strokeWidth;
    public float sweepAngle = 0;
    /**
     * Read by the timer's length at start() and again by the progress formula on every tick.
     */
    public long durationMillis = 5000L;
    /**
     * Stays null until the first start(), and stop() dereferences it directly, so start() must
     * come first.
     */
    public CountDownTimer timer = null;
    public CountdownListener listener;

    public CountdownCircleView(Context context) {
        this(context, null);
    }

    public CountdownCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray indexes follow this array's order: 0 background colour, 1 progress
        // colour, 2 stroke width, 3 text, 4 text colour, 5 text size.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.circleBackgroundColor, R.attr.progressColor, R.attr.progressStrokeWidth, R.attr.countdownText, R.attr.countdownTextColor, R.attr.countdownTextSize});
        backgroundColor = a.getColor(0, 0x50555555);
        strokeWidth = a.getDimension(2, 15.0f);
        progressColor = a.getColor(1, 0xff6adbfe);
        text = a.getString(3);
        // Without a countdownText attribute a decoded constant is used, so text is never null when
        // it is measured below.
        if (text == null) {
            text = NativeStringDecoder.decodeString(new byte[]{}, 248);
        }
        textSize = a.getDimension(5, 50.0f);
        textColor = a.getColor(4, 0xffffffff);
        a.recycle();
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        // The wrap width is the measured width of the first half of the text, with an odd length
        // rounded up, so the StaticLayout breaks the text onto about two lines. A 4-character
        // string measures 2 characters, and a 5-character string measures 3.
        int textWidth = (int) textPaint.measureText(text.substring(0, (text.length() + 1) / 2));
        textLayout = new StaticLayout(
                text,
                textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL,
                1.0f, 0f,
                false
        );
    }

    /**
     * Each call restarts from zero and cancels any earlier timer, so only one timer updates
     * sweepAngle.
     */
    public void start() {
        if (listener != null) {
            AppLog2.debug2(HeadlineAdAdapter.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 78));
        }

        if (this.timer != null) {
            this.timer.cancel();
        }

        sweepAngle = 0;
        // Ticks arrive about every 50 ms on the thread that created the timer.
        timer = new CountDownTimer(durationMillis, 50) {
            @Override
            public void onTick(long l) {
                // The angle is the elapsed fraction times 360. With 5000 ms total and 3750 ms
                // left, (1250 / 5000) * 360 gives 90 degrees.
                sweepAngle = (((float) (durationMillis - l)) / durationMillis) * 360;
                Log.d(TAG, NativeStringDecoder.decodeString(new byte[]{}, 35) + sweepAngle);
                invalidate();
            }

            @Override
            public void onFinish() {
                // The last tick usually lands before the remaining time reaches zero, so the full
                // circle is set explicitly here.
                sweepAngle = 360;
                invalidate();
                if (listener != null) {
                    AppLog2.debug2(HeadlineAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 74));
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void stop() {
        timer.cancel();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The radius is half the smaller side, using integer division, so a size of 101 gives r =
        // 50.
        int size = Math.min(width, height);
        int cx = width / 2;
        int cy = height / 2;
        //draw progress ball
        float r = size / 2;
        canvas.drawCircle(cx, cy, r, backgroundPaint);

        // The rectangle is inset by half the stroke width so the stroke stays inside the disc. A
        // wide view centres the square horizontally across the full height, and a tall view
        // centres it vertically across the full width.
        RectF arcRect = width > height ? new RectF(
                cx - r + strokeWidth / 2f, 0 + strokeWidth / 2f,
                cx + r - strokeWidth / 2f, height - strokeWidth / 2f
        ) : new RectF(
                strokeWidth / 2f, cy - r + strokeWidth / 2f,
                width - strokeWidth / 2, cy - strokeWidth / 2 + r
        );
        //draw progress
        canvas.drawArc(arcRect, -90.0f, sweepAngle, false, progressPaint);
        // The CENTER-aligned paint draws around x = 0, so moving to cx centres the text
        // horizontally. Moving up by half the layout height centres the block vertically.
        canvas.translate(cx, cy - textLayout.getHeight() / 2);
        textLayout.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;
        //計算Width
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        //計算Height
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            //match_parent , accurate
            width = widthSize;
        } else {
            // AT_MOST and UNSPECIFIED both fall back to the text layout size and ignore the
            // offered size.
            width = textLayout.getWidth();
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            //match_parent , accurate
            height = heightSize;
        } else {
            height = textLayout.getHeight();
        }
        setMeasuredDimension(width, height);
    }

    public void setCountDownTimerListener(CountdownListener countDownTimerListener) {
        this.listener = countDownTimerListener;
    }

    public interface CountdownListener {
        void onProgress(long current);

        void onFinish();
    }
}
