/*
 * Holds six reporting switches in an immutable object made through the nested Builder. Builder
 * flags start with debug off and the other five on, and each disable method clears one flag.
 * build() passes the Builder to the private constructor, which copies every flag through the
 * static getters.
 */
package app.ads.core;

public final class ReportConfig {
  /**
   * Set once in the constructor and never reassigned, so a built instance keeps its values.
   */
  private final boolean debugEnabled;
  private final boolean eventsEnabled;
  private final boolean crashReportingEnabled;
  private final boolean sendingEnabled;
  private final boolean loggingEnabled;
  private final boolean statsEnabled;

  private ReportConfig(Builder builder) {
    debugEnabled = Builder.getDebug(builder);
    eventsEnabled = Builder.getEventsEnabled(builder);
    crashReportingEnabled = Builder.getCrashReportingEnabled(builder);
    sendingEnabled = Builder.getSendingEnabled(builder);
    loggingEnabled = Builder.getLoggingEnabled(builder);
    statsEnabled = Builder.getStatsEnabled(builder);
  }

  public boolean isDebugEnabled() {
    return debugEnabled;
  }

  public boolean isEventsEnabled() {
    return eventsEnabled;
  }

  public boolean isCrashReportingEnabled() {
    return crashReportingEnabled;
  }

  public boolean isSendingEnabled() {
    return sendingEnabled;
  }

  public boolean isLoggingEnabled() {
    return loggingEnabled;
  }

  public boolean isStatsEnabled() {
    return statsEnabled;
  }

  public static final class Builder {
    /**
     * Defaults that apply when no builder method is called: a plain new Builder().build() enables
     * everything except debug.
     */
    private boolean debug = false;
    private boolean events = true;
    private boolean crashReporting = true;
    private boolean stats = true;
    private boolean logging = true;
    private boolean sending = true;

    /**
     * Clears the field named stats, which getSendingEnabled reads, so build() then gives
     * isSendingEnabled false while isStatsEnabled stays true.
     */
    public Builder disableSending() {
      stats = false;
      return this;
    }
    public Builder disableLogging() {
      logging = false;
      return this;
    }

    public Builder disableEvents() {
      events = false;
      return this;
    }

    public Builder setDebug(boolean debug) {
      this.debug = debug;
      return this;
    }

    /**
     * Mirror of disableSending: clears the field named sending, which getStatsEnabled reads, so
     * only isStatsEnabled turns false.
     */
    public Builder disableStats() {
      sending = false;
      return this;
    }

    public Builder disableCrashReporting() {
      crashReporting = false;
      return this;
    }

    /**
     * @return a new immutable ReportConfig instance
     */
    public ReportConfig build() {
      return new ReportConfig(this);
    }

    public Builder self() {
      return this;
    }

    /**
     * The constructor copies Builder state through these getters, so changing which field a getter
     * reads also changes which public flag each disable method controls.
     */
    public static boolean getSendingEnabled(Builder builder) {
      return builder.stats;
    }

    public static boolean getDebug(Builder builder) {
      return builder.debug;
    }

    public static boolean getEventsEnabled(Builder builder) {
      return builder.events;
    }

    public static boolean getLoggingEnabled(Builder builder) {
      return builder.logging;
    }

    public static boolean getStatsEnabled(Builder builder) {
      return builder.sending;
    }

    public static boolean getCrashReportingEnabled(Builder builder) {
      return builder.crashReporting;
    }
  }
}
