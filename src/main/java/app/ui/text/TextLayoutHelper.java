/*
 * Adds text rows to a LinearLayout and supplies screen-size and dp-to-px helpers. showText may
 * substitute text, then adds one plain TextView or hands off to addTextLines, which can split the
 * text and adds one StyledTextView per piece. getScreenSize picks the WindowMetrics or getRealSize
 * path by SDK level.
 */
package app.ui.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.hxr.widget.StyledTextView;
import app.crypto.strings.StringDecoder;

import app.common.codec.ByteStringDecoder;
import app.update.install.Logger;

/**
 * //处理文字页面布局
 */
public class TextLayoutHelper {
    /**
     * 添加单行文本（带样式）
     * @param textData
     * @param root
     */
    private static void addStyledLine(String textData, View root) {
        // Roots that are not a LinearLayout are ignored, so nothing is added and no error is
        // raised.
        if (root instanceof LinearLayout) {
            LinearLayout linear = (LinearLayout) root;
            Context context = linear.getContext();
            StyledTextView textView = createStyledTextView(context);
            textView.setText(textData);
            linear.addView(textView);
        }
    }

    /**
     * 添加普通文本
     * @param textData
     * @param root
     */
    private static void addPlainLine(String textData, View root) {
        if (root instanceof LinearLayout) {
            LinearLayout linear = (LinearLayout) root;
            Context context = linear.getContext();
            TextView textView = createTextView(context); //原生文字
            textView.setText(textData);
            linear.addView(textView);
        }
    }

    /**
     * 添加多行文本
     * @param input
     * @param root
     */
    public static void addTextLines(String input, View root) {
        if (root == null) {
            return;
        }
        // 按需替换文本片段
        if (!TextUtils.isEmpty(input) && input.contains(StringDecoder.decode(new byte[]{}, 203))) {
            input = input.replace(ByteStringDecoder.decode(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 81));
        }
        // 满足条件时拆分为多行逐行添加
        if (input.contains(StringDecoder.decode(new byte[]{}, 1))) {
            // String.split treats the decoded separator as a regular expression and drops trailing
            // empty pieces; each remaining piece, even an empty interior one, becomes its own
            // styled row.
            String[] split = input.split(ByteStringDecoder.decode(new byte[]{}, 93));
            // A zero-length result occurs when the input consists only of separator matches; then
            // the whole input is logged and added as one row.
            if (split != null && split.length > 0) {
                for (String line : split) {
                    addStyledLine(line, root);
                }
            } else {
                Logger.log(ByteStringDecoder.decode(new byte[]{}, 114), ByteStringDecoder.decode(new byte[]{}, 224));
                addStyledLine(input, root);
            }
        } else {
            // Without the split marker the input is added unsplit as one styled row.
            Logger.log(StringDecoder.decode(new byte[]{}, 62), StringDecoder.decode(new byte[]{}, 251));
            addStyledLine(input, root);
        }
    }

    /**
     * 获取屏幕尺寸
     *
     * @param context
     * @return Pair<width, height> 屏幕宽高（单位：像素），失败返回 (0, 0)
     */
    public static Pair<Integer, Integer> getScreenSize(Context context) {
        Size size;
        // Android 11（API 30）及以上使用WindowMetrics方案
        if (Build.VERSION.SDK_INT >= 30) {
            size = getCurrentWindowSize(context);
        }
        //Android 10及以下的原生方案（API 30以下）
        else {
            size = getRealScreenSize(context);
        }
        int width = size.getWidth();
        int height = size.getHeight();
        // Both helpers report failure as (0, 0), which passes through; only a -1 dimension is
        // remapped, e.g. (1080, -1) becomes (0, 0).
        return (width == -1 || height == -1) ? new Pair<>(0, 0 ) : new Pair<>(width, height);
    }

    /**
     * Android 11+ 现代方案：使用 WindowMetrics 获取当前窗口尺寸
     */
    @RequiresApi(api = 30)
    public static Size getCurrentWindowSize(Context context) {
        // A null WindowManager yields Size(0, 0) instead of throwing.
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 55));
        if (windowManager != null) {
            WindowMetrics metrics = windowManager.getCurrentWindowMetrics();
            Rect bounds = metrics.getBounds();
            return new Size(bounds.width(), bounds.height());
        }
        return new Size(0, 0);
    }

    /**
     * Android 10及以下原生方案：getRealSize
     * 条件：SDK_INT < API 30
     *
     * @return Size 屏幕宽高（像素），失败返回 (0, 0)
     */
    @RequiresApi(api = 21)
    public static Size getRealScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(ByteStringDecoder.decode(new byte[]{}, 72));
        if (windowManager != null) {
            Point point = new Point();
            // getRealSize reports the full display, including areas under system decorations such
            // as the navigation bar.
            windowManager.getDefaultDisplay().getRealSize(point);
            return new Size(point.x, point.y);
        }
        return new Size(0, 0);
    }

    public static void showText(String data, View root) {
        if (root == null) {
            return;
        }
        if (!TextUtils.isEmpty(data) && data.contains(ByteStringDecoder.decode(new byte[]{}, 99))) {
            data = data.replace(StringDecoder.decode(new byte[]{}, 236), StringDecoder.decode(new byte[]{}, 101));
        }
        // This marker is decoded separately from the one addTextLines checks before splitting, so
        // text sent there may still be added unsplit.
        if (!data.contains(ByteStringDecoder.decode(new byte[]{}, 98))) {
            // 普通文本
            addPlainLine(data, root);
        } else {
            //多行文本
            addTextLines(data, root);
        }
    }

    /**
     * 转dp为px
     * @param context
     * @param dp
     * @return
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to nearest: density 2.75 and 10dp
        // give 27.5 + 0.5 = 28.0, so 28px; density 1.5 gives 15.5, so 15px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 为普通文本,原生
     * @param context
     * @return
     */
    private static TextView createTextView(Context context) {
        TextView textView = new TextView(context);
        // 3. 设置参数
        textView.setLineSpacing(dpToPx(context, 10), 1.0f); // 转dp为px
        textView.setTextColor(Color.BLACK);//文字颜色
        // The one-argument setTextSize reads 16 as scaled pixels, so it follows the user's font
        // size setting.
        textView.setTextSize(16);//字体大小
        // 4. 设置布局参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // 宽度填满父容器
                ViewGroup.LayoutParams.WRAP_CONTENT  // 高度自适应
        );
        // Unlike the line spacing, this 4 does not go through dpToPx, so the gap shrinks
        // physically on denser screens.
        params.setMargins(0, 4, 0, 0); // 设置顶部外边距（单位：px）
        textView.setLayoutParams(params);
        return textView;
    }


    /**
     * 带样式的文字显示
     * @param context
     * @return
     */
    private static StyledTextView createStyledTextView(Context context) {
        // Configured exactly like createTextView; the two row kinds differ only in view class.
        StyledTextView textView = new StyledTextView(context);
        // 3. 设置参数
        textView.setLineSpacing(dpToPx(context, 10), 1.0f); // 转dp为px
        textView.setTextColor(Color.BLACK);//文字颜色
        textView.setTextSize(16);//字体大小
        // 4. 设置布局参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // 宽度填满父容器
                ViewGroup.LayoutParams.WRAP_CONTENT  // 高度自适应
        );
        params.setMargins(0, 4, 0, 0); // 设置顶部外边距（单位：px）
        textView.setLayoutParams(params);
        return textView;
    }
}
