package com.kwad.sdk.core.response.model;

import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.ArrayList;
import java.util.List;

/** The ad's template data for the page engine: its styles and the per-scene card settings. */
@KsJson
public class AdMatrixInfo extends BaseJsonModel {
    public AdDataV2 adDataV2 = new AdDataV2();
    public Styles styles = new Styles();

    @KsJson
    public static class ActionBarInfo extends BaseJsonModel {
        public int cardType;
    }

    @KsJson
    public static class AdDataV2 extends BaseJsonModel {
        public ActionBarInfo actionBarInfo = new ActionBarInfo();
        public DynamicAdStyleInfo dynamicAdStyleInfo = new DynamicAdStyleInfo();
        public PushTKInfo pushTKInfo = new PushTKInfo();
        public RewardVideoInteractInfo rewardVideoInteractInfo = new RewardVideoInteractInfo();
        public RewardVideoTaskInfo rewardVideoTaskInfo = new RewardVideoTaskInfo();
        public SplashEndCardTKInfo splashEndCardTKInfo = new SplashEndCardTKInfo();
        public MerchantLiveReservationInfo merchantLiveReservationInfo = new MerchantLiveReservationInfo();
        public BaseMatrixTemplate videoLiveTKInfo = new BaseMatrixTemplate();
        public RewardWebTaskCloseInfo rewardWebTaskCloseInfo = new RewardWebTaskCloseInfo();
    }

    @KsJson
    public static class BaseMatrixTemplate extends BaseJsonModel {
        public String templateId;
    }

    @KsJson
    public static class DynamicAdStyleInfo extends BaseJsonModel {
        public SlideInfo slideInfo = new SlideInfo();
    }

    @KsJson
    public static class MatrixTemplate extends BaseJsonModel {
        public String templateId;
        public String templateUrl;
    }

    @KsJson
    public static class MerchantLiveReservationInfo extends BaseJsonModel {
        public String title;
        public String liveStartTime;

        /** Whether the ad carries no reservation: neither a title nor a start time. */
        public boolean isEmpty() {
            return TextUtils.isEmpty(title) && TextUtils.isEmpty(liveStartTime);
        }
    }

    @KsJson
    public static class PushTKInfo extends BaseJsonModel {
        public String templateId;
    }

    @KsJson
    public static class RewardVideoInteractInfo extends BaseJsonModel {
        public int dayMaxLimit;
        public int intervalShow;
        public int rewardTime;
        public int showTime;
        public String templateId;
    }

    @KsJson
    public static class RewardVideoTaskInfo extends BaseJsonModel {
        public int showTime;
        public int taskType;
        public String templateId;
        public int thresholdTime;
    }

    @KsJson
    public static class RewardWebTaskCloseInfo extends BaseJsonModel {
        public String templateId;
    }

    @KsJson
    public static class SlideInfo extends BaseJsonModel {
        public List<Integer> angle = new ArrayList<>();
    }

    @KsJson
    public static class SplashEndCardTKInfo extends BaseJsonModel {
        public boolean endCardShowCountDown;
        public int endCardShowSecond;
    }

    @KsJson
    public static class Styles extends BaseJsonModel {
        public List<MatrixTemplate> templateList = new ArrayList<>();
    }
}
