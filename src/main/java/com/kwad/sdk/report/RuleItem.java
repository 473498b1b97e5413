/*
 * One reporting rule parsed from JSON: a sampling probability, a report type, a device filter and
 * an event filter. Each filter list that is absent or empty places no restriction. DeviceFilter
 * also holds the cached device decision that RuleEngine writes.
 */
package com.kwad.sdk.report;

import androidx.annotation.Nullable;

import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto.strings.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RuleItem implements JsonModel {

   /**
    * 上报概率
    */
   public double probability;

   public int reportType;
   public DeviceFilter deviceFilter;
   public EventFilter eventFilter;

   public final void parseJson(@Nullable JSONObject rulesJson) {
      // A null object leaves probability 0, reportType 0 and both filters null.
      if (rulesJson == null) {
         return;
      }

      // No default is given, so a missing key reads as NaN, and RuleEngine's probability > 0 check
      // then never lets this rule match.
      this.probability = rulesJson.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 224));
      // Defaults to 1 when absent; RuleEngine treats only 2 differently.
      this.reportType = rulesJson.optInt(NativeStringDecoder.decodeString(new byte[]{}, 156), 1);

      this.deviceFilter = new DeviceFilter();
      this.deviceFilter.parseJson(
              rulesJson.optJSONObject(StringDecoder.decodeString(new byte[]{}, 81)));

      this.eventFilter = new EventFilter();
      this.eventFilter.parseJson(
              rulesJson.optJSONObject(StringDecoder.decodeString(new byte[]{}, 219)));
   }

   @Override
   public final JSONObject toJson() {
      return null;
   }

   public static final class DeviceFilter implements JsonModel {

      /**
       * States of the cached device decision: unknown until RuleEngine first checks the filter,
       * then denied or OK through setAllowed.
       */
      public static int STATE_UNKNOWN = -0x1;
      public static int STATE_DENIED = 0x0;
      public static int OK = 0x1;

      /**
       * Starts unknown on each new filter, so parsing the rules again forces the device checks to
       * run again.
       */
      public int state = STATE_UNKNOWN;

      public List<String> appIds;
      public List<String> deviceIds;
      public List<String> sdkVersions;

      public final boolean isAllowed() {
         return this.state == OK;
      }

      public final void setAllowed(boolean allowed) {
         this.state = allowed ? OK : STATE_DENIED;
      }

      public final void parseJson(@Nullable JSONObject deviceFilter) {
         // A null object leaves all three lists null, which RuleUtils.isEmpty treats the same as
         // an empty list.
         if (deviceFilter == null) {
            return;
         }

         // Each list is rebuilt even when its key is missing, giving an empty list; entries are
         // read as text with optString.
         appIds = new ArrayList<>();
         JSONArray appIdsJson = deviceFilter.optJSONArray(
                 StringDecoder.decodeString(new byte[]{}, 118));
         if (appIdsJson != null) {
            for (int i = 0; i < appIdsJson.length(); i++) {
               appIds.add(appIdsJson.optString(i));
            }
         }

         sdkVersions = new ArrayList<>();
         JSONArray sdkVersionsJson = deviceFilter.optJSONArray(
                 StringDecoder.decodeString(new byte[]{}, 136));
         if (sdkVersionsJson != null) {
            for (int i = 0; i < sdkVersionsJson.length(); i++) {
               sdkVersions.add(sdkVersionsJson.optString(i));
            }
         }

         deviceIds = new ArrayList<>();
         JSONArray deviceIdsJSON = deviceFilter.optJSONArray(
                 StringDecoder.decodeString(new byte[]{}, 91));
         if (deviceIdsJSON != null) {
            for (int i = 0; i < deviceIdsJSON.length(); i++) {
               deviceIds.add(deviceIdsJSON.optString(i));
            }
         }
      }

      @Override
      public final JSONObject toJson() {
         return null;
      }
   }

   public static final class EventFilter implements JsonModel {

      /**
       * Matched against the event scene by exact equality.
       */
      public List<String> keyWhitelist;
      /**
       * Matched against the event type by exact equality.
       */
      public List<String> valueWhitelist;
      /**
       * Each entry is searched for as a substring of the event target.
       */
      public List<String> urlContains;

      public final void parseJson(@Nullable JSONObject eventFilter) {
         if (eventFilter == null) {
            return;
         }

         keyWhitelist = new ArrayList<>();
         JSONArray listJSON = eventFilter.optJSONArray(StringDecoder.decodeString(new byte[]{}, 11));
         if (listJSON != null) {
            for (int i = 0; i < listJSON.length(); i++) {
               keyWhitelist.add(listJSON.optString(i));
            }
         }

         valueWhitelist = new ArrayList<>();
         // This array fills valueWhitelist, which RuleEngine compares with the event type.
         JSONArray keys = eventFilter.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 4));
         if (keys != null) {
            for (int i = 0; i < keys.length(); i++) {
               valueWhitelist.add(keys.optString(i));
            }
         }

         urlContains = new ArrayList<>();
         JSONArray valuesJSON = eventFilter.optJSONArray(
                 StringDecoder.decodeString(new byte[]{}, 200));
         if (valuesJSON != null) {
            for (int i = 0; i < valuesJSON.length(); i++) {
               urlContains.add(valuesJSON.optString(i));
            }
         }
      }

      @Override
      public final JSONObject toJson() {
         return null;
      }
   }
}
