/*
 * Loads a JSON configuration, first from an app asset and otherwise from the text of an element in
 * an XML file in the app's files directory, and parses it into three lists: groups of items, rules
 * and pools. Lookups chain through these lists: a rule found by its id names a pool through its
 * label, the pool lists tag strings, and each tag is matched against item values in a group.
 * pickItem adds two random draws on top of this chain, one against the rule's weight out of 100
 * and one over the pool's weights. Parsing also stores a string taken from a nested JSON object in
 * a static field. The static load methods re-parse that field on every call, so they only return
 * config values after some instance has parsed a config.
 */
package app.config.xml;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.util.BuilderUtils;
import app.bitmap.util.AppLog2;
import app.bitmap.util.JsonUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 配置解析类
 * 
 * 从assets或本地XML文件中读取JSON配置并解析，提供配置数据的访问接口
 * 包含组列表、规则列表和池列表等核心功能
 */
public class RemoteConfig {

    /**
     * Each of these holds the last value read by its load method. When configJson is empty or
     * cannot be parsed, the method returns the earlier value unchanged, starting from "" or 0.
     */
    private static String message = "";
    private static int priority = 0, maxCount = 0, count = 0, sleepTime = 0, timeout = 0, retryCount = 0, minValue = 0,
            maxValue = 0;
    /**
     * Static and shared by every instance: whichever parseJson call last reaches its final step
     * overwrites it. It is read by all the load methods and by getConfigJson.
     */
    private static String configJson = "";


    /**
     * 配置组列表类
     */
    public static class GroupList extends ArrayList<ConfigGroup> {
        /**
         * Linear scan that compares each group's label (idOf) with the argument, ignoring case,
         * and returns the first match. It returns null when nothing matches, including when the
         * argument is null, since equalsIgnoreCase(null) is false.
         */
        public ConfigGroup findGroup(String label) {
            for (int i = 0; i < size(); i++) {
                ConfigGroup config = this.get(i);
                if (ConfigGroup.idOf(config).equalsIgnoreCase(label)) {
                    return config;
                }
            }
            return null;
        }
    }

    /**
     * 配置组类
     */
    public static class ConfigGroup {
        private String label;
        private String type;
        private String id;
        /**
         * Filled only by parseItems, which stamps every item with this group's label before adding
         * it.
         */
        private final ArrayList<ConfigItem> items = new ArrayList<>();

        /**
         * Returns the label field, not the id field. findGroup, findItem and getItemsByGroup all
         * match groups by this value.
         */
        public static String idOf(ConfigGroup obj) {
            return obj.label;
        }

        /**
         * Matches on the item's key field (keyOf) without regard to case and returns the first
         * hit, or null when no item matches.
         */
        public ConfigItem findItemByName(String name) {
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    ConfigItem item = items.get(i);
                    if (ConfigItem.keyOf(item).equalsIgnoreCase(name)) {
                        return item;
                    }
                }
            }
            return null;
        }

        /**
         * 根据标签查找项
         *
         * @param label 标签
         * @return 配置项，如果未找到则返回null
         */
        public ConfigItem findItemByLabel(String label) {
            // Despite its name, this compares the item's type field, because nameOf returns type.
            // The first item whose type equals the argument, ignoring case, is returned.
            for (int i = 0; i < items.size(); i++) {
                ConfigItem item = this.items.get(i);
                if (ConfigItem.nameOf(item).equalsIgnoreCase(label)) {
                    return item;
                }
            }
            return null;
        }

        /**
         * Matches on the item's value field. pickItem and collectItems use it to turn a pool's tag
         * strings into items.
         */
        public ConfigItem findItemByTag(String tag) {
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    ConfigItem item = items.get(i);
                    if (ConfigItem.valueOf(item).equalsIgnoreCase(tag)) {
                        return item;
                    }
                }
            }
            return null;
        }

        /**
         * Returns every item whose type equals the label, ignoring case, in list order. A null or
         * empty label yields an empty list, never null.
         */
        public ArrayList<ConfigItem> filterItemsByLabel(String label) {
            ArrayList<ConfigItem> items1 = new ArrayList<>();
            if (!TextUtils.isEmpty(label)) {
                for (int i = 0; i < items.size(); i++) {
                    ConfigItem item = this.items.get(i);
                    if (ConfigItem.nameOf(item).equalsIgnoreCase(label)) {
                        items1.add(item);
                    }
                }
            }
            return items1;
        }

        /**
         * 获取类型
         *
         * @return 类型
         */
        public String getType2() {
            return type;
        }

        /**
         * 获取项列表
         *
         * @return 配置项列表
         */
        public ArrayList<ConfigItem> getItems() {
            // Returns the live list, so changes made by a caller also change later lookups on this
            // group.
            return items;
        }

        public String getLabel() {
            return label;
        }

        public String getId() {
            return id;
        }

        /**
         * Reads three strings, each defaulting to "". It returns false only when the item-array
         * key is absent, and parseGroups then drops the group. If reading the array throws, the
         * error is printed, the group keeps no items and it still returns true.
         */
        public boolean parseFromJson(JSONObject json) {
            this.label = JsonUtil.getStringOr(json, StringDecoder.decode(new byte[]{}, 214), "");
            this.type = JsonUtil.getStringOr(json, Base64DecryptKt.decode(new byte[]{}, 166), "");
            this.id = JsonUtil.getStringOr(json, Base64DecryptKt.decode(new byte[]{}, 242), "");
            if (json.has(Base64DecryptKt.decode(new byte[]{}, 217))) {
                try {
                    JSONArray taskArray = json.getJSONArray(Base64DecryptKt.decode(new byte[]{}, 165));
                    parseItems(taskArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                return false;
            }
            return true;
        }

        /**
         * Any element that is not a JSON object is skipped after its error is printed.
         * ConfigItem.parseFromJson always returns true, so every other element is added.
         */
        public void parseItems(JSONArray array) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    ConfigItem item = new ConfigItem();
                    // The label is set before parsing because ConfigItem.parseFromJson never
                    // touches it. filterItems later relies on this group label through extraOf.
                    ConfigItem.setLabel(item, this.label);
                    if (item.parseFromJson(array.getJSONObject(i))) {
                        this.items.add(item);
                    }
                } catch (JSONException e) {
                    // 忽略解析错误
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * This class is non-static, so each instance belongs to an enclosing RemoteConfig. findRule
     * matches the rule id ignoring case and returns the first hit or null.
     */
    public class RuleList extends ArrayList<ConfigRule> {
        public ConfigRule findRule(String label) {
            for (int i = 0; i < this.size(); i++) {
                ConfigRule rule = this.get(i);
                if (ConfigRule.idOf(rule).equalsIgnoreCase(label)) {
                    return rule;
                }
            }
            return null;
        }
    }

    /**
     * Matches each pool's id2 through idOf, ignoring case. This is how a rule's label is resolved
     * to a pool.
     */
    public static class PoolList extends ArrayList<Pool> {
        public Pool findPool(String id) {
            for (int i = 0; i < this.size(); i++) {
                Pool pool = this.get(i);
                if (Pool.idOf(pool).equalsIgnoreCase(id)) {
                    return pool;
                }
            }
            return null;
        }
    }

    /**
     * id holds the pool's tag strings in order and weights holds the matching integers. pickItem
     * pairs weights.get(i) with id.get(i) by index.
     */
    public static class Pool {
        private final ArrayList<Integer> weights = new ArrayList<>();
        private String id2;
        private final ArrayList<String> id = new ArrayList<>();

        /**
         * These static accessors return raw lists, so pickItem and collectItems cast each element
         * to Integer or String.
         */
        public static ArrayList weightsOf(Pool pool) {
            return pool.weights;
        }

        public static String idOf(Pool pool) {
            return pool.id2;
        }

        public static ArrayList itemsOf(Pool pool) {
            return pool.id;
        }

        public ArrayList<String> getItems() {
            return id;
        }

        /**
         * id2 defaults to "". The tag array is required and the weight array is optional. A
         * JSONException stops reading but keeps the entries read so far. The method always returns
         * true, so parsePools adds every object it can read.
         */
        public boolean parseFromJson(JSONObject object) {
            this.id2 = JsonUtil.getStringOr(object, Base64DecryptKt.decode(new byte[]{}, 78), "");
            try {
                JSONArray jsonArray = object.getJSONArray(StringDecoder.decode(new byte[] { -47, -72, -34, -96 }, 241));
                for (int i = 0; i < jsonArray.length(); i++) {
                    id.add(jsonArray.getString(i));
                }
                if (object.has(StringDecoder.decode(new byte[]{}, 218))) {
                    JSONArray coinArray = object.getJSONArray(StringDecoder.decode(new byte[]{}, 73));
                    for (int i = 0; i < coinArray.length(); i++) {
                        weights.add(coinArray.getInt(i));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }

        public String getId() {
            return id2;
        }

        public ArrayList<Integer> getWeights() {
            return weights;
        }
    }

    /**
     * The parsed fields are mirrored as strings into params. Entries from the optional extra
     * object can override them there, and getParam reads them back.
     */
    public static class ConfigRule {
        private String id;
        private String type;
        private String label;
        private int weight;
        private final HashMap<String, String> params = new HashMap<>();
        /**
         * Stays null unless the rule JSON has the extra key, so callers of getExtras must handle
         * null.
         */
        private HashMap<String, String> extras = null;
        private String[] tags = null;

        public static String idOf(ConfigRule rule) {
            return rule.id;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the first tag when the rule has tags, otherwise the label.
         */
        public String getPrimaryLabel() {
            if (tags != null && tags.length > 0) {
                return tags[0];
            }
            return label;
        }



        /**
         * 获取类型
         *
         * @return 类型
         */
        public String getType() {
            return type;
        }

        /**
         * 获取权重
         *
         * @return 权重
         */
        public int getWeight() {
            return weight;
        }

        /**
         * 获取权重
         *
         * @param rule 规则
         * @return 权重
         */
        public static int weightOf(ConfigRule rule) {
            // pickItem reads this as a percentage chance that the rule fires.
            return rule.weight;
        }

        /**
         * The label doubles as the id of the rule's pool in both pickItem and collectItems.
         */
        public static String labelOf(ConfigRule rule) {
            return rule.label;
        }

        public boolean parseFromJson(JSONObject object) {
            this.id = JsonUtil.getStringOr(object, Base64DecryptKt.decode(new byte[]{}, 100), "");
            this.type = JsonUtil.getStringOr(object, StringDecoder.decode(new byte[]{}, 213), "");
            this.label = JsonUtil.getStringOr(object, Base64DecryptKt.decode(new byte[]{}, 57), "");
            // The default of 100 means a rule with no weight always passes pickItem's draw,
            // because Math.random() * 100.0 is always below 100.
            weight = JsonUtil.getIntOr(object, StringDecoder.decode(new byte[]{}, 104), 100);
            String tagsStr = JsonUtil.getStringOr(object, StringDecoder.decode(new byte[]{}, 244), "");
            if (!TextUtils.isEmpty(tagsStr)) {
                // String.split treats the decoded separator as a regular expression.
                this.tags = tagsStr.split(StringDecoder.decode(new byte[]{}, 13));
            }

            this.params.put(StringDecoder.decode(new byte[]{}, 123), id);
            this.params.put(StringDecoder.decode(new byte[]{}, 213), type);
            this.params.put(StringDecoder.decode(new byte[]{}, 68), label);
            // The weight is stored in params as a decimal string so getParam can return it like
            // the other fields.
            this.params.put(Base64DecryptKt.decode(new byte[]{}, 185), BuilderUtils.appendToString(new StringBuilder(), weight, ""));
            // The joined value is built by appending each tag and then a decoded piece to the
            // running string. The last character of the result is then cut off before it is
            // stored.
            if (tags != null) {
                String tag = "";
                for (String t : tags) {
                    StringBuilder builder = BuilderUtils.builderOf(BuilderUtils.concat(tag, t));
                    tag = BuilderUtils.appendDecoded(new byte[]{}, 63, builder);
                }
                tag = tag.substring(0, tag.length() - 1);
                this.params.put(Base64DecryptKt.decode(new byte[]{}, 78), tag);
            }

            // Each key of the nested object goes into both extras and params, so an extra with the
            // same key as a built-in param replaces that param. If reading fails partway, the
            // entries already copied stay in place.
            if(object.has(Base64DecryptKt.decode(new byte[]{}, 129))){
                try {
                    this.extras = new HashMap<>();
                    JSONObject extraObject = object.getJSONObject(StringDecoder.decode(new byte[]{}, 153));
                    JSONArray keys = extraObject.names();
                    if (keys != null) {
                        for (int i = 0; i < keys.length(); i++) {
                            extras.put(keys.getString(i), extraObject.getString(keys.getString(i)));
                            params.put(keys.getString(i), extraObject.getString(keys.getString(i)));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            return true;
        }

        public HashMap<String, String> getExtras() {
            return extras;
        }

        /**
         * An absent key returns "" instead of null.
         */
        public String getParam(String key) {
            if (this.params.containsKey(key)) {
                return this.params.get(key);
            }
            return "";
        }


    }

    /**
     * 配置项类
     */
    public static class ConfigItem {
        /**
         * count and index are -1 when absent from the JSON, and strings are "". label is never
         * read from JSON: it is the owning group's label, set by setLabel.
         */
        private int count;
        private String data;
        private int index;
        private String key;
        private String type;
        private String value;
        private String name;
        private String label;

        /**
         * It returns the label that was passed in, so callers can chain the call.
         */
        public static String setLabel(ConfigItem item, String label) {
            item.label = label;
            return label;
        }

        /**
         * These accessors do not follow their names: nameOf returns type, valueOf returns value,
         * extraOf returns the group label and keyOf returns key. The lookups and filters in this
         * class depend on these exact mappings.
         */
        public static String nameOf(ConfigItem item) {
            return item.type;
        }

        public static String valueOf(ConfigItem item) {
            return item.value;
        }

        public static String extraOf(ConfigItem item) {
            return item.label;
        }

        public static String keyOf(ConfigItem item) {
            return item.key;
        }

        public String getKey() {
            return key;
        }

        public String getLabel() {
            return label;
        }

        public String getType() {
            return type;
        }

        public int getIndex() {
            return index;
        }

        public int getCount() {
            return count;
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        /**
         * Always returns true, so no item is ever rejected by its own parse.
         */
        public boolean parseFromJson(JSONObject object) {
            this.key = JsonUtil.getStringOr(object, Base64DecryptKt.decode(new byte[]{}, 95), "");
            this.type = JsonUtil.getStringOr(object, StringDecoder.decode(new byte[]{}, 61), "");
            this.name = JsonUtil.getStringOr(object, Base64DecryptKt.decode(new byte[]{}, 208), "");
            this.value = JsonUtil.getStringOr(object, StringDecoder.decode(new byte[]{}, 154), "");
            this.count = JsonUtil.getIntOr(object, StringDecoder.decode(new byte[]{}, 204), -1);
            this.index = JsonUtil.getIntOr(object, StringDecoder.decode(new byte[]{}, 126), -1);
            this.data = JsonUtil.getStringOr(object, Base64DecryptKt.decode(new byte[]{}, 103), "");
            return true;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }
    }


    /**
     * Compares group labels by lowering both sides and then looks up the item by key. Only the
     * first matching group is searched: if it lacks the key the result is null, even when a later
     * group with the same label has it. It also returns null when either argument is empty.
     */
    public ConfigItem findItem(String byType, String label) {
        if (this.groups.size() > 0 && !TextUtils.isEmpty(byType) && !TextUtils.isEmpty(label)) {
            for (int i = 0; i < this.groups.size(); i++) {
                ConfigGroup config = this.groups.get(i);
                if (config != null) {
                    if (ConfigGroup.idOf(config).toLowerCase().equals(byType.toLowerCase())) {
                        return this.groups.get(i).findItemByName(label);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Unlike findItem, this compares group labels with case. It returns null when no group
     * matches, and otherwise a list that may be empty.
     */
    public ArrayList<ConfigItem> getItemsByGroup(String byType, String label) {
        if (this.groups.size() > 0) {
            for (int i = 0; i < this.groups.size(); i++) {
                ConfigGroup config = this.groups.get(i);
                if (config != null) {
                    if (ConfigGroup.idOf(config).equals(byType)) {
                        return this.groups.get(i).filterItemsByLabel(label);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Takes the items reached through the rule with id tag and keeps those whose group label
     * (extraOf) equals byType, ignoring case. Null entries from collectItems are skipped.
     */
    public ArrayList<ConfigItem> filterItems(String tag, String byType) {
        ArrayList<ConfigItem> items = collectItems(tag);
        ArrayList<ConfigItem> arrayList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ConfigItem item = items.get(i);
            if (item != null && ConfigItem.extraOf(item).equalsIgnoreCase(byType)) {
                arrayList.add(items.get(i));
            }
        }
        return arrayList;
    }

    /**
     * Same path as filterItems, with a second test: the item's type (nameOf) must also equal
     * name1, ignoring case.
     */
    public ArrayList<ConfigItem> filterItemsByTypeAndName(String name, String type, String name1) {
        ArrayList<ConfigItem> items = collectItems(name);
        ArrayList<ConfigItem> arrayList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ConfigItem item = items.get(i);
            if (item != null && ConfigItem.extraOf(item).equalsIgnoreCase(type) && ConfigItem
                    .nameOf(item).equalsIgnoreCase(name1)) {
                arrayList.add(items.get(i));
            }
        }
        return arrayList;
    }

    /**
     * Returns null when the rule is missing, the draw fails, the pool is missing, the chosen index
     * is past the pool's tag list, or no item has that tag.
     */
    public ConfigItem pickItem(String byKey) {
        ConfigRule rule = rules.findRule(byKey);
        if (rule == null) {
            return null;
        }
        // 按规则权重决定是否命中，再按池中各项的权重随机选出一项
        int weight = ConfigRule.weightOf(rule);
        // Math.random() is in [0, 1), so the draw is in [0, 100). For example, weight 30 passes
        // for draws up to 30, about 30 percent of calls. Weight 100 or more always passes and a
        // negative weight never does.
        if (weight >= Math.random() * 100.0) {
            Pool pool = pools.findPool(ConfigRule.labelOf(rule));
            if (pool == null) {
                return null;
            }
            int index = 0;
            // The weighted choice runs only when the rule label contains the decoded substring and
            // the pool has weights. Otherwise the first tag, index 0, is used.
            if (ConfigRule.labelOf(rule).contains(StringDecoder.decode(new byte[]{}, 134)) && Pool
                    .weightsOf(pool).size() > 0) {
                // Example: weights [2, 3, 5] give sum 10. A draw of 6.4 gives running sums 2, 5,
                // 10, and the first sum that is at least 6.4 is at index 2. If every weight is 0,
                // both the sum and the draw are 0 and index 0 is picked.
                int sum = 0;
                for (int i = 0; i < Pool.weightsOf(pool).size(); i++) {
                    sum += (int) Pool.weightsOf(pool).get(i);
                }
                double rand = Math.random() * sum;
                int sum1 = 0;
                for (int i = 0; i < Pool.weightsOf(pool).size(); i++) {
                    sum1 += (int) Pool.weightsOf(pool).get(i);
                    if (sum1 >= rand) {
                        index = i;
                        break;
                    }
                }
            }
            // This guards against an index from a weight list that is longer than the tag list.
            if (Pool.itemsOf(pool).size() > index) {
                String id = (String) Pool.itemsOf(pool).get(index);
                // Only the first non-null group is searched, and its result is returned at once,
                // even when it is null.
                for (int i = 0; i < groups.size(); i++) {
                    ConfigGroup config = groups.get(i);
                    if (config != null) {
                        return groups.get(i).findItemByTag(id);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Adds one entry per pool tag, in pool order, always searching the first non-null group. An
     * entry is null when that group has no item with the tag. The list is empty when the rule or
     * pool is missing or when there are no groups.
     */
    public ArrayList<ConfigItem> collectItems(String label) {
        ArrayList<ConfigItem> arrayList = new ArrayList<>();
        ConfigRule rule = rules.findRule(label);
        if (rule == null) {
            return arrayList;
        }
        Pool pool = pools.findPool(ConfigRule.labelOf(rule));
        if (pool == null) {
            return arrayList;
        }
        for (int j = 0; j < Pool.itemsOf(pool).size(); j++) {
            for (int i = 0; i < groups.size(); i++) {
                ConfigGroup config = groups.get(i);
                if (config != null) {
                    ConfigItem item = groups.get(i).findItemByTag((String) Pool.itemsOf(pool).get(j));
                    arrayList.add(item);
                    break;
                }
            }
        }
        return arrayList;
    }


    /**
     * Replaced by parseJson when the root object carries a display-name entry.
     */
    private String displayName = Base64DecryptKt.decode(new byte[]{}, 64);
    private String extraInfo = "";

    /**
     * 配置组列表
     */
    private final GroupList groups = new GroupList();

    /**
     * 规则列表
     */
    private final RuleList rules = new RuleList();

    /**
     * 池列表
     */
    private final PoolList pools = new PoolList();

    /**
     * True only when the root holds an integer equal to 1. getConfig uses it to decide whether the
     * asset config wins.
     */
    private boolean enabled = false;

    /**
     * fromJson stores the raw JSON text itself here, and getSource returns it.
     */
    private String sourceUrl;
    private String backupUrl;

    /**
     * 优先返回assets中已启用的配置，其次返回本地XML文件中的配置，否则返回assets中的配置
     * 
     * @param context 上下文
     * @return 解析后的配置对象，都不可用时返回null
     */
    public static RemoteConfig getConfig(@NonNull Context context) {
        // Order: an enabled asset config wins, then a parsable file config, then the asset config
        // even when it is not enabled, which may be null. Both parses run parseJson, so the file's
        // nested value may replace the static configJson even when the asset config is returned.
        String json = readAsset(context);
        RemoteConfig config = fromJson(json);
        if (config != null && config.enabled) {
            return config;
        }
        json = readConfigFile(context);
        RemoteConfig fileConfig = fromJson(json);
        if (fileConfig != null) {
            return fileConfig;
        }
        return config;
    }

    /**
     * 将JSON字符串解析为配置对象
     * 
     * @param json JSON字符串
     * @return 解析后的配置对象，如果解析失败则返回null
     */
    public static RemoteConfig fromJson(String json) {
        // Null or empty input returns null without creating an instance.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        RemoteConfig config = new RemoteConfig();
        // An instance missing any of the three lists is discarded. The static configJson written
        // during the parse is not rolled back.
        if (config.parseJson(json)) {
            config.sourceUrl = json;
            return config;
        }
        return null;
    }

    /**
     * 解析JSON内容
     * 
     * @param json JSON字符串
     * @return 组列表、规则列表和池列表均解析成功时返回true
     */
    private boolean parseJson(String json) {
        // Each flag becomes true only when its key is present and its array is non-empty. A
        // JSONException skips every remaining step, but flags already set still count. So a config
        // can pass with enabled, displayName or configJson left unread.
        boolean gr = false, rr = false, pr = false;
        try {
            JSONObject rootJson = new JSONObject(json);

            // 解析组列表
            if (rootJson.has(StringDecoder.decode(new byte[]{}, 112))) {
                JSONArray grouplistArray = rootJson.getJSONArray(StringDecoder.decode(new byte[]{}, 195));
                gr = parseGroups(grouplistArray);
            }

            // 解析规则列表
            if (rootJson.has(StringDecoder.decode(new byte[]{}, 165))) {
                JSONArray rulelistArray = rootJson.getJSONArray(StringDecoder.decode(new byte[]{}, 171));
                rr = parseRules(rulelistArray);
            }

            // 解析池列表
            if (rootJson.has(Base64DecryptKt.decode(new byte[]{}, 125))) {
                JSONArray poollistArray = rootJson.getJSONArray(Base64DecryptKt.decode(new byte[]{}, 109));
                pr = parsePools(poollistArray);
            }

            // getInt throws if the value is not numeric, which ends the rest of the parse.
            if (rootJson.has(StringDecoder.decode(new byte[]{}, 0))) {
                enabled = rootJson.getInt(StringDecoder.decode(new byte[]{}, 230)) == 1;
            }

            if (rootJson.has(Base64DecryptKt.decode(new byte[]{}, 90))) {
                displayName = rootJson.getString(StringDecoder.decode(new byte[]{}, 78));
            }

            if (rootJson.has(Base64DecryptKt.decode(new byte[]{}, 6))) {
                extraInfo = rootJson.getString(Base64DecryptKt.decode(new byte[]{}, 243));
            }

            if (rootJson.has(StringDecoder.decode(new byte[]{}, 161))) {
                backupUrl = rootJson.getString(StringDecoder.decode(new byte[]{}, 193));
            }

            // The value is itself a JSON string. It is parsed, and one field is copied into the
            // static configJson, or "" if that field is absent, through optString.
            if (rootJson.has(Base64DecryptKt.decode(new byte[]{}, 6))) {
                String config = rootJson.getString(StringDecoder.decode(new byte[]{}, 123));
                if (!TextUtils.isEmpty(config)) {
                    JSONObject configObj = new JSONObject(config);
                    configJson = configObj.optString(StringDecoder.decode(new byte[]{}, 110));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return gr && rr && pr;
    }

    /**
     * Clearing first means a re-parse replaces the old groups. The result is true whenever the
     * array is non-empty, even if every element failed or was dropped for lacking an item array.
     */
    private boolean parseGroups(JSONArray array) {
        groups.clear();
        boolean ret = false;
        for (int i = 0; i < array.length(); i++) {
            try {
                ConfigGroup config = new ConfigGroup();
                if(config.parseFromJson(array.getJSONObject(i))) {
                    this.groups.add(config);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            ret = true;
        }

        if(array.length() > 0) {
            ret = true;
        }

        return ret;
    }



    /**
     * Same contract as parseGroups. ConfigRule.parseFromJson always returns true, so every element
     * that is a JSON object is kept.
     */
    private boolean parseRules(JSONArray array) {
        rules.clear();
        boolean ret = false;
        for (int i = 0; i < array.length(); i++) {
            try {
                ConfigRule config = new ConfigRule();
                if(config.parseFromJson(array.getJSONObject(i))){
                    this.rules.add(config);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            ret = true;
        }

        if(array.length() > 0) {
            ret = true;
        }

        return ret;
    }


    /**
     * Same contract as parseGroups. Pools are kept even when their tag array failed to parse.
     */
    private boolean parsePools(JSONArray array) {
        pools.clear();
        boolean ret = false;
        for (int i = 0; i < array.length(); i++) {
            try {
                Pool pool = new Pool();
                if(pool.parseFromJson(array.getJSONObject(i))) {
                    this.pools.add(pool);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            ret = true;
        }

        if(array.length() > 0) {
            ret = true;
        }

        return ret;
    }


    public String getDisplayName() {
        return displayName;
    }


    /**
     * 获取组列表
     * 
     * @return 组列表
     */
    public GroupList getGroups() {
        // These getters return the live lists that the lookup methods use, so changes a caller
        // makes affect those lookups.
        return this.groups;
    }

    /**
     * 获取规则列表
     * 
     * @return 规则列表
     */
    public RuleList getRules() {
        return this.rules;
    }

    /**
     * 获取池列表
     * 
     * @return 池列表
     */
    public PoolList getPools() {
        return this.pools;
    }

    public String getSource() {
        return sourceUrl;
    }

    public String getBackupUrl() {
        return backupUrl;
    }

    /**
     * The path is the app files directory, a separator and a decoded file name. The first element
     * with a decoded tag name anywhere under the root supplies its text content. It returns null
     * when no such element exists or on any exception, such as a missing file or malformed XML.
     */
    private static String readConfigFile(@NonNull Context context) {
        StringBuilder builder = new StringBuilder().append(context.getFilesDir().getAbsolutePath())
                .append(File.separator);
        String file = BuilderUtils.appendDecoded(new byte[]{}, 61, builder);
        File config = new File(file);

        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            InputStream fis = new FileInputStream(config);
            // 解析 XML 文件
            DocumentBuilder documentBuilder = factory.newDocumentBuilder();
            Document doc = documentBuilder.parse(fis);
            Element root = doc.getDocumentElement();
            // 获取节点
            NodeList list = root.getElementsByTagName(StringDecoder.decode(new byte[]{}, 104));
            Element userCode = (Element) list.item(0);
            if (userCode != null) {
                return userCode.getTextContent();
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * The asset's name is first looked up in the root listing of the assets directory, so a
     * missing asset returns null instead of throwing. The buffer is sized by available(), filled
     * by a single read call and decoded as UTF-8.
     */
    private static String readAsset(@NonNull Context context) {
        String fileName = Base64DecryptKt.decode(new byte[]{}, 38);
        boolean fileExists = false;
        try {
            String[] fileList = context.getAssets().list("");
            if (fileList != null) {
                for (String file : fileList) {
                    if (file.equals(fileName)) {
                        fileExists = true;
                        break;
                    }
                }
            }
            if (fileExists) {
                InputStream adpChannelPack = context.getAssets().open(fileName);
                int size = adpChannelPack.available();
                byte[] buffer = new byte[size];
                adpChannelPack.read(buffer);
                adpChannelPack.close();
                return new String(buffer, StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * Parses configJson again on every call and logs the value it reads. optString gives "" when
     * the key is absent.
     */
    public static String loadMessage() {
        try {
            if (!TextUtils.isEmpty(configJson)) {
                JSONObject userObj = new JSONObject(configJson);
                message = userObj.optString(Base64DecryptKt.decode(new byte[]{}, 71));
                AppLog2.debug2(StringDecoder.decode(new byte[]{}, 110), Base64DecryptKt.decode(new byte[]{}, 107) + message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * optInt gives 0 when the key is absent or not a number. Every integer load method below
     * follows this same re-parse, log and return pattern.
     */
    public static int loadPriority() {
        try {
            if (!TextUtils.isEmpty(configJson)) {
                JSONObject userObj = new JSONObject(configJson);
                priority = userObj.optInt(StringDecoder.decode(new byte[]{}, 127));
                AppLog2.debug2(StringDecoder.decode(new byte[]{}, 227), StringDecoder.decode(new byte[]{}, 243) + priority);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return priority;
    }

    /**
     * Keeps the previous maxCount when configJson is empty or invalid.
     */
    public static int loadMaxCount() {
        try {
            if (!TextUtils.isEmpty(configJson)) {
                JSONObject userObj = new JSONObject(configJson);
                maxCount = userObj.optInt(Base64DecryptKt.decode(new byte[]{}, 159));
                AppLog2.debug2(Base64DecryptKt.decode(new byte[]{}, 43), StringDecoder.decode(new byte[]{}, 77) + maxCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxCount;
    }

    /**
     * Keeps the previous count when configJson is empty or invalid.
     */
    public static int loadCount() {
        try {
            if (!TextUtils.isEmpty(configJson)) {
                JSONObject userObj = new JSONObject(configJson);
                count = userObj.optInt(StringDecoder.decode(new byte[]{}, 187));
                AppLog2.debug2(Base64DecryptKt.decode(new byte[]{}, 163), Base64DecryptKt.decode(new byte[]{}, 161) + count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Keeps the previous sleepTime when configJson is empty or invalid.
     */
    public static int loadSleepTime() {
        try {
            if (!TextUtils.isEmpty(configJson)) {
                JSONObject userObj = new JSONObject(configJson);
                sleepTime = userObj.optInt(Base64DecryptKt.decode(new byte[]{}, 253));
                AppLog2.debug2(StringDecoder.decode(new byte[]{}, 174), Base64DecryptKt.decode(new byte[]{}, 166) + sleepTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sleepTime;
    }

    /**
     * Keeps the previous timeout when configJson is empty or invalid.
     */
    public static int loadTimeout() {
        try {
            if (!TextUtils.isEmpty(configJson)) {
                JSONObject userObj = new JSONObject(configJson);
                timeout = userObj.optInt(Base64DecryptKt.decode(new byte[]{}, 78));
                AppLog2.debug2(Base64DecryptKt.decode(new byte[]{}, 69), Base64DecryptKt.decode(new byte[]{}, 205) + timeout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeout;
    }

    /**
     * Keeps the previous retryCount when configJson is empty or invalid.
     */
    public static int loadRetryCount() {
        try {
            if (!TextUtils.isEmpty(configJson)) {
                JSONObject userObj = new JSONObject(configJson);
                retryCount = userObj.optInt(StringDecoder.decode(new byte[]{}, 201));
                AppLog2.debug2(StringDecoder.decode(new byte[]{}, 26), Base64DecryptKt.decode(new byte[]{}, 57) + retryCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retryCount;
    }

    /**
     * Keeps the previous minValue when configJson is empty or invalid.
     */
    public static int loadMinValue() {
        try {
            if (!TextUtils.isEmpty(configJson)) {
                JSONObject userObj = new JSONObject(configJson);
                minValue = userObj.optInt(StringDecoder.decode(new byte[]{}, 2));
                AppLog2.debug2(Base64DecryptKt.decode(new byte[]{}, 130), Base64DecryptKt.decode(new byte[]{}, 223) + minValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return minValue;
    }

    /**
     * Keeps the previous maxValue when configJson is empty or invalid.
     */
    public static int loadMaxValue() {
        try {
            if (!TextUtils.isEmpty(configJson)) {
                JSONObject userObj = new JSONObject(configJson);
                maxValue = userObj.optInt(Base64DecryptKt.decode(new byte[]{}, 152));
                AppLog2.debug2(Base64DecryptKt.decode(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 182) + maxValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxValue;
    }

    /**
     * The limit is a local variable, so unlike the methods above it returns 0, not an earlier
     * value, when configJson is empty or invalid.
     */
    public static int loadLimit() {
        int limit = 0;
        try {
            if (!TextUtils.isEmpty(configJson)) {
                JSONObject userObj = new JSONObject(configJson);
                limit = userObj.optInt(Base64DecryptKt.decode(new byte[]{}, 255));
                AppLog2.debug2(Base64DecryptKt.decode(new byte[]{}, 194), Base64DecryptKt.decode(new byte[]{}, 213) + limit);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return limit;
    }

    /**
     * Like loadLimit, it returns 0 when configJson is empty or invalid.
     */
    public static int loadRateLimit() {
        int rateLimit = 0;
        try {
            if (!TextUtils.isEmpty(configJson)) {
                JSONObject userObj = new JSONObject(configJson);
                rateLimit = userObj.optInt(StringDecoder.decode(new byte[]{}, 191));
                AppLog2.debug2(Base64DecryptKt.decode(new byte[]{}, 51), Base64DecryptKt.decode(new byte[]{}, 131) + rateLimit);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rateLimit;
    }


    /**
     * An instance method that returns the static field, so the value comes from the latest parse
     * by any instance, not necessarily this one.
     */
    public String getConfigJson() {
        return configJson;
    }

}
