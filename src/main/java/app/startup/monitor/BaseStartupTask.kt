/*
 * Provides a base for application startup tasks that runs fixed phases in order and logs each
 * phase's elapsed milliseconds. runStartup drives process-level startup: a subclass hook, then
 * ModuleLoader creation, then a launch hook only when the process is not the other process. attach
 * builds the dependency component around an activity tracker, then runs onLateInit, onPostInit and
 * execute in that order, and finally hands the base context to ModuleLoader. The lifecycle hooks
 * onConfigChanged, setMode and detach forward to the same ModuleLoader singleton.
 */
package app.startup.monitor

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.crypto.strings.StringDecoder
import app.common.text.format.TextBuilder
import app.core.framework.startup.task.di.AppComponent
import app.glide.di.AppModule
import helpers.logging.core.base.output.console.Logger
import app.packageinfo.ProcessNameReader
import app.modules.loader.ModuleLoader
import com.m.codec.NativeStringDecoder
import io.reactivex.rxjava3.plugins.RxJavaPlugins

abstract class BaseStartupTask(baseApplication: Application) {
  /**
   * Assigned only inside attach, so reading it before attach has run throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var foregroundChecker: ForegroundProvider
  var application: Application? = null
  var baseApplication: Application? = baseApplication

  abstract val taskName: String

  /**
   * Prefers application and falls back to baseApplication; if both are null, the !! throws a
   * NullPointerException.
   */
  val nonNullApplication: Application get() = (application ?: baseApplication)!!

  // Each phase is timed and its elapsed milliseconds are logged.
  open fun runStartup() {
    val totalLabel = NativeStringDecoder.decode(byteArrayOf(), 12)
    // This start time stays open across the hook, loader and launch phases, so the total covers
    // all of them plus their logging.
    val startTime = System.currentTimeMillis()
    val processName = ProcessNameReader.getCurrentProcessName()
    // This flag decides below whether the launch phase runs at all.
    val isOtherProcess = ProcessNameReader.isOtherProcess(nonNullApplication, processName)

    // Set before the subclass hook so that undeliverable RxJava errors raised during the rest of
    // startup go to AdEvent.
    RxJavaPlugins.setErrorHandler(AdEvent())
    // The overload names its second parameter isBackground, but it receives isOtherProcess.
    runStartup(processName, isOtherProcess)

    val loaderLabel = NativeStringDecoder.decode(byteArrayOf(), 67)
    val loaderStartTime = System.currentTimeMillis()
    // Runs in every process, unlike the launch phase below.
    ModuleLoader.getInstance().onCreate(nonNullApplication)
    val loaderElapsed = System.currentTimeMillis() - loaderStartTime
    val loaderTag = StringDecoder.decode(byteArrayOf(), 95)
    val loaderBuilder = StringBuilder()
    loaderBuilder.append('[')
    loaderBuilder.append(loaderLabel)
    // The elapsed value is the clock difference: a start of 1000 and a reading of 1040 afterwards
    // appends 40.
    TextBuilder.appendDecoded(byteArrayOf(), 201, loaderBuilder, loaderElapsed)
    Logger.log(loaderTag, loaderBuilder.append(NativeStringDecoder.decode(byteArrayOf(), 25)).toString())

    // Skipped when isOtherProcess is true, so onLaunchBlocked runs only in the process that check
    // does not flag.
    if (!isOtherProcess) {
      val launchLabel = NativeStringDecoder.decode(byteArrayOf(), 88)
      val launchStartTime = System.currentTimeMillis()
      onLaunchBlocked(processName, isOtherProcess)
      val launchElapsed = System.currentTimeMillis() - launchStartTime
      Logger.log(
          StringDecoder.decode(byteArrayOf(), 47),
          "[" + launchLabel + NativeStringDecoder.decode(byteArrayOf(), 193) + launchElapsed +
              StringDecoder.decode(byteArrayOf(), 148))
    }

    val totalElapsed = System.currentTimeMillis() - startTime
    val totalTag = NativeStringDecoder.decode(byteArrayOf(), 188)
    val totalBuilder = StringBuilder()
    totalBuilder.append('[')
    totalBuilder.append(totalLabel)
    TextBuilder.appendDecoded(byteArrayOf(), 160, totalBuilder, totalElapsed)
    Logger.log(totalTag, totalBuilder.append(StringDecoder.decode(byteArrayOf(), 79)).toString())
  }

  /**
   * Default does nothing; subclasses put process-specific startup here.
   */
  open fun runStartup(processName: String, isBackground: Boolean) {
  }

  /**
   * Default ignores both arguments and delegates to the no-argument overload.
   */
  open fun onLaunchBlocked(processName: String, isOtherProcess: Boolean) {
    onLaunchBlocked()
  }

  open fun onLaunchBlocked() {
  }

  open fun onEnterBackground() {
  }

  open fun onConfigChanged() {
    ModuleLoader.getInstance().onConfigChanged(nonNullApplication)
  }

  open fun onPostInit() {
  }

  /**
   * The mode is forwarded unchanged as the trim level.
   */
  open fun setMode(mode: Int) {
    ModuleLoader.getInstance().onTrimMemory(nonNullApplication, mode)
  }

  open fun detach() {
    ModuleLoader.getInstance().onTerminate(nonNullApplication)
  }

  open fun onLateInit() {
  }

  /**
   * Called from attach after onLateInit and onPostInit, inside its own timed phase.
   */
  abstract fun execute()

  open fun attach(baseContext: Context?) {
    val attachLabel = StringDecoder.decode(byteArrayOf(), 177)
    val startTime = System.currentTimeMillis()

    val activityTracker = ActivityTracker()
    // Only activities created after this registration are counted, so earlier ones never raise the
    // tracker's counters.
    nonNullApplication.registerActivityLifecycleCallbacks(activityTracker)
    foregroundChecker = ForegroundChecker(activityTracker)

    // The component receives this task and the foreground checker, so it must be built after the
    // checker is assigned.
    val component =
        AppComponent.builder()
            .appModule(AppModule(this, foregroundChecker))
            .build()
    // Notify app provider
    ApplicationHolder.initAdOpenListener(component)
    // Covers tracker registration, component building and the holder call, but none of the later
    // hooks.
    val attachElapsed = System.currentTimeMillis() - startTime
    val attachTag = StringDecoder.decode(byteArrayOf(), 8)
    val attachBuilder = StringBuilder()
    attachBuilder.append('[')
    attachBuilder.append(attachLabel)
    TextBuilder.appendDecoded(byteArrayOf(), 159, attachBuilder, attachElapsed)
    Logger.log(attachTag, attachBuilder.append(NativeStringDecoder.decode(byteArrayOf(), 12)).toString())

    val lateInitLabel = StringDecoder.decode(byteArrayOf(), 105)
    val lateInitStartTime = System.currentTimeMillis()
    onLateInit()
    val lateInitElapsed = System.currentTimeMillis() - lateInitStartTime
    val lateInitTag = StringDecoder.decode(byteArrayOf(), 64)
    val lateInitBuilder = StringBuilder()
    lateInitBuilder.append('[')
    lateInitBuilder.append(lateInitLabel)
    TextBuilder.appendDecoded(byteArrayOf(), 196, lateInitBuilder, lateInitElapsed)
    Logger.log(lateInitTag, lateInitBuilder.append(NativeStringDecoder.decode(byteArrayOf(), 60)).toString())

    val postInitLabel = NativeStringDecoder.decode(byteArrayOf(), 25)
    val postInitStartTime = System.currentTimeMillis()
    onPostInit()
    val postInitElapsed = System.currentTimeMillis() - postInitStartTime
    val postInitTag = NativeStringDecoder.decode(byteArrayOf(), 244)
    val postInitBuilder = StringBuilder()
    postInitBuilder.append('[')
    postInitBuilder.append(postInitLabel)
    TextBuilder.appendDecoded(byteArrayOf(), 172, postInitBuilder, postInitElapsed)
    Logger.log(postInitTag, postInitBuilder.append(NativeStringDecoder.decode(byteArrayOf(), 215)).toString())

    val executeLabel = StringDecoder.decode(byteArrayOf(), 194)
    val executeStartTime = System.currentTimeMillis()
    execute()
    val executeElapsed = System.currentTimeMillis() - executeStartTime
    val executeTag = NativeStringDecoder.decode(byteArrayOf(), 92)
    val executeBuilder = StringBuilder()
    executeBuilder.append('[')
    executeBuilder.append(executeLabel)
    TextBuilder.appendDecoded(byteArrayOf(), 147, executeBuilder, executeElapsed)
    Logger.log(executeTag, executeBuilder.append(StringDecoder.decode(byteArrayOf(), 162)).toString())

    // With a null base context, ModuleLoader.attach is skipped and nothing is logged for this
    // phase.
    if (baseContext != null) {
      val contextLabel = StringDecoder.decode(byteArrayOf(), 247)
      val contextStartTime = System.currentTimeMillis()
      // The task name is passed along so the loader receives this task's identity.
      ModuleLoader.getInstance().attach(nonNullApplication, baseContext, taskName)
      val contextElapsed = System.currentTimeMillis() - contextStartTime
      Logger.log(
          NativeStringDecoder.decode(byteArrayOf(), 5),
          "[" + contextLabel + NativeStringDecoder.decode(byteArrayOf(), 188) + contextElapsed +
              StringDecoder.decode(byteArrayOf(), 10))
    }
  }

  /**
   * Reads the tracker's counters on each access, so the answers follow lifecycle events as they
   * happen.
   */
  class ForegroundChecker(val tracker: ActivityTracker) : ForegroundProvider {
    override val isForeground: Boolean
      get() = tracker.resumedCount > 0
    override val hasStartedActivities: Boolean
      get() = tracker.startedCount > 0
  }

  /**
   * After one activity is created and resumed, both counters are 1; once it pauses, isForeground
   * turns false while hasStartedActivities stays true until it is destroyed.
   */
  class ActivityTracker : Application.ActivityLifecycleCallbacks {
    var resumedCount: Int = 0

    var startedCount: Int = 0

    // Time at which the last living activity was destroyed.
    var stoppedTime = 0L

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
      // Counted on creation rather than on start, and undone only on destruction.
      startedCount++
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
      resumedCount++
    }

    override fun onActivityPaused(activity: Activity) {
      // Each pause undoes one resume, so the count tracks currently resumed activities.
      resumedCount--
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
      // With two living activities, destroying the first leaves 1 and keeps stoppedTime;
      // destroying the second reaches 0 and records the time.
      startedCount--

      if (startedCount == 0) {
        stoppedTime = System.currentTimeMillis()
      }
    }
  }
}
