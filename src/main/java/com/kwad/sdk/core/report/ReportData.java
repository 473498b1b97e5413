/*
 * A wide record with no logic or hooks of its own, so BaseJsonModel's reflective parseJson and
 * toJson decide its JSON form. Each public field maps to one key of the same name. When a key is
 * absent, primitives keep 0 or false and strings keep null.
 */
package com.kwad.sdk.core.report;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.scene.URLPackage;

import org.json.JSONArray;
import org.json.JSONObject;

@KsJson
public class ReportData extends BaseJsonModel {
    public String errorMsg;
    public String tag;
    public String taskName;
    public long clickTime;
    public long renderTime;
    public long startTime;
    public String packageName;
    public long photoId;
    /**
     * recordList, like every JSONArray and JSONObject field here (itemList, appList, mediaList,
     * extraList, eventList, clientExtra, clientParams, extra), is passed over by the inherited
     * parseJson and toJson. Those only handle primitives, String, JsonModel and List fields, so
     * values here are neither read from nor written to JSON by that path.
     */
    public JSONArray recordList;
    public String keyword;
    public long actionType;
    /**
     * Stays null unless set or parsed; a present key whose value is not an object still yields a
     * new ElementInfo with both counts 0.
     */
    public ReportData.ElementInfo elementInfo;
    public long downloadDuration;
    public int errorCode;
    public int elementType;
    /**
     * optBoolean reads true only from JSON true or the string "true" in any case, so a 1 parses as
     * false.
     */
    public boolean cached;
    public JSONObject clientExtra;
    public long totalDuration;
    public long intervalDuration;
    public JSONArray itemList;
    public JSONArray appList;
    public long creativeId;
    public long interactionTime;
    public JSONArray mediaList;
    public int playCount;
    public String appVersion;
    public String downloadSource;
    public long styleId;
    public int state;
    public String payload;
    public String actionSource;
    public long appVersionCode;
    public JSONArray extraList;
    public long installTime;
    public String tabName;
    public String trace;
    public long seqId;
    public int pageType;
    public JSONObject clientParams;
    public URLPackage urlPackage;
    public String appName;
    public long llsid;
    public long blockTimes;
    public int contentType;
    public long playDuration;
    public String subPageSource;
    public int contentSourceType;
    public String query;
    public URLPackage parentUrlPackage;
    public int itemCount;
    public int installStatus;
    public long timestamp;
    public long costTime;
    public int downloadStatus;
    public String sdkVersion;
    public int retryCount;
    public int launchType;
    public int realShowType;
    public int triggerType;
    public int stage;
    public long stayDuration;
    public String subCategory;
    public long waitTime;
    public long loadDuration;
    public long responseTime;
    public String entryPageSource;
    public long blockDuration;
    public String sessionId;
    public String label;
    public int playStatus;
    public int interactionType;
    public long listId;
    public String pluginVersion;
    public String taskId;
    public long posId;
    public String category;
    public String errorDetail;
    public long requestTime;
    public int sdkType;
    public long batchId;
    public JSONArray eventList;
    public long launchTime;
    public int sourceIndex;
    public long showTime;
    public long position;
    public String subTag;
    public long endTime;
    public int level;
    public int sceneType;
    public JSONObject extra;

    @KsJson
    public static class ElementInfo extends BaseJsonModel {
        public int elementCount;
        public int elementIndex;
    }
}
