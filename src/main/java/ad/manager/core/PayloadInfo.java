/*
 * Holds one ad payload's display fields and serializes them to a JSON string. The constructor sets
 * the public image URL, type name, link and text. update() fills the private title, id, name and
 * numeric type afterwards. Until update() runs, toJson writes type as 0 and leaves out the null
 * title, id and name.
 */
package ad.manager.core;

import com.m.codec.NativeStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import app.crypto.strings.StringDecoder;

/**
 * 载荷信息
 */
public class PayloadInfo {
    private String title;
    private String id, name;
    private int type;

    public String typeName, link, imageUrl, text;

    public PayloadInfo(String imageUrl, String typeName, String link, String text) {
        this.imageUrl = imageUrl;
        this.typeName = typeName;
        this.link = link;
        this.text = text;
    }

    /**
     * With org.json, putting a null value removes that key, so null fields are absent from the
     * output rather than written as null. A JSONException returns an empty string.
     */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 181), type);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 174), title);
            json.put(StringDecoder.decode(new byte[]{}, 10), id);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 225), name);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 140), imageUrl);
            json.put(StringDecoder.decode(new byte[]{}, 65), typeName);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 11), link);
            json.put(StringDecoder.decode(new byte[]{}, 75), text);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return json.toString();
    }

    public void update(String title, String id, String pkg, int type) {
        this.title = title;
        this.id = id;
        // The pkg argument is stored as name.
        this.name = pkg;
        this.type = type;
    }

    /**
     * Returns the string typeName, not the numeric type set by update().
     */
    public String getType() {
        return typeName;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
