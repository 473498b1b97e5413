/*
 * Helper routines used by ad code that read device and app facts and reformat data: a network-type
 * label from the active connection, resource ids, manifest meta-data, installed packages and
 * screen size. They also turn a map into a query string, a flat XML document into a map, and
 * divide with a fixed scale. Each method is static and stands alone; none keeps state between
 * calls, and most turn a missing context or a failure into an empty string, 0 or null rather than
 * throwing.
 */
package app.bitmap.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.util.Xml;

import com.m.codec.NativeStringDecoder;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import app.common.text.BuilderUtils.TextBuilder;
import app.common.codec.ByteTextDecoder.ByteStringDecoder.StringDecoder;

public final class AdProvider {
    private AdProvider() {
    }

    /**
     * Returns "" for a null context or for no connected or connecting network. A type name that
     * matches one decoded label yields its own result; otherwise the mobile subtype, one of
     * TelephonyManager's network-type codes, picks a label, and any code not listed falls back to
     * a default.
     */
    public static String getNetworkType(Context context) {
        if (context == null) {
            return "";
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 57));
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                if (activeNetworkInfo.getTypeName().toLowerCase().equals(NativeStringDecoder.decodeString(new byte[]{}, 117))) {
                    return StringDecoder.decryptBase64(new byte[]{}, 73);
                } else {
                    // Decoded before the switch, so it is built even when a listed subtype returns
                    // first.
                    String fallback = StringDecoder.decryptBase64(new byte[]{}, 9);
                    switch (activeNetworkInfo.getSubtype()) {
                        case 3:
                            return NativeStringDecoder.decodeString(new byte[]{}, 125);
                        case 5:
                            return StringDecoder.decryptBase64(new byte[]{}, 182);
                        case 6:
                            return StringDecoder.decryptBase64(new byte[]{}, 156);
                        case 7:
                            return NativeStringDecoder.decodeString(new byte[]{}, 96);
                        case 8:
                            return StringDecoder.decryptBase64(new byte[]{}, 152);
                        case 9:
                            return StringDecoder.decryptBase64(new byte[]{}, 174);
                        case 10:
                            return NativeStringDecoder.decodeString(new byte[]{}, 238);
                        case 12:
                            return StringDecoder.decryptBase64(new byte[]{}, 252);
                        case 13:
                            return NativeStringDecoder.decodeString(new byte[]{}, 85);
                        case 14:
                            return StringDecoder.decryptBase64(new byte[]{}, 37);
                        case 15:
                            return NativeStringDecoder.decodeString(new byte[]{}, 179);
                        default:
                            return fallback;
                    }
                }
            } else {
                return "";
            }
        }
    }

    public static void setImmersiveMode(Activity activity) {
        // Sticky immersive full screen: hides status and navigation bars with a stable, full-screen layout
        activity.getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    /**
     * Looks the name up in this app's own resources; 0 means a null context, a package lookup
     * failure, or (from getIdentifier) no resource with that name and type.
     */
    public static int getResourceId(Context context, String name, String type) {
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                return packageManager.getResourcesForApplication(context.getPackageName()).getIdentifier(name, type, context.getPackageName());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * The result starts with a decoded prefix, then gets one segment per entry in the map's
     * iteration order, so a HashMap gives no fixed order.
     */
    public static String buildQueryString(Map<String, String> map) {
        StringBuilder sbuilder = new StringBuilder();
        sbuilder.append(NativeStringDecoder.decodeString(new byte[]{}, 231));
        for (Map.Entry<String, String> mapEntry : map.entrySet()) {
            String key = mapEntry.getKey();
            String value = mapEntry.getValue();
            // Entries with a null key or value are skipped whole, with no separator added.
            if (key != null && value != null) {
                TextBuilder.appendKeyPart(new byte[]{}, 197, sbuilder, key);
                TextBuilder.appendValuePart(new byte[]{(byte) 224}, 79, sbuilder, value);
                TextBuilder.appendKeyPart(new byte[]{}, 40, sbuilder, key);
                sbuilder.append(StringDecoder.decryptBase64(new byte[]{}, 12));
            }
        }
        return TextBuilder.buildString(new byte[]{}, 180, sbuilder);
    }

    /**
     * Builds a flat tag-to-text map from the XML, so nesting is lost; on any parse failure it logs
     * and returns null instead of a partial map.
     */
    public static Map<Object, Object> parseXmlToMap(String xml) {
        try {
            Map<Object, Object> map = new HashMap<Object, Object>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            int event_type = parser.getEventType();
            while (event_type != XmlPullParser.END_DOCUMENT) {
                String tag_name = parser.getName();
                // Only a start tag whose very next event is text is stored, and one decoded tag
                // name is never stored; a repeated tag keeps its last text, so "<a>1</a><a>2</a>"
                // gives a to "2".
                if (event_type == XmlPullParser.START_TAG && !NativeStringDecoder.decodeString(new byte[]{}, 153).equals(tag_name)) {
                    event_type = parser.next();
                    if (event_type == XmlPullParser.TEXT) {
                        String text = parser.getText();
                        if (text != null) {
                            map.put(tag_name, text);
                        }
                    }
                    // The parser has already advanced, so skipping the extra next() keeps the
                    // event after a start tag, such as a nested start tag, from being passed over.
                    continue;
                }
                event_type = parser.next();
            }
            return map;
        } catch (Exception e) {
            Log.e(NativeStringDecoder.decodeString(new byte[]{}, 144), e.toString());
            return null;
        }
    }

    /**
     * Cuts at the first marker only; "x" followed by the marker and "y" gives "x", and text with
     * no marker comes back unchanged.
     */
    public static String substringBeforeMarker(String text) {
        int index = text.indexOf(NativeStringDecoder.decodeString(new byte[]{}, 56));
        return index < 0 ? text : text.substring(0, index);
    }

    /**
     * Flag 0 asks for basic package info only; any exception gives null, not an empty list.
     */
    public static List<PackageInfo> getInstalledPackageList(Context context) {
        try {
            return context.getPackageManager().getInstalledPackages(0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Starts from "" and appends the value, so a non-string meta-data entry comes back in string
     * form; a missing key, missing meta-data or any exception leaves "".
     */
    public static String getMetaDataString(Context context, String key) {
        String value = "";
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData.get(key) != null) {
                value = value + applicationInfo.metaData.get(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static int getDefaultResourceId(Context context) {
        if (context != null) {
            return getResourceId(context, StringDecoder.decryptBase64(new byte[]{}, 182), StringDecoder.decryptBase64(new byte[]{}, 34));
        }
        return 0;
    }

    /**
     * Masks out only the size bits and uses >=, so extra-large screens count as large too.
     */
    public static boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Going through Double.toString makes BigDecimal use the short decimal form, so 1.0/3.0 at
     * scale 2 gives 0.33 and 2.0/3.0 gives 0.67; a zero divisor makes BigDecimal throw
     * ArithmeticException.
     */
    public static double divideWithScale(double dividend, double divisor, int scale) {
        // Rounding mode 4 is ROUND_HALF_UP
        return new BigDecimal(Double.toString(dividend)).divide(new BigDecimal(Double.toString(divisor)), scale, 4).doubleValue();
    }
}
