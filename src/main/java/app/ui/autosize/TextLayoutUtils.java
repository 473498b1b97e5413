/*
 * Provides screen-size queries, dp-to-pixel conversion, and helpers that fill a LinearLayout with
 * text views. setText first substitutes one substring in the text, then either hands it to
 * addMultiLineText, which splits it and adds one justified view per piece, or adds a single plain
 * TextView. Both view factories share the same black 16sp styling, 10dp extra line spacing and a
 * full-width layout with a small top margin. Views are added only when the target is a
 * LinearLayout; any other view type is left untouched.
 */
package app.ui.autosize;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Size;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.m.codec.NativeStringDecoder;
import com.obtalio.textview.JustifiedTextView;

import app.crypto.strings.Base64DecryptKt;
import app.bitmap.util.AppLog2;

public class TextLayoutUtils {

    /**
     * Picks window metrics on API 30 and above and the real display size below that. A -1 in
     * either dimension yields (0, 0), as does a missing window manager in either helper.
     */
    public static Pair<Integer, Integer> getScreenSize(Context context) {
        Size size;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            size = getWindowSize(context);
        } else {
            size = getRealDisplaySize(context);
        }
        int displayWidth = size.getWidth();
        int displayHeight = size.getHeight();
        if (displayWidth != -1 && displayHeight != -1) {
            return new Pair<>(displayWidth, displayHeight);
        }
        return new Pair<>(0, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    public static Size getWindowSize(Context activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 16));
        if (wm != null) {
            WindowMetrics metrics = wm.getCurrentWindowMetrics();
            Rect insets = metrics.getBounds();
            return new Size(insets.width(), insets.height());
        }
        return new Size(0, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static Size getRealDisplaySize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Base64DecryptKt.decryptBase64(new byte[]{}, 228));
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            return new Size(point.x, point.y);
        }
        return new Size(0, 0);
    }

    /**
     * A null layout is ignored. The substitution runs only when the text contains the first
     * marker; text containing the second marker goes down the multi-line path, while null or empty
     * text goes to addPlainText.
     */
    public static void setText(String text, View layout) {
        if (layout == null) {
            return;
        }
        if (!TextUtils.isEmpty(text) && text.contains(NativeStringDecoder.decodeString(new byte[]{}, 117))) {
            text = text.replace(Base64DecryptKt.decryptBase64(new byte[]{}, 132), NativeStringDecoder.decodeString(new byte[]{}, 254));
        }
        if (!TextUtils.isEmpty(text) && text.contains(Base64DecryptKt.decryptBase64(new byte[]{}, 84))) {
            addMultiLineText(text, layout);
        } else {
            addPlainText(text, layout);
        }
    }

    /**
     * Despite the name, this adds a JustifiedTextView; for any non-LinearLayout parent nothing is
     * created.
     */
    private static void addAutoSizeText(String text, View layout) {
        if (layout instanceof LinearLayout) {
            JustifiedTextView textView = createAutoSizeTextView(((LinearLayout)layout).getContext());
            textView.setText(text);
            ((LinearLayout) layout).addView(textView);
        }
    }
    private static void addPlainText(String text, View layout) {
        if (layout instanceof LinearLayout) {
            TextView textView = createPlainTextView(((LinearLayout)layout).getContext());
            textView.setText(text);
            ((LinearLayout)layout).addView(textView);
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel for positive input: 14dp at density
     * 2.75 is 38.5, plus 0.5 gives 39.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Extra line spacing is 10dp converted to pixels with multiplier 1; setTextSize(16) is in
     * scaled pixels.
     */
    private static TextView createPlainTextView(Context context) {
        TextView textView = new TextView(context);
        textView.setLineSpacing(dpToPx(context, 10F), 1F);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(16);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixels, so this top margin of 4 does not scale with density.
        layoutParams.setMargins(0, 4, 0, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Normalizes the text, then splits it and adds one justified view per piece. If the text is
     * empty, lacks the delimiter, or splitting yields no pieces, a debug line is logged and the
     * whole text is added as a single view.
     */
    public static void addMultiLineText(String text, View layout) {
        if (layout == null) {
            return;
        }
        String tag;
        String info;
        if (!TextUtils.isEmpty(text) && text.contains(Base64DecryptKt.decryptBase64(new byte[]{}, 210))) {
            text = text.replace(Base64DecryptKt.decryptBase64(new byte[]{}, 222), Base64DecryptKt.decryptBase64(new byte[]{}, 253));
        }

        if (TextUtils.isEmpty(text) || !text.contains(NativeStringDecoder.decodeString(new byte[]{-0x64}, 19))) {
            tag = Base64DecryptKt.decryptBase64(new byte[]{}, 214);
            info = Base64DecryptKt.decryptBase64(new byte[]{}, 141);
        } else {
            // each part of the split text gets its own view
            String[] split = text.split(NativeStringDecoder.decodeString(new byte[]{}, 175));
            // split takes a regular expression and drops trailing empty strings but keeps leading
            // ones, so a leading delimiter adds an empty view.
            if (split != null && split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    String textItem = split[i];
                    addAutoSizeText(textItem, layout);
                }
                return;
            }
            tag = NativeStringDecoder.decodeString(new byte[]{}, 52);
            info = Base64DecryptKt.decryptBase64(new byte[]{}, 174);
        }
        AppLog2.debug2(tag, info);
        addAutoSizeText(text, layout);
    }

    /**
     * Same styling and layout parameters as createPlainTextView, but builds a JustifiedTextView
     * for the split pieces.
     */
    private static JustifiedTextView createAutoSizeTextView(Context context) {
        JustifiedTextView textView = new JustifiedTextView(context);
        textView.setLineSpacing(dpToPx(context, 10F), 1F);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(16);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 4, 0, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }
}
