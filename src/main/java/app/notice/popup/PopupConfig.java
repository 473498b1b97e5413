/*
 * Holds one process-wide set of splash and notice settings and builds the splash view from them.
 * loadConfig runs once: it reads config text from a path kept in SettingsStore, or from assets
 * when nothing comes back, passes it twice through StringCodec.transform, parses the XML root's
 * child elements into configMap, and copies chosen entries into typed fields, with defaults for
 * missing ones. createView then reads those fields through getInstance() to lay out a background
 * image, centred text rows, an optional style icon and a footer. So loadConfig should run before
 * createView. applyWindowFlags and applyCutout adjust the Activity window that hosts the view.
 */
package app.notice.popup;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.ArrayMap;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.dlsj.mfwfyjl.R;
import com.hxr.pcwbm.AppInfo;
import com.oh.xbt.StringDecoder;
import com.pcwbm.bbpm.PropertyReader;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import app.settings.SettingsStore;
import app.crypto.cipher.AppContext;
import app.common.codec.ByteStringDecoder;
import app.core.format.builder.TextBuilder;
import app.tools.debug.DbInspector;
import app.ui.autosize.AutoSizeTextView;
import app.ui.autosize.TextLayoutUtils;
import app.ui.toast.DensityUtils;
import app.ui.dialog.prompt.UpdateDialog;
import app.update.install.ConfigFileReader;
import app.update.install.Logger;
import app.update.install.ScreenMetrics;
import app.update.install.StringCodec;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Mutable singleton: every getInstance() call inside the class returns this same object, so code
 * that reads through getInstance() and code that reads this see the same fields.
 */
public class PopupConfig {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static PopupConfig instance;

    /**
     * Filled by loadConfig from a split config entry, or set to an empty array when the guard
     * entry is missing. It stays null when the guard entry exists but the list entry is empty, or
     * when loading stops before that point.
     */
    private String[] urls;
    /**
     * Public and also assigned through setStringList, which passes the same list to
     * Logger.setTags; writing the field directly skips that hand-off.
     */
    public List<String> stringList;
    /**
     * Raw map from tag name to text content for each element child of the XML root. Later elements
     * with the same tag overwrite earlier ones. getConfigValue, hasKey and getValue all read this
     * map.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private ArrayMap<String, String> configMap = new ArrayMap<>();
    private String line1;
    private String imagePath;
    private String line3;
    private boolean isCenter = false;
    private boolean isTall = false;
    private String hint;
    private String linkUrl;
    private boolean isAutoClose = true;
    private int updateType;
    private boolean isMarquee = true;
    private boolean showLogo = true;
    private boolean fullScreen = false;
    private boolean isOpaque = false;
    private boolean showBack = true;
    private boolean isHidden = false;
    private boolean skippable = true;
    /**
     * loadConfig stores 3000 (3 * 1000) here when its config entry is missing or empty.
     */
    private int delay;
    /**
     * Starts at 1000. loadConfig passes the current value as the default, so a missing entry keeps
     * 1000.
     */
    private int timeout = 1000;
    private int topMargin;
    private int iconSpacing;
    /**
     * Set by createView from TextLayoutUtils.getScreenSize. buildLayoutParams divides by this
     * boxed value, so calling it before createView would unbox null and throw.
     */
    private Integer screenWidth;
    private Integer screenHeight;
    private boolean offline;
    /**
     * loadConfig defaults this to -1 when the entry is empty.
     */
    private int iconSize;
    private String extra;
    private boolean isNotice = false;
    private boolean isEnabled = true;
    /**
     * Set before any parsing happens, so a load that fails partway is not retried on a later call.
     */
    private boolean isLoaded = false;
    private String buttonText;
    private boolean isCustom = false;
    private boolean isFlag = false;
    private String line4;
    /**
     * ARGB value produced by parseHex, Color.BLACK when the entry is empty; createView applies it
     * to every text row.
     */
    private int textColor;
    private String line3Extra;
    private boolean isDark = false;
    /**
     * -1 means createView keeps its 30dp bottom margin for the text column. Any other value is
     * used directly as that margin in pixels.
     */
    private int layoutType;
    private boolean isDarkFlag = false;
    private String hintText = "";
    private String note;
    private String titleConfig = "";
    private boolean footerHidden = false;
    private String description;
    private String subtitle = "";
    private boolean done;

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private PopupConfig() {
    }

    public static PopupConfig getInstance() {
        if (instance == null) {
            instance = new PopupConfig();
        }
        return instance;
    }

    /**
     * Public entry point that hands straight to startBrowser.
     */
    public static void openUrl(Activity context, String url) {
        startBrowser(context, url);
    }

    /**
     * Builds an Intent whose action comes from ByteStringDecoder and whose data is the parsed url,
     * then sets the same data a second time. The intent is started only when context is non-null;
     * otherwise the call does nothing. Uri.parse throws on a null url.
     */
    private static void startBrowser(Activity context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(ByteStringDecoder.decode(new byte[]{}, 169), uri);
        intent.setData(Uri.parse(url));
        if (context != null) {
            context.startActivity(intent);
        }
    }

    public String getLine3() {
        return line3;
    }

    /**
     * Does nothing unless skippable is set. Otherwise it makes the window fullscreen, applies the
     * cutout mode only when showBack is also set, and hides the system bars. Call it on an
     * Activity whose window already exists, since it uses getWindow().
     */
    public void applyWindowFlags(Activity activity) {
        if (getInstance().isSkippable()) {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (getInstance().isShowBack()) {
                applyCutout(activity);
            }
            hideSystemUi(activity);
        }
    }

    /**
     * The LAYOUT_* flags let content lay out under the status and navigation bars.
     * IMMERSIVE_STICKY keeps the bars hidden and lets a swipe show them only for a moment.
     */
    public void hideSystemUi(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Runs only on API 28 and above, where layoutInDisplayCutoutMode exists. It passes the shorter
     * side first to ScreenMetrics.calcRatio (a 1080x2400 portrait screen passes 1080, 2400), logs
     * the result, and lets the window extend into short-edge cutouts only when that ratio is below
     * 0.8.
     */
    public void applyCutout(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            int screenPxWidth = activity.getResources().getDisplayMetrics().widthPixels;
            int screenPxHeight = activity.getResources().getDisplayMetrics().heightPixels;
            StringBuilder sizeBuilder = new StringBuilder();
            TextBuilder.appendInt(new byte[]{}, 228, sizeBuilder, screenPxWidth);
            String sizeLog = TextBuilder.finishWithInt(new byte[]{}, 6, sizeBuilder, screenPxHeight);
            Logger.i(ByteStringDecoder.decode(new byte[]{}, 200), sizeLog);
            double mRatio;
            if (screenPxWidth < screenPxHeight) {
                mRatio = ScreenMetrics.calcRatio(screenPxWidth, screenPxHeight, 1);
            } else {
                mRatio = ScreenMetrics.calcRatio(screenPxHeight, screenPxWidth, 1);
            }
            String ratioLog = StringDecoder.decode(new byte[]{}, 201) + mRatio;
            Logger.i(ByteStringDecoder.decode(new byte[]{}, 178), ratioLog);
            if (mRatio < 0.8) {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                activity.getWindow().setAttributes(lp);
            }
        }
    }

    /**
     * Delegates to the UpdateDialog shared instance; getSelectedText falls back to this value when
     * the property it reads is empty.
     */
    public String getUpdateUrl() {
        return UpdateDialog.getSharedInstance().getUrl();
    }

    /**
     * Idempotent, because the isLoaded check returns at once on every call after the first,
     * whatever the first call's outcome was.
     */
    public void loadConfig(Context context) {
        if (isLoaded) {
            return;
        }
        isLoaded = true;
        // Any exception from reading, parsing or number conversion is caught at the end of this
        // block. Every setter after the failing point is then skipped, and those fields keep their
        // initial values.
        try {
            // The config path is stored in SettingsStore under a key from ByteStringDecoder;
            // ConfigFileReader uses that path to produce the text.
            String filePath = SettingsStore.getInstance().getValue(ByteStringDecoder.decode(new byte[]{}, 156));
            String result = ConfigFileReader.readConfig(context, filePath);

            InputStream inputStream3;
            // Source order: non-empty text from ConfigFileReader first; then the default asset,
            // when the stored path is empty or equals a fixed string; otherwise the stored path,
            // opened as an asset.
            if (!TextUtils.isEmpty(result)) {
                try {
                    // The text goes through StringCodec.transform twice, the second pass taking
                    // the first pass's output as a String. The result is encoded with a named
                    // charset for the XML parser.
                    String decodedString1 = new String(StringCodec.transform(result));
                    String decodedString2 = new String(StringCodec.transform(decodedString1));
                    inputStream3 = new ByteArrayInputStream(
                            decodedString2.getBytes(StringDecoder.decode(new byte[]{}, 28)));
                } catch (Throwable throwable) {
                    // If either transform throws, the raw text from ConfigFileReader is parsed
                    // as-is instead, so plain XML config still loads.
                    inputStream3 = new ByteArrayInputStream(result.getBytes(StringDecoder.decode(new byte[]{}, 26)));
                }
            } else if (TextUtils.isEmpty(filePath) || filePath.equals(StringDecoder.decode(new byte[]{}, 174))) {
                // Unlike the other two branches, the default asset is handed to the parser
                // directly, without the transform passes.
                inputStream3 = context.getAssets().open(ByteStringDecoder.decode(new byte[]{}, 114));
            } else {
                InputStreamReader inputStreamReader = new InputStreamReader(context.getAssets().open(filePath));
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuffer stringBuffer = new StringBuffer();
                String str;
                // readLine drops line terminators, so the lines are joined with nothing between
                // them before the two transform passes.
                while ((str = bufferedReader.readLine()) != null) {
                    stringBuffer.append(str);
                }
                bufferedReader.close();
                String decodedString1 = new String(StringCodec.transform(stringBuffer.toString()));
                String decodedString2 = new String(StringCodec.transform(decodedString1));
                Logger.i(StringDecoder.decode(new byte[]{}, 183),
                        ByteStringDecoder.decode(new byte[]{}, 232) + decodedString2);
                inputStream3 = new ByteArrayInputStream(
                        decodedString2.getBytes(ByteStringDecoder.decode(new byte[]{}, 231)));
            }

            // Rejecting DOCTYPE declarations stops the parser from expanding entities defined
            // inside the config.
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // A parser that lacks this feature throws ParserConfigurationException; that is
                // ignored, and parsing goes on with default settings.
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
                // the platform parser does not support this feature
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(inputStream3);
            Element root = document.getDocumentElement();
            if (root == null) {
                return;
            }
            // Only direct element children of the root are read. Text, comments and deeper nesting
            // are flattened, since getTextContent joins all descendant text of an element.
            NodeList childNodes = root.getChildNodes();
            if (null != childNodes) {
                for (int i = 0; i < childNodes.getLength(); i++) {
                    Node node = childNodes.item(i);
                    if (node.getNodeType() == Node.ELEMENT_NODE) {
                        getConfigMap().put(node.getNodeName(), node.getTextContent());
                    }
                }
            }

            // The build-type check sets isHidden first. Because the hidden entry below uses
            // isHidden as its default, an empty entry keeps this result and a non-empty one
            // overrides it.
            if (AppInfo.getBuildType().equalsIgnoreCase(ByteStringDecoder.decode(new byte[]{}, 231))) {
                isHidden = true;
            }
            // The update type is 0 only when the entry equals the comparison string, ignoring
            // case. A missing or empty entry, or any other value, gives 1.
            int type = !getConfigValue(StringDecoder.decode(new byte[]{}, 246), "")
                    .equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 47)) ? 1 : 0;
            setUpdateType(type);
            // Each boolean setter passes the field's current value as the default, so an entry
            // that is missing or empty leaves the initial value unchanged.
            setCenter(parseBool(getConfigValue(ByteStringDecoder.decode(new byte[]{}, 189), ""), isCenter));
            setLine1(getConfigValue(StringDecoder.decode(new byte[]{}, 204), ""));
            setImagePath(getConfigValue(StringDecoder.decode(new byte[]{}, 89), ""));
            setHint(getConfigValue(StringDecoder.decode(new byte[]{}, 57), ""));
            setAutoClose(parseBool(getConfigValue(StringDecoder.decode(new byte[]{}, 73), ""), isAutoClose));
            setMarquee(parseBool(getConfigValue(ByteStringDecoder.decode(new byte[]{}, 101), ""), isMarquee));
            setShowLogo(parseBool(getConfigValue(ByteStringDecoder.decode(new byte[]{}, 40), ""), showLogo));
            setFullScreen(parseBool(getConfigValue(StringDecoder.decode(new byte[]{}, 164), ""), fullScreen));
            setOpaque(parseBool(getConfigValue(ByteStringDecoder.decode(new byte[]{}, 233), ""), isOpaque));
            setShowBack(parseBool(getConfigValue(ByteStringDecoder.decode(new byte[]{}, 207), ""), showBack));
            setHidden(parseBool(getConfigValue(ByteStringDecoder.decode(new byte[]{}, 177), ""), isHidden));
            setSkippable(parseBool(getConfigValue(StringDecoder.decode(new byte[]{}, 58), ""), skippable));
            // parseInt throws NumberFormatException on text that is not a number, such as "3s".
            // That ends the whole load at this line through the outer catch.
            setDelay(parseInt(getConfigValue(ByteStringDecoder.decode(new byte[]{}, 136), ""), 3 * 1000));
            setTimeout(parseInt(getConfigValue(ByteStringDecoder.decode(new byte[]{}, 143), ""),
                    getInstance().getTimeout()));
            setTopMargin(parseInt(getConfigValue(StringDecoder.decode(new byte[]{}, 67), ""), 0));
            setIconSpacing(parseInt(getConfigValue(StringDecoder.decode(new byte[]{}, 3), ""), 0));
            setIconSize(parseInt(getConfigValue(ByteStringDecoder.decode(new byte[]{}, 15), ""), -1));
            setOffline(parseBool(getConfigValue(StringDecoder.decode(new byte[]{}, 144), ""), false));
            setNotice(parseBool(getConfigValue(StringDecoder.decode(new byte[]{}, 104), ""), isNotice));
            setEnabled(parseBool(getConfigValue(ByteStringDecoder.decode(new byte[]{}, 43), ""), isEnabled));
            setButtonText(getConfigValue(ByteStringDecoder.decode(new byte[]{}, 50), ""));
            setLine3(getConfigValue(StringDecoder.decode(new byte[]{}, 205), ""));
            setLine4(getConfigValue(ByteStringDecoder.decode(new byte[]{}, 49), ""));
            setLine3Extra(getConfigValue(ByteStringDecoder.decode(new byte[]{}, 171), ""));
            setNote(getConfigValue(StringDecoder.decode(new byte[]{}, 139), ""));
            setDescription(getConfigValue(ByteStringDecoder.decode(new byte[]{}, 40), ""));
            setExtra(getConfigValue(ByteStringDecoder.decode(new byte[]{}, 231), ""));
            // The colour entry is read as hex digits without a prefix; see parseHex for how
            // eight-digit values become ARGB.
            setTextColor(parseHex(getConfigValue(ByteStringDecoder.decode(new byte[]{}, 140), ""), Color.BLACK));
            setLayoutType(parseInt(getConfigValue(ByteStringDecoder.decode(new byte[]{}, 93), ""), -1));
            setCustom(parseBool(getConfigValue(ByteStringDecoder.decode(new byte[]{}, 22), ""), isCustom));
            setFlag(parseBool(getConfigValue(ByteStringDecoder.decode(new byte[]{}, 225), ""), isFlag));
            setDarkMode(parseBool(getConfigValue(StringDecoder.decode(new byte[]{}, 48), ""), isDarkFlag));
            setDark(parseBool(getConfigValue(StringDecoder.decode(new byte[]{}, 201), ""), isDark));
            setTitleConfig(getConfigValue(StringDecoder.decode(new byte[]{}, 139), ""));
            setHintText(getConfigValue(StringDecoder.decode(new byte[]{}, 149), ""));
            setStyleType(parseInt(getConfigValue(ByteStringDecoder.decode(new byte[]{}, 196), ""), 0));
            setPlaceholder(getConfigValue(ByteStringDecoder.decode(new byte[]{}, 135), ""));
            setSubtitle(getConfigValue(ByteStringDecoder.decode(new byte[]{}, 130), ""));
            setLinkUrl(getConfigValue(ByteStringDecoder.decode(new byte[]{}, 214), ""));

            // String.split takes a regular expression and returns one empty element for empty
            // input, so a missing list entry gives a list holding a single empty string.
            String userList = getConfigValue(ByteStringDecoder.decode(new byte[]{}, 137), "");
            if (userList != null) {
                String[] currentUsers = getConfigValue(StringDecoder.decode(new byte[]{}, 154), "")
                        .split(ByteStringDecoder.decode(new byte[]{}, 79));
                if (currentUsers != null && currentUsers.length > 0) {
                    List<String> totalList = new ArrayList<>();
                    for (int i = 0; i < currentUsers.length; i++) {
                        totalList.add(currentUsers[i]);
                    }
                    setStringList(totalList);
                }
            }
            // The guard entry is looked up with a null default, so only a truly absent or
            // null-valued entry takes the else branch and clears urls.
            String str = getConfigValue(StringDecoder.decode(new byte[]{}, 119), null);
            if (str != null) {
                String s = getConfigValue(ByteStringDecoder.decode(new byte[]{}, 25), "");
                if (!TextUtils.isEmpty(s)) {
                    // Split as a regular expression; this runs only when the list entry is
                    // non-empty.
                    String[] splitArr = s.split(ByteStringDecoder.decode(new byte[]{}, 50));
                    setUrls(splitArr);
                }
            } else {
                setUrls(new String[]{});
            }

        } catch (Exception e) {
        }
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setUrls(String[] urls) {
        this.urls = urls;
    }

    public List<String> getStringList() {
        return stringList;
    }

    /**
     * Also passes the list to Logger.setTags, so Logger works with the same list object that this
     * class holds.
     */
    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
        Logger.setTags(stringList);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isMarquee() {
        return isMarquee;
    }

    public void setMarquee(boolean marquee) {
        isMarquee = marquee;
    }

    public boolean isShowLogo() {
        return showLogo;
    }

    public void setShowLogo(boolean isShowLogo) {
        this.showLogo = isShowLogo;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPlaceholder(String str) {
    }

    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
    }

    public boolean isShowBack() {
        return showBack;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public boolean isAutoClose() {
        return isAutoClose;
    }

    public void setAutoClose(boolean autoClose) {
        isAutoClose = autoClose;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getDelay() {
        return delay;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    public boolean isOpaque() {
        return isOpaque;
    }

    public void setOpaque(boolean opaque) {
        isOpaque = opaque;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setLine3(String line3) {
        this.line3 = line3;
    }

    public void setLine3Extra(String line3Extra) {
        this.line3Extra = line3Extra;
    }

    public String getLine3Extra() {
        return line3Extra;
    }

    public void setLine4(String line4) {
        this.line4 = line4;
    }

    public void setTall(boolean isTall) {
        this.isTall = isTall;
    }

    public void setDark(boolean dark) {
        isDark = dark;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isTall() {
        return isTall;
    }

    public boolean isDark() {
        return isDark;
    }

    public void setDarkMode(boolean darkMode) {
        isDarkFlag = darkMode;
    }

    public boolean isDarkMode() {
        return isDarkFlag;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public boolean isOffline() {
        return offline;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getIconSpacing() {
        return iconSpacing;
    }

    public int getIconSize() {
        return iconSize;
    }

    public String getLine4() {
        return line4;
    }

    public String getLine1() {
        return line1;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public ArrayMap<String, String> getConfigMap() {
        return configMap;
    }

    public void setConfigMap(ArrayMap<String, String> configMap) {
        this.configMap = configMap;
    }

    public boolean isCenter() {
        return isCenter;
    }

    public void setCenter(boolean center) {
        isCenter = center;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setStyleType(int styleType) {
    }

    /**
     * The style type comes from PropertyReader, not from configMap. An empty property falls back
     * to UpdateDialog's default, and a non-numeric one throws NumberFormatException to the caller.
     */
    public int getStyleType() {
        String value = PropertyReader.read(StringDecoder.decode(new byte[]{}, 73));
        return TextUtils.isEmpty(value) ? UpdateDialog.getSharedInstance().getDefaultStyleType()
                : Integer.parseInt(value);
    }

    public String[] getUrls() {
        return urls;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setCustom(boolean isCustom) {
        this.isCustom = isCustom;
    }

    /**
     * Empty or null text returns def. Anything else goes to Integer.parseInt, so "abc" or
     * "99999999999" throws instead of falling back.
     */
    private int parseInt(String val, int def) {
        if (!TextUtils.isEmpty(val)) {
            return Integer.parseInt(val);
        }
        return def;
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any case. Any other non-empty text, such
     * as "1" or "yes", gives false rather than def.
     */
    private boolean parseBool(String val, boolean def) {
        if (!TextUtils.isEmpty(val)) {
            return Boolean.parseBoolean(val);
        }
        return def;
    }

    public void setTopMargin(int mConfigtopMargin) {
        this.topMargin = mConfigtopMargin;
    }

    public void setIconSpacing(int successCount) {
        this.iconSpacing = successCount;
    }

    public void setIconSize(int mNoticeIcon) {
        this.iconSize = mNoticeIcon;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public void setNotice(boolean isNotice) {
        this.isNotice = isNotice;
    }

    public boolean isNoticeEnabled() {
        return isNotice;
    }

    /**
     * Returns def for a key that is missing or maps to null. A present empty string comes back as
     * "", so callers that pass "" cannot tell empty from missing.
     */
    private String getConfigValue(String key, String def) {
        if (getConfigMap().containsKey(key) && getConfigMap().get(key) != null) {
            return getConfigMap().get(key);
        }
        return def;
    }

    /**
     * True only when the key is present with a non-null value, which matches the test
     * getConfigValue uses.
     */
    public boolean hasKey(String key) {
        if (getConfigMap().containsKey(key)
                && getConfigMap().get(key) != null) {
            return true;
        }
        return false;
    }

    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public boolean isCustomEnabled() {
        return isCustom;
    }

    public boolean isFlagEnabled() {
        return isFlag;
    }

    public void setFlag(boolean isTitle) {
        isFlag = isTitle;
    }

    /**
     * Chooses the dialog text for a style type. When type is 2 and the preset from getStyleType is
     * not 2, it returns the y7m string resource at once. Otherwise it reads a property, falls back
     * to getUpdateUrl when that is empty, and only for type 2 falls back again to y7m. Example:
     * type 1 with an empty property and an empty update URL returns "", so the icon click shows no
     * dialog.
     */
    public String getSelectedText(Context context, int type) {
        int presetType = PopupConfig.getInstance().getStyleType();
        StringBuilder typeBuilder = new StringBuilder();
        TextBuilder.appendNumber(new byte[]{}, 252, typeBuilder, type);
        String typeLog = TextBuilder.buildWithInt(new byte[]{}, 45, typeBuilder, presetType);
        Logger.v(ByteStringDecoder.decode(new byte[]{}, 40), typeLog);
        String specialValue;
        if (type != 2 || presetType == type) {
            specialValue = PropertyReader.read(StringDecoder.decode(new byte[]{}, 171));
            StringBuilder flagBuilder = new StringBuilder();
            String flagLog = TextBuilder.buildWithText(new byte[]{}, 162, flagBuilder, specialValue);
            Logger.v(ByteStringDecoder.decode(new byte[]{}, 81), flagLog);
            if (TextUtils.isEmpty(specialValue)) {
                specialValue = getInstance().getUpdateUrl();
            }
            StringBuilder valueBuilder = new StringBuilder();
            String valueLog = TextBuilder.finishWithText(new byte[]{}, 54, valueBuilder, specialValue);
            Logger.v(StringDecoder.decode(new byte[]{}, 177), valueLog);
            if (type == 2 && TextUtils.isEmpty(specialValue)) {
                specialValue = context.getResources().getString(R.string.y7m);
            }
        } else {
            specialValue = context.getResources().getString(R.string.y7m);
        }
        StringBuilder resultBuilder = new StringBuilder();
        String resultLog = TextBuilder.finishWithText(new byte[]{}, 168, resultBuilder, specialValue);
        Logger.v(StringDecoder.decode(new byte[]{}, 47), resultLog);
        return specialValue;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int type) {
        this.layoutType = type;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public String getHintText() {
        return hintText;
    }

    /**
     * Returns "" for a missing key, but a key mapped to null returns null, because this checks
     * only containsKey.
     */
    public String getValue(String key) {
        if (getConfigMap() != null && getConfigMap().containsKey(key)) {
            return getConfigMap().get(key);
        }
        return "";
    }

    public boolean isFooterHidden() {
        return footerHidden;
    }

    public void setFooterHidden(boolean footerHidden) {
        this.footerHidden = footerHidden;
    }

    /**
     * Long.parseLong reads base-16 digits and the cast keeps the low 32 bits, so "FFFF0000"
     * becomes opaque red (0xFFFF0000) even though it exceeds int range. A leading "#" or "0x"
     * throws NumberFormatException.
     */
    private int parseHex(String value, int def) {
        if (!TextUtils.isEmpty(value)) {
            return (int) Long.parseLong(value, 16);
        }
        return def;
    }

    public void setTitleConfig(String val) {
        titleConfig = val;
    }

    public String getTitleConfig() {
        return titleConfig;
    }

    /**
     * Places the icon either absolutely or in the column. A config value split into exactly two
     * digit-only parts gives left and top percentages, and buildLayoutParams turns them into
     * margins in the FrameLayout. Otherwise the icon is added to the LinearLayout, centred, with a
     * 20dp bottom margin.
     */
    private void addIconToLayout(FrameLayout layout, LinearLayout linear, ImageView icon, int width, int height) {
        int top = 0;
        int left = 0;
        boolean useLayoutParam = false;
        String yRatioS = getInstance().getValue(StringDecoder.decode(new byte[]{}, 185));
        if (!TextUtils.isEmpty(yRatioS)) {
            String[] yRatios = yRatioS.split(ByteStringDecoder.decode(new byte[]{}, 146));
            // isDigitsOnly accepts an empty string and rejects signs and decimals, so a value like
            // "-5" uses the fallback placement.
            if (yRatios.length == 2 && TextUtils.isDigitsOnly(yRatios[0]) && TextUtils.isDigitsOnly(yRatios[1])) {
                try {
                    left = Integer.parseInt(yRatios[0]);
                    top = Integer.parseInt(yRatios[1]);
                    useLayoutParam = true;
                } catch (Exception e) {
                    Logger.d(ByteStringDecoder.decode(new byte[]{}, 2), StringDecoder.decode(new byte[]{}, 133) + e);
                }
            }
        }
        // A null frame also forces the column placement, even when both percentages parsed.
        if (useLayoutParam && layout != null) {
            Logger.d(StringDecoder.decode(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 228));
            layout.addView(icon, buildLayoutParams(left, top, width, height));
        } else {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    width, height);
            linearParams.bottomMargin = DensityUtils.dpToPx(AppContext.INSTANCE.contextOf(), 20f);
            linearParams.gravity = Gravity.CENTER_HORIZONTAL;
            linear.addView(icon, linearParams);
        }
    }

    /**
     * LinkMovementMethod must be set, or the span will not receive clicks. The span starts 8
     * characters past where a marker string from ByteStringDecoder appears and runs to the end. A
     * missing marker makes indexOf return -1, so the span starts at index 7, and a start beyond
     * the text length makes setSpan throw.
     */
    private void setLinkText(AutoSizeTextView textView, String displayText, String linkText, int textColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(displayText);

        LinkSpan clickSpan = new LinkSpan(this, linkText, textColor);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        builder.setSpan(
                clickSpan,
                displayText.indexOf(ByteStringDecoder.decode(new byte[]{}, 132)) + 8,
                displayText.length(),
                0);
        textView.setText(builder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Builds a one-line AutoSizeTextView with the same settings as the rows in createView. It
     * returns the view together with displayText, padded on both sides when linkText is wider. The
     * caller must set the view's text itself.
     */
    private Pair<AutoSizeTextView, String> createTitleView(
            final Context context,
            String displayText,
            String linkText,
            final int textSize) {

        final AutoSizeTextView view;
        {
            view = new AutoSizeTextView(context);
            view.setMaxLines(1);

            view.setGravity(Gravity.CENTER);
            view.setTextColor(context.getResources().getColor(android.R.color.black));
            view.setmMaxTextSize(DensityUtils.dpToPx(context, 14f));
            view.setmMinTextSize(DensityUtils.dpToPx(context, 8f));
            view.setmMargin(DensityUtils.dpToPx(context, 6f));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            // The posted runnable sets the view to VISIBLE 100ms later, after the caller has
            // finished configuring it.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.VISIBLE);
                }
            }, 100);
        }

        // Width units: ASCII letters and digits count 0.5 and every other character counts 1.
        // Example: "AB12" counts 2; with a 7-character linkText, diff = (int)((7 - 2) / 2 + 1) =
        // 3, so three pad strings go on each side.
        if (!TextUtils.isEmpty(displayText)) {
            // ASCII letters and digits count as half a character width
            float count = 0;
            final int len = displayText.length();
            for (int i = len; --i >= 0; ) {
                char next = displayText.charAt(i);
                if (!((Character.isDigit(next)
                        || ('A' <= next && next <= 'Z')
                        || ('a' <= next && next <= 'z')))) {
                    count++;
                } else {
                    count += 0.5;
                }
            }
            // linkText is only dereferenced here, so a null linkText with non-empty displayText
            // throws NullPointerException.
            if (linkText.length() > count) {
                int diff = (int) ((linkText.length() - count) / 2 + 1);
                if (diff > 0) {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < diff; i++) {
                        buffer.append(StringDecoder.decode(new byte[]{}, 162));
                    }
                    String addSpace = buffer.toString();
                    displayText = addSpace + displayText + addSpace;
                }
            }
        }
        return new Pair<AutoSizeTextView, String>(view, displayText);
    }

    /**
     * Same as createView with the icon allowed; whether the icon shows still depends on
     * getStyleType.
     */
    public View createSimpleView(Context ctx, boolean hasBgPicture) {
        return createView(ctx, hasBgPicture, true);
    }

    /**
     * Returns one of four results. With hasBgPicture set, a bare black full-screen ImageView. When
     * the full-screen flag is set, null. When a named layout exists, that layout unpopulated.
     * Otherwise the z19 layout filled with the image, the notice rows and the footer. Every
     * non-null result gets the corner-tap listener.
     */
    public View createView(Context ctx, boolean hasBgPicture, boolean hasIcon) {

        // These fields must be set before addIconToLayout runs further down, because
        // buildLayoutParams divides by them.
        Pair<Integer, Integer> result = TextLayoutUtils.getScreenSize(ctx);
        screenWidth = result.first;
        screenHeight = result.second;

        String screenSize = StringDecoder.decode(new byte[]{}, 29) + screenWidth
                + ByteStringDecoder.decode(new byte[]{}, 224) + screenHeight;
        Logger.i(StringDecoder.decode(new byte[]{}, 164), screenSize);

        View view = null;

        // This branch adds no image, text or footer. The ImageView is FIT_XY with a black
        // background, ready for the caller to set a picture.
        if (hasBgPicture) {
            ViewGroup.LayoutParams layoutParamsFullScreen = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView mSimulatorImage = new ImageView(ctx);
            view = mSimulatorImage;
            mSimulatorImage.setScaleType(ImageView.ScaleType.FIT_XY);
            mSimulatorImage.setLayoutParams(layoutParamsFullScreen);
            mSimulatorImage.setBackgroundColor(Color.BLACK);

        } else if (!getInstance().isFullScreen()) {
            // Only three strings are mapped to a scale type; any other value keeps the FIT_XY
            // default.
            String scaleType = ScreenMetrics.getScaleType(ctx,
                    ByteStringDecoder.decode(new byte[]{}, 179));
            ImageView.ScaleType type = ImageView.ScaleType.FIT_XY;
            if (scaleType.equals(ByteStringDecoder.decode(new byte[]{}, 224))) {
                type = ImageView.ScaleType.FIT_CENTER;
            } else if (scaleType.equals(ByteStringDecoder.decode(new byte[]{}, 92))) {
                type = ImageView.ScaleType.FIT_XY;
            } else if (scaleType.equals(ByteStringDecoder.decode(new byte[]{}, 39))) {
                type = ImageView.ScaleType.CENTER_CROP;
            }

            Resources resources = ctx.getResources();
            String packageName = ctx.getPackageName();

            // getIdentifier returns 0 when the app package has no resource with that name and
            // type. A positive id inflates that layout as-is, skipping the image, the notice rows
            // and the footer below.
            int classID = resources.getIdentifier(
                    StringDecoder.decode(new byte[]{}, 75),
                    ByteStringDecoder.decode(new byte[]{}, 230),
                    packageName);

            if (classID > 0) {
                view = View.inflate(ctx, classID, null);
            } else {
                view = View.inflate(ctx, R.layout.z19, null);
                ImageView mSimulatorImage = view.findViewById(R.id.xgx);
                mSimulatorImage.setScaleType(type);
                // Only FIT_XY is forced to fill the parent frame; the other scale types keep the
                // layout's own parameters.
                if (type == ImageView.ScaleType.FIT_XY) {
                    mSimulatorImage.setLayoutParams(new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
                }

                // A configured image path is opened as an asset. On IOException the error is
                // printed and the layout's own image stays in place.
                String imagePath = getInstance().getImagePath();
                if (!TextUtils.isEmpty(imagePath)) {
                    try {
                        AssetManager asset = ctx.getAssets();
                        InputStream in = asset.open(imagePath);
                        Bitmap bm = BitmapFactory.decodeStream(in);
                        in.close();
                        mSimulatorImage.setImageBitmap(bm);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // These locals hide the screenWidth and screenHeight fields and come from
                    // display metrics, not from TextLayoutUtils; they only choose the default
                    // drawable here.
                    int screenWidth = ctx.getResources().getDisplayMetrics().widthPixels;
                    int screenHeight = ctx.getResources().getDisplayMetrics().heightPixels;

                    StringBuilder sizeBuilder = new StringBuilder();
                    TextBuilder.appendInt(new byte[]{}, 153, sizeBuilder, screenWidth);
                    String sizeLog = TextBuilder.buildWithInt(new byte[]{}, 62, sizeBuilder, screenHeight);
                    Logger.i(ByteStringDecoder.decode(new byte[]{}, 225), sizeLog);

                    double mRatio;
                    if (screenWidth < screenHeight) {
                        mRatio = ScreenMetrics.calcRatio(screenWidth, screenHeight, 1);
                    } else {
                        mRatio = ScreenMetrics.calcRatio(screenHeight, screenWidth, 1);
                    }
                    String ratioLog = StringDecoder.decode(new byte[]{}, 150) + mRatio;
                    Logger.i(StringDecoder.decode(new byte[]{}, 253), ratioLog);
                    int resId;
                    // Uses the same shorter-side-first ratio and 0.8 cutoff as applyCutout: brb
                    // when the ratio is below 0.8, oxv otherwise.
                    if (mRatio < 0.8) {
                        resId = R.drawable.brb;
                    } else {
                        resId = R.drawable.oxv;
                    }
                    if (resId > 0) {
                        mSimulatorImage.setImageResource(resId);
                    }
                }

                LinearLayout mLinearLayout = view.findViewById(R.id.r99);
                int paddingHorizontal = DensityUtils.dpToPx(ctx, 6f);
                // The default bottom margin is 30dp. Text size is 12sp in portrait and 14sp in
                // landscape, and it applies to all the auto-size rows.
                int paddingVertical = DensityUtils.dpToPx(ctx, 30f);

                Configuration cfg;
                int textSize = 12;

                cfg = ctx.getResources().getConfiguration();
                if (cfg.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    textSize = 14;
                }

                // Without the notice flag, the column keeps the children inflated from the layout,
                // and only the footer below is updated.
                if (getInstance().isNoticeEnabled()) {

                    int paddingTop = 0;
                    FrameLayout.LayoutParams paramsTop;
                    // Both branches take the same params object. A layoutType other than -1 only
                    // replaces the 30dp bottom margin with that raw pixel value. The cast throws
                    // ClassCastException if the column's parent does not use FrameLayout params.
                    if (getInstance().getLayoutType() != -1) {
                        paramsTop = (FrameLayout.LayoutParams) mLinearLayout.getLayoutParams();
                        paddingVertical = getInstance().getLayoutType();
                    } else {
                        paramsTop = (FrameLayout.LayoutParams) mLinearLayout.getLayoutParams();
                    }

                    paramsTop.setMargins(paddingHorizontal, paddingTop,
                            paddingHorizontal, paddingVertical);
                    mLinearLayout.setLayoutParams(paramsTop);

                    TextView mNoticeTitle;

                    {
                        // The bold 16sp title has a fixed size. Its visibility is later copied
                        // from mMoreItem, so it shows only when mMoreItem does.
                        mNoticeTitle = new TextView(ctx);
                        mNoticeTitle.setMaxLines(1);
                        mNoticeTitle.setGravity(Gravity.CENTER);
                        mNoticeTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                        mNoticeTitle.setTextColor(ctx.getResources().getColor(android.R.color.black));
                        mNoticeTitle.setText(ctx.getResources().getString(R.string.pzv));
                        mNoticeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    }
                    AutoSizeTextView mMoreItem;
                    {
                        // Starts GONE; its text and final visibility are set further down. The
                        // five auto-size rows after it share its 8–14dp size range and 6dp margin.
                        mMoreItem = new AutoSizeTextView(ctx);
                        mMoreItem.setMaxLines(1);

                        mMoreItem.setGravity(Gravity.CENTER);
                        mMoreItem.setTextColor(ctx.getResources().getColor(android.R.color.black));
                        mMoreItem.setmMaxTextSize(DensityUtils.dpToPx(ctx, 14f));
                        mMoreItem.setmMinTextSize(DensityUtils.dpToPx(ctx, 8f));
                        mMoreItem.setmMargin(DensityUtils.dpToPx(ctx, 6f));
                        mMoreItem.setVisibility(View.GONE);
                        mMoreItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                        mMoreItem.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mMoreItem.setVisibility(View.VISIBLE);
                            }
                        }, 100);
                    }

                    AutoSizeTextView mNoticeTitle2;
                    {
                        mNoticeTitle2 = new AutoSizeTextView(ctx);
                        mNoticeTitle2.setMaxLines(1);

                        mNoticeTitle2.setGravity(Gravity.CENTER);
                        mNoticeTitle2.setTextColor(ctx.getResources().getColor(android.R.color.black));
                        mNoticeTitle2.setmMaxTextSize(DensityUtils.dpToPx(ctx, 14f));
                        mNoticeTitle2.setmMinTextSize(DensityUtils.dpToPx(ctx, 8f));
                        mNoticeTitle2.setmMargin(DensityUtils.dpToPx(ctx, 6f));
                        mNoticeTitle2.setVisibility(View.GONE);
                        mNoticeTitle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                        mNoticeTitle2.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mNoticeTitle2.setVisibility(View.VISIBLE);
                            }
                        }, 100);
                    }

                    AutoSizeTextView mNoticeContent11;
                    {
                        mNoticeContent11 = new AutoSizeTextView(ctx);
                        mNoticeContent11.setMaxLines(1);

                        mNoticeContent11.setGravity(Gravity.CENTER);
                        mNoticeContent11.setTextColor(ctx.getResources().getColor(android.R.color.black));
                        mNoticeContent11.setmMaxTextSize(DensityUtils.dpToPx(ctx, 14f));
                        mNoticeContent11.setmMinTextSize(DensityUtils.dpToPx(ctx, 8f));
                        mNoticeContent11.setmMargin(DensityUtils.dpToPx(ctx, 6f));
                        mNoticeContent11.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                        mNoticeContent11.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mNoticeContent11.setVisibility(View.VISIBLE);
                            }
                        }, 100);
                    }

                    AutoSizeTextView mNoticeContent12;
                    {
                        mNoticeContent12 = new AutoSizeTextView(ctx);
                        mNoticeContent12.setMaxLines(1);

                        mNoticeContent12.setGravity(Gravity.CENTER);
                        mNoticeContent12.setTextColor(ctx.getResources().getColor(android.R.color.black));
                        mNoticeContent12.setmMaxTextSize(DensityUtils.dpToPx(ctx, 14f));
                        mNoticeContent12.setmMinTextSize(DensityUtils.dpToPx(ctx, 8f));
                        mNoticeContent12.setmMargin(DensityUtils.dpToPx(ctx, 6f));
                        mNoticeContent12.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                        mNoticeContent12.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mNoticeContent12.setVisibility(View.VISIBLE);
                            }
                        }, 100);
                    }

                    AutoSizeTextView mSimulatorContent;
                    {
                        mSimulatorContent = new AutoSizeTextView(ctx);
                        mSimulatorContent.setMaxLines(1);

                        mSimulatorContent.setGravity(Gravity.CENTER);
                        mSimulatorContent.setTextColor(ctx.getResources().getColor(android.R.color.black));
                        mSimulatorContent.setmMaxTextSize(DensityUtils.dpToPx(ctx, 14f));
                        mSimulatorContent.setmMinTextSize(DensityUtils.dpToPx(ctx, 8f));
                        mSimulatorContent.setmMargin(DensityUtils.dpToPx(ctx, 6f));
                        mSimulatorContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                        mSimulatorContent.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSimulatorContent.setVisibility(View.VISIBLE);
                            }
                        }, 100);
                    }

                    AutoSizeTextView mSimulatorContent2;
                    {
                        mSimulatorContent2 = new AutoSizeTextView(ctx);
                        mSimulatorContent2.setMaxLines(1);

                        mSimulatorContent2.setGravity(Gravity.CENTER);
                        mSimulatorContent2.setTextColor(ctx.getResources().getColor(android.R.color.black));
                        mSimulatorContent2.setmMaxTextSize(DensityUtils.dpToPx(ctx, 14f));
                        mSimulatorContent2.setmMinTextSize(DensityUtils.dpToPx(ctx, 8f));
                        mSimulatorContent2.setmMargin(DensityUtils.dpToPx(ctx, 6f));
                        mSimulatorContent2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                        mSimulatorContent2.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSimulatorContent2.setVisibility(View.VISIBLE);
                            }
                        }, 100);
                    }

                    // The length of title is the target width for padding every text row below, so
                    // shorter lines get spaces on both sides and appear centred.
                    String title = ctx.getResources().getString(R.string.p_e);
                    String more = ctx.getResources().getString(R.string.ug2);
                    {
                        mMoreItem.setText(title);
                        mNoticeTitle2.setText(more);

                        // Joins the button text and line3 with a separator from ByteStringDecoder.
                        // A null part becomes the text "null" through string concatenation.
                        String line2str = getInstance().getButtonText()
                                + ByteStringDecoder.decode(new byte[]{}, 33) + getInstance().getLine3();

                        // Padding example: title length 10 and line "Ver 1.2" count 2.5 for the
                        // five ASCII letters and digits plus 2 for the space and dot, 4.5 in all.
                        // diff = (int)((10 - 4.5) / 2 + 1) = 3, so three pad strings go on each
                        // side.
                        if (!TextUtils.isEmpty(line2str)) {
                            float count = 0;
                            final int len = line2str.length();
                            for (int i = len; --i >= 0; ) {
                                char next = line2str.charAt(i);
                                if (!((Character.isDigit(next)
                                        || ('A' <= next && next <= 'Z')
                                        || ('a' <= next && next <= 'z')))) {
                                    count++;
                                } else {
                                    count += 0.5;
                                }
                            }

                            if (title.length() > count) {
                                int diff = (int) ((title.length() - count) / 2 + 1);
                                if (diff > 0) {
                                    StringBuffer buffer = new StringBuffer();
                                    for (int i = 0; i < diff; i++) {
                                        buffer.append(StringDecoder.decode(new byte[]{}, 235));
                                    }
                                    String addSpace = buffer.toString();
                                    line2str = addSpace + line2str + addSpace;
                                }
                            }

                            mNoticeContent11.setText(line2str);
                        }

                        // Second row: line4 and line3Extra, joined by a separator from
                        // StringDecoder; it is padded the same way as the first row.
                        String line3str = getInstance().getLine4() + StringDecoder.decode(new byte[]{}, 21)
                                + getInstance().getLine3Extra();

                        if (!TextUtils.isEmpty(line3str)) {
                            float count = 0;
                            final int len = line3str.length();
                            for (int i = len; --i >= 0; ) {
                                char next = line3str.charAt(i);
                                if (!((Character.isDigit(next)
                                        || ('A' <= next && next <= 'Z')
                                        || ('a' <= next && next <= 'z')))) {
                                    count++;
                                } else {
                                    count += 0.5;
                                }
                            }

                            if (title.length() > count) {
                                int diff = (int) ((title.length() - count) / 2 + 1);
                                if (diff > 0) {
                                    StringBuffer buffer = new StringBuffer();
                                    for (int i = 0; i < diff; i++) {
                                        buffer.append(StringDecoder.decode(new byte[]{}, 217));
                                    }
                                    String addSpace = buffer.toString();
                                    line3str = addSpace + line3str + addSpace;
                                }
                            }
                            mNoticeContent12.setText(line3str);
                        }

                        // The description row and the note row below are padded by the same rule,
                        // and each logs its computed diff.
                        String mSimulatoredItemFirstMSG = getInstance().getDescription();

                        if (!TextUtils.isEmpty(mSimulatoredItemFirstMSG)) {
                            float count = 0;
                            final int len = mSimulatoredItemFirstMSG.length();
                            for (int i = len; --i >= 0; ) {
                                char next = mSimulatoredItemFirstMSG.charAt(i);
                                if (!((Character.isDigit(next)
                                        || ('A' <= next && next <= 'Z')
                                        || ('a' <= next && next <= 'z')))) {
                                    count++;
                                } else {
                                    count += 0.5;
                                }
                            }
                            if (title.length() > count) {
                                int diff = (int) ((title.length() - count) / 2 + 1);
                                StringBuilder diffBuilder = new StringBuilder();
                                String diffLog = TextBuilder.buildWithInt(new byte[]{}, 130, diffBuilder, diff);
                                Logger.v(ByteStringDecoder.decode(new byte[]{}, 253), diffLog);
                                if (diff > 0) {
                                    StringBuffer buffer = new StringBuffer();
                                    for (int i = 0; i < diff; i++) {
                                        buffer.append(ByteStringDecoder.decode(new byte[]{}, 105));
                                    }
                                    String addSpace = buffer.toString();
                                    mSimulatoredItemFirstMSG = addSpace + mSimulatoredItemFirstMSG + addSpace;
                                }
                            }
                            mSimulatorContent2.setText(mSimulatoredItemFirstMSG);
                        }

                        String mSimulatoredItemMSG = getInstance().getNote();

                        if (!TextUtils.isEmpty(mSimulatoredItemMSG)) {
                            float count = 0;
                            final int len = mSimulatoredItemMSG.length();
                            for (int i = len; --i >= 0; ) {
                                char next = mSimulatoredItemMSG.charAt(i);
                                if (!((Character.isDigit(next)
                                        || ('A' <= next && next <= 'Z')
                                        || ('a' <= next && next <= 'z')))) {
                                    count++;
                                } else {
                                    count += 0.5;
                                }
                            }

                            if (title.length() > count) {
                                int diff = (int) ((title.length() - count) / 2 + 1);
                                StringBuilder diffBuilder = new StringBuilder();
                                String diffLog = TextBuilder.finishWithInt(new byte[]{}, 249, diffBuilder, diff);
                                Logger.v(StringDecoder.decode(new byte[]{}, 59), diffLog);
                                if (diff > 0) {
                                    StringBuffer buffer = new StringBuffer();
                                    for (int i = 0; i < diff; i++) {
                                        buffer.append(ByteStringDecoder.decode(new byte[]{}, 217));
                                    }
                                    String addSpace = buffer.toString();
                                    mSimulatoredItemMSG = addSpace + mSimulatoredItemMSG + addSpace;
                                }
                            }
                            mSimulatorContent.setText(mSimulatoredItemMSG);
                        }

                        // One configured colour replaces the black set on each row above, so every
                        // notice text shares the colour from the config.
                        int textColorPif = getInstance().getTextColor();

                        Pair<AutoSizeTextView, String> htmlText = null;
                        {

                            // The extra row exists only when extra is non-empty. Its text is a
                            // fixed prefix plus extra, gets a clickable span from setLinkText, and
                            // is sized by createTitleView with title as the target width.
                            String extra = getExtra();
                            if (!TextUtils.isEmpty(extra)) {
                                String fullString = StringDecoder.decode(new byte[]{}, 173) + getExtra();
                                htmlText = createTitleView(ctx, fullString, title, textSize);
                                htmlText.first.setTextColor(textColorPif);
                                setLinkText(htmlText.first, fullString, StringDecoder.decode(new byte[]{}, 168), textColorPif);
                            }

                            mNoticeTitle.setTextColor(textColorPif);
                            mMoreItem.setTextColor(textColorPif);
                            mNoticeTitle2.setTextColor(textColorPif);

                        }

                        mNoticeContent11.setTextColor(textColorPif);

                        mNoticeContent12.setTextColor(textColorPif);
                        mSimulatorContent2.setTextColor(textColorPif);
                        mSimulatorContent.setTextColor(textColorPif);

                        LinearLayout.LayoutParams mLinearLayoutNoticeTitleParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);

                        // mMoreItem is shown only when it has text and the enabled flag is set;
                        // both title views then copy its visibility.
                        mMoreItem.setVisibility(mMoreItem.getText().length() > 0
                                && getInstance().isEnabled() ? View.VISIBLE : View.GONE);
                        mNoticeTitle.setVisibility(mMoreItem.getVisibility());

                        mNoticeTitle2.setVisibility(mMoreItem.getVisibility());

                        // Clears the inflated children so that rows are added in a fixed order:
                        // icon (when it goes into the column), title, more, title2, then the
                        // content rows.
                        mLinearLayout.removeAllViews();

                        // Style types 1 to 3 each pick a drawable; any other value hides the icon.
                        // hasIcon false hides it in every case.
                        final int currentType = getInstance().getStyleType();
                        ImageView iconView = new ImageView(ctx);
                        switch (currentType) {
                            case 1:
                                iconView.setVisibility(View.VISIBLE);
                                iconView.setImageDrawable(ctx.getResources().getDrawable(R.drawable.kw));
                                break;
                            case 2:
                                iconView.setVisibility(View.VISIBLE);
                                iconView.setImageDrawable(ctx.getResources().getDrawable(R.drawable.j9g));
                                break;
                            case 3:
                                iconView.setVisibility(View.VISIBLE);
                                iconView.setImageDrawable(ctx.getResources().getDrawable(R.drawable.f7n));
                                break;
                            default:
                                iconView.setVisibility(View.GONE);
                                break;
                        }

                        if (!hasIcon) {
                            iconView.setVisibility(View.GONE);
                        }

                        // currentType is captured when the view is built, so a later change to the
                        // style property does not change which text a click resolves.
                        iconView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String selectedText = getSelectedText(ctx, currentType);
                                if (!TextUtils.isEmpty(selectedText)) {
                                    showDialog(ctx, selectedText);
                                }
                            }
                        });

                        int iconWidth = DensityUtils.dpToPx(ctx, 40f);
                        int iconHeight = DensityUtils.dpToPx(ctx, 50f);
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                                iconWidth,
                                iconHeight);
                        linearParams.bottomMargin = DensityUtils.dpToPx(ctx, 20f);
                        linearParams.gravity = Gravity.CENTER_HORIZONTAL;

                        // The icon is added before the text rows. With column placement it
                        // therefore sits above them; with frame placement it floats over the
                        // layout at the given percentages.
                        FrameLayout frame = view.findViewById(R.id.fsx);
                        addIconToLayout(frame, mLinearLayout, iconView, iconWidth, iconHeight);

                        mLinearLayout.addView(mNoticeTitle, mLinearLayoutNoticeTitleParams);
                        mLinearLayout.addView(mMoreItem, mLinearLayoutNoticeTitleParams);
                        mLinearLayout.addView(mNoticeTitle2, mLinearLayoutNoticeTitleParams);

                        // Each content row is added only when its source fields are non-empty; an
                        // empty row is set to GONE and left out of the column.
                        if (!TextUtils.isEmpty(getInstance().getButtonText())
                                || !TextUtils.isEmpty(getInstance().getLine3())) {
                            Logger.v(StringDecoder.decode(new byte[]{}, 219), ByteStringDecoder.decode(new byte[]{}, 244));
                            mLinearLayout.addView(mNoticeContent11, mLinearLayoutNoticeTitleParams);
                        } else {
                            mNoticeContent11.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(getInstance().getLine4())
                                || !TextUtils.isEmpty(getInstance().getLine3Extra())) {
                            mLinearLayout.addView(mNoticeContent12, mLinearLayoutNoticeTitleParams);
                        } else {
                            mNoticeContent12.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(getInstance().getDescription())) {
                            mLinearLayout.addView(mSimulatorContent2, mLinearLayoutNoticeTitleParams);
                        } else {
                            mSimulatorContent2.setVisibility(View.GONE);
                        }

                        // htmlText is non-null exactly when extra was non-empty at the earlier
                        // check, so this repeats that test.
                        if (!TextUtils.isEmpty(getInstance().getExtra())) {
                            if (htmlText != null) {
                                mLinearLayout.addView(htmlText.first,
                                        mLinearLayoutNoticeTitleParams);
                            }
                        } else {
                            if (htmlText != null) {
                                htmlText.first.setVisibility(View.GONE);
                            }
                        }

                        if (!TextUtils.isEmpty(getInstance().getNote())) {
                            mLinearLayout.addView(mSimulatorContent, mLinearLayoutNoticeTitleParams);
                        } else {
                            mSimulatorContent.setVisibility(View.GONE);
                        }
                    }
                }

                // The footer is filled for every z19 layout, whether or not the notice rows were
                // built; its text is a fixed prefix plus AppInfo.getDisplayInfo().
                String footerText = ByteStringDecoder.decode(new byte[]{}, 24) + AppInfo.getDisplayInfo();
                TextView footerView = view.findViewById(R.id.gat);
                if (!TextUtils.isEmpty(footerText)) {
                    footerView.setText(footerText);
                    footerView.setVisibility(View.VISIBLE);
                } else {
                    footerView.setVisibility(View.GONE);
                }
            }
        }

        if (view != null) {
            // The listener returns true for every event it receives, so the view's own
            // onTouchEvent never runs.
            view.setOnTouchListener(new View.OnTouchListener() {

                // Counts ACTION_DOWN events inside the 200x200 pixel square at the view's top-left
                // corner. Taps elsewhere do not reset it, so any three corner taps trigger, not
                // only consecutive ones.
                public int tapCount = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        float x = event.getX();
                        float y = event.getY();
                        String tapLog = StringDecoder.decode(new byte[]{}, 120) + tapCount;
                        Logger.i(StringDecoder.decode(new byte[]{}, 198), tapLog);
                        // three taps in the top-left corner open the database tool
                        if (x < 200 && y < 200) {
                            tapCount += 1;

                            if (tapCount >= 3) {
                                // Setting the count to -1000 means another 1003 corner taps are
                                // needed before openDB runs again from this listener.
                                tapCount = -1000;
                                try {
                                    // A failure in openDB is printed, and the debug info is still
                                    // logged afterwards.
                                    DbInspector.openDB(AppContext.INSTANCE.contextOf());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                String infoLog = StringDecoder.decode(new byte[]{}, 37) + AppInfo.getDebugInfo();
                                Logger.i(StringDecoder.decode(new byte[]{}, 6), infoLog);
                            }
                        }
                    }
                    return true;
                }
            });
        }
        return view;
    }

    /**
     * Turns percentage positions into pixel margins, clamped to the screen edges. Example: icon
     * height 150 on a 1500px screen gives heightRatio 10; top below 10 gives 0; top at 90 or more
     * gives 1500 - 150 = 1350; top 50 gives (50 - 5) / 100 * 1500 = 675, which puts the icon's
     * centre at 750, half the screen height.
     */
    private FrameLayout.LayoutParams buildLayoutParams(int left, int top, int width, int height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        StringBuilder sizeBuilder = new StringBuilder();
        TextBuilder.appendInt(new byte[]{}, 253, sizeBuilder, width);
        String sizeLog = TextBuilder.buildWithInt(new byte[]{}, 236, sizeBuilder, height);
        Logger.d(ByteStringDecoder.decode(new byte[]{}, 67), sizeLog);
        float heightRatio = (float) (height * 1.0 / screenHeight * 100);
        if (top < heightRatio) {
            params.topMargin = 0;
            Logger.d(StringDecoder.decode(new byte[]{}, 222), StringDecoder.decode(new byte[]{}, 32));
        } else if (top >= 100 - heightRatio) {
            params.topMargin = screenHeight - height;
            String marginLog = StringDecoder.decode(new byte[]{}, 32) + params.topMargin;
            Logger.d(ByteStringDecoder.decode(new byte[]{}, 15), marginLog);
        } else {
            params.topMargin = (int) ((top - heightRatio / 2) / 100 * screenHeight);
            StringBuilder marginBuilder = new StringBuilder();
            String marginLog = TextBuilder.buildWithInt(new byte[]{}, 224, marginBuilder, params.topMargin);
            Logger.d(StringDecoder.decode(new byte[]{}, 254), marginLog);
        }
        // The horizontal margin uses the same three cases as the vertical one, with the icon width
        // and screenWidth.
        float widthRatio = (float) (width * 1.0 / screenWidth * 100);
        if (left < widthRatio) {
            params.leftMargin = 0;
            Logger.d(StringDecoder.decode(new byte[]{}, 253), StringDecoder.decode(new byte[]{}, 47));
        } else if (left >= 100 - widthRatio) {
            params.leftMargin = screenWidth - width;
            String marginLog = ByteStringDecoder.decode(new byte[]{}, 106) + params.leftMargin;
            Logger.d(ByteStringDecoder.decode(new byte[]{}, 229), marginLog);
        } else {
            params.leftMargin = (int) ((left - widthRatio / 2) / 100 * screenWidth);
            StringBuilder marginBuilder = new StringBuilder();
            String marginLog = TextBuilder.buildWithInt(new byte[]{}, 10, marginBuilder, params.leftMargin);
            Logger.d(ByteStringDecoder.decode(new byte[]{}, 230), marginLog);
        }
        return params;
    }

    /**
     * Shows a modal dialog. The title line is a fixed string resource, and the title argument goes
     * through TextLayoutUtils.addMultiLineText into the body layout. The back key and outside taps
     * cannot close it; only the to9 button dismisses it.
     */
    public void showDialog(Context context, String title) {
        Logger.d(StringDecoder.decode(new byte[]{}, 66), ByteStringDecoder.decode(new byte[]{}, 52));
        Dialog dialog = new Dialog(context, R.style.d23);
        View view = LayoutInflater.from(context).inflate(R.layout.dcv, null);
        ((TextView) view.findViewById(R.id.jfz)).setText(context.getResources().getString(R.string.qe4));
        TextLayoutUtils.addMultiLineText(title, (LinearLayout) view.findViewById(R.id.j0t));
        ((TextView) view.findViewById(R.id.to9)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator alpha = ObjectAnimator.ofFloat(v,
                        View.ALPHA, 0f, 1f, 300f);
                alpha.start();
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Window attributes are changed after show(). The width is 80% of the screen width, for
        // example 864px on a 1080px screen, and the height wraps the content.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
    }
}
