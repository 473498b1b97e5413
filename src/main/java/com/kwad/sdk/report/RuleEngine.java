/*
 * Decides which tracked events get recorded by matching them against parsed rules and a random
 * draw made once per process. track builds an event and either queues it until init has run or
 * hands it to processEvent. processEvent does the matching on the single worker thread from
 * RuleUtils and passes each match to ActionCache. Device checks are cached in each rule's
 * DeviceFilter. init runs once, stores the provider, listener and config, then flushes the queue.
 */
package com.kwad.sdk.report;

import android.text.TextUtils;

import com.m.codec.NativeStringDecoder;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class RuleEngine {

   /**
    * Drawn once per process from [0, 1), so a rule passes or fails for every event in this run:
    * with a draw of 0.3, a rule with probability 0.5 always matches and one with 0.2 never does.
    */
   private static final float randomValue = new Random().nextFloat();

   private final AtomicBoolean initialized = new AtomicBoolean(false);
   private final AtomicBoolean paused = new AtomicBoolean(false);

   private Listener listener;
   private RuleConfig config;
   private AppInfoProvider infoProvider;

   private List<TrackEvent> pendingEvents;

   private RuleEngine() {
   }

   public static RuleEngine getInstance() {
      return InstanceHolder.getInstance();
   }

   /**
    * Each queued event goes through the same checks as a live one, and the list is then dropped.
    */
   private void flushPending() {
      if (this.pendingEvents == null) {
         return;
      }
      for (TrackEvent event : this.pendingEvents) {
         processEvent(event);
      }
      this.pendingEvents.clear();
      this.pendingEvents = null;
   }

   private RuleItem matchRule(RuleConfig config, TrackEvent event) {
      List<RuleItem> rules = config.rules;
      if (RuleUtils.isEmpty(rules)) {
         return null;
      }

      // Rules are tried in list order and the first that passes the device, event and probability
      // checks wins; later rules are not looked at.
      for (RuleItem rule : rules) {
         if (matchDevice(rule.deviceFilter) && matchFilter(rule.eventFilter, event)) {
            // A probability of zero, below zero or missing (NaN) never passes; 1 or above always
            // passes, since the draw is below 1.
            if (rule.probability > 0 && randomValue <= rule.probability) {
               return rule;
            }
         }
      }

      return null;
   }

   private void addPending(TrackEvent event) {
      if (this.pendingEvents == null) {
         this.pendingEvents = new CopyOnWriteArrayList<>();
      }
      this.pendingEvents.add(event);
   }

   private boolean matchFilter(RuleItem.EventFilter eventFilter, TrackEvent trackEvent) {
      return matchKey(eventFilter, trackEvent.scene)
              && matchValue(eventFilter, trackEvent.type)
              && matchKeyword(eventFilter, trackEvent.target);
   }

   private static boolean matchKey(RuleItem.EventFilter filter, String scene) {
      List<String> keyWhitelist = filter.keyWhitelist;
      // An absent or empty list means no restriction; otherwise the scene must equal one entry
      // exactly.
      if (RuleUtils.isEmpty(keyWhitelist)) {
         return true;
      }

      for (String whiteKey : keyWhitelist) {
         if (TextUtils.equals(scene, whiteKey)) {
            return true;
         }
      }

      return false;
   }

   private boolean matchDevice(RuleItem.DeviceFilter filter) {
      // The first call for a filter computes the result and stores it in the filter's state, so
      // app id, SDK version and device ids are checked once per parsed rule.
      if (filter.state != RuleItem.DeviceFilter.STATE_UNKNOWN) {
         return filter.isAllowed();
      }

      boolean allowed = matchAppId(filter) && matchSdkVersion(filter) && matchDeviceId(filter);
      filter.setAllowed(allowed);

      return filter.isAllowed();
   }

   private void processEvent(final TrackEvent event) {
      // Events are silently dropped when init found no usable config or rules, or was given a null
      // provider or listener.
      if (this.config == null || RuleUtils.isEmpty(config.rules)
              || this.infoProvider == null || this.listener == null) {
         return;
      }

      // Matching and ActionCache.addAction run on the one worker thread, in submission order.
      RuleUtils.execute(new Task() {
         @Override
         public final void doTask() {
            RuleItem rule = matchRule(config, event);
            if (rule == null) {
               return;
            }
            // Stamps the rule's probability on the event so that TrackEvent.toJson can write it
            // and its reciprocal.
            event.setProbability(rule.probability);
            // reportType 2 passes true; any other value, including the default 1, passes false.
            ActionCache.addAction(event, rule.reportType == 2);
         }
      });
   }

   private static boolean matchValue(RuleItem.EventFilter filter, String type) {
      List<String> valueWhitelist = filter.valueWhitelist;
      if (RuleUtils.isEmpty(valueWhitelist)) {
         return true;
      }

      for (String whiteValue : valueWhitelist) {
         if (TextUtils.equals(type, whiteValue)) {
            return true;
         }
      }

      return false;
   }

   private boolean matchAppId(RuleItem.DeviceFilter filter) {
      List<String> appIds = filter.appIds;
      if (RuleUtils.isEmpty(appIds)) {
         return true;
      }

      for (String aid : appIds) {
         if (TextUtils.equals(infoProvider.getAppId(), aid)) {
            return true;
         }
      }

      return false;
   }

   private static boolean matchKeyword(RuleItem.EventFilter filter, String target) {
      List<String> urlContains = filter.urlContains;
      if (RuleUtils.isEmpty(urlContains)) {
         return true;
      }

      for (String keyword : urlContains) {
         // Substring match, so keyword img accepts target a/img/b; target is never null here
         // because track rejects empty targets.
         if (target.contains(keyword)) {
            return true;
         }
      }

      return false;
   }

   private boolean matchSdkVersion(RuleItem.DeviceFilter filter) {
      List<String> sdkVersions = filter.sdkVersions;
      if (RuleUtils.isEmpty(sdkVersions)) {
         return true;
      }

      for (String sdkVersion : sdkVersions) {
         if (TextUtils.equals(infoProvider.getSdkVersion(), sdkVersion)) {
            return true;
         }
      }

      return false;
   }

   private boolean matchDeviceId(RuleItem.DeviceFilter filter) {
      // An entry matches if it equals any one of the four ids from the provider.
      String androidID = infoProvider.getAndroidId();
      String aid = infoProvider.getDeviceId();
      String imei = infoProvider.getImei();
      String oaid = infoProvider.getOaid();

      List<String> deviceIds = filter.deviceIds;
      if (RuleUtils.isEmpty(deviceIds)) {
         return true;
      }

      for (String did : deviceIds) {
         if (TextUtils.equals(did, androidID)
                 || TextUtils.equals(did, aid)
                 || TextUtils.equals(did, imei)
                 || TextUtils.equals(did, oaid)) {
            return true;
         }
      }

      return false;
   }

   private static RuleConfig parseConfig(String rules) {
      try {
         // Empty text, or JSON that fails to parse, gives null, and init still marks the engine
         // initialized.
         if (!TextUtils.isEmpty(rules)) {
            JSONObject rulesJson = new JSONObject(rules);
            RuleConfig config = new RuleConfig();
            config.parseJson(rulesJson);
            return config;
         }

      } catch (Throwable t) {
         RuleUtils.logError();
      }

      return null;
   }

   public static final class InstanceHolder {
      private static final RuleEngine INSTANCE = new RuleEngine();

      public static RuleEngine getInstance() {
         return INSTANCE;
      }
   }

   /**
    * 数据刷新
    */
   public final void refresh() {
      if (!this.initialized.get() || this.config == null) {
         return;
      }

      RuleUtils.logDebug();

      ActionCache.uploadIfNeeded();
   }

   /**
    * 暂停上报
    */
   public final synchronized void pause() {
      // Only track reads this flag: events tracked while paused are dropped rather than queued,
      // and work already queued or running is unaffected.
      this.paused.set(true);
   }

   /**
    * 重新上报
    */
   public final synchronized void resume() {
      this.paused.set(false);
   }

   public final AppInfoProvider getInfoProvider() {
      return infoProvider;
   }

   public final Listener getListener() {
      return listener;
   }

   public final long getIntervalTime() {
      // Needs init to have parsed a config; before that, config is null.
      return config.getIntervalTime();
   }

   /**
    * 初始化RuleEngine
    *
    * @param ruleSetting  规则配置
    * @param infoProvider 相关信息
    * @param listener     回调
    */
   public final void init(String ruleSetting, AppInfoProvider infoProvider, Listener listener) {
      // A second call is ignored, so the first provider, listener and rules stay for the life of
      // the process.
      if (this.initialized.get()) {
         return;
      }

      try {
         String sb = NativeStringDecoder.decodeString(new byte[]{}, 195) +
                 randomValue;
         RuleUtils.logDebug();
         // The fields are set before the flag flips, so processEvent, which track reaches once
         // initialized is true, finds them in place.
         this.infoProvider = infoProvider;
         this.listener = listener;
         this.config = parseConfig(ruleSetting);
         this.initialized.set(true);
         flushPending();
      } catch (Throwable t) {
         RuleUtils.logError();
      }
   }

   /**
    * 事件上报
    *
    * @param scene  事件场景
    * @param type   事件类型
    * @param target 事件目标
    */
   public final void track(String scene, String type, String target) {
      try {
         if (TextUtils.isEmpty(scene) || TextUtils.isEmpty(type) || TextUtils.isEmpty(target)) {
            return;
         }

         if (this.paused.get()) {
            RuleUtils.logDebug();
            return;
         }

         TrackEvent event = TrackEvent.create()
                 .setScene(scene)
                 .setType(type)
                 .setTarget(target);
         // Before init the event is kept with its creation timestamp and replayed later by
         // flushPending.
         if (this.initialized.get()) {
            processEvent(event);
         } else {
            RuleUtils.logDebug();
            addPending(event);
         }

      } catch (Throwable t) {
         RuleUtils.logError();
      }
   }
}
