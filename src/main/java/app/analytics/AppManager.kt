/*
 * Tracks the app's live activities and foreground state, and offers helpers for navigation,
 * fragment insertion, keyboard hiding, resource lookup and process checks. init must run first. It
 * stores the application and registers ActivityLifecycleLogger, which pushes each created activity
 * onto a shared stack and removes it on destruction. It also adds ForegroundObserver to the
 * process lifecycle, so foregroundState flips on start and stop. topActivity reads the newest
 * entry of that stack, and the start, finish and top-activity helpers all build on it.
 */
package app.analytics

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder

import app.crypto.strings.decryptBase64
import app.base.log.Logger2
import com.alibaba.android.arouter.launcher.ARouter

import java.security.NoSuchAlgorithmException
import java.util.Stack

class AppManager {
    companion object ActivityUtils {
        /**
         * Holds live activities in creation order. The last element is the newest created, which
         * is not necessarily the one currently resumed.
         */
        private val activityStack = Stack<Activity>()
        lateinit var application: Application
            private set
        private var isDebug = false

        /**
         * Seeded in init from a process importance check, then changed only by ForegroundObserver.
         * Since value is assigned directly, these writes must happen on the main thread.
         */
        private val foreground = MutableLiveData<Boolean>()
        val foregroundState: LiveData<Boolean> = foreground

        fun init(debug: Boolean, application: Application) {
            this.application = application
            isDebug = debug
            // Hands the debug flag to IntegrityChecker before any later isDebug call reaches it.
            IntegrityChecker.overrideFlag = debug
            application.registerActivityLifecycleCallbacks(ActivityLifecycleLogger())
            ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundObserver())
            // Gives observers a starting value before ProcessLifecycleOwner dispatches its first
            // event.
            foreground.value = isAppForeground(application)
        }

        val topActivity: Activity?
            get() = if (activityStack.isEmpty()) null else activityStack.lastElement()

        fun killApp() {
            Runtime.getRuntime().gc()
            // Ends this process at once, so nothing placed after this call runs.
            Process.killProcess(Process.myPid())
        }

        /**
         * Does nothing while the stack is empty. Otherwise the flags clear the existing task, so
         * the new activity becomes its only entry.
         */
        fun startActivity(cls: Class<*>) {
            val top = topActivity
            if (top != null) {
                top.startActivity(
                    Intent(top, cls)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            }
        }

        fun finishActivities(classes: List<Class<*>>) {
            // Loops over a clone so that removals made through ActivityLifecycleLogger cannot
            // disturb the iteration. An activity is finished when it is an instance of any listed
            // class, subclasses included.
            for (activity in activityStack.clone() as Stack<Activity>) {
                EventTracker.logMessage(NativeStringDecoder.decodeString(byteArrayOf(), 184) + activity.javaClass.name + "]")
                val maybeActivity = classes.firstOrNull { cls -> cls.isInstance(activity) }
                if (maybeActivity != null) {
                    EventTracker.logMessage(NativeStringDecoder.decodeString(byteArrayOf(), 135))
                    activity.finish()
                }
            }
        }

        /**
         * Returns true only when the process entry with this pid is named exactly like the
         * package. It returns false when no entry matches.
         */
        private fun isMainProcess(application: Application): Boolean {
            val pid = Process.myPid()
            val am = application.getSystemService(NativeStringDecoder.decodeString(byteArrayOf(), 254)) as ActivityManager
            for (info in am.runningAppProcesses) {
                if (info.pid == pid) {
                    return application.packageName == info.processName
                }
            }
            return false
        }

        fun isTopActivity(currentActivity: Activity): Boolean {
            val topActivity = topActivity
            if (topActivity != null) {
                // Compares class names, so two different instances of the same activity class
                // count as a match.
                return currentActivity.javaClass.name == topActivity.javaClass.name
            } else {
                return false
            }
        }

        /**
         * Uses substring matching. For example, a top class named app.ui.MainActivity matches the
         * argument "Main". The found list is only checked for emptiness.
         */
        fun isTopActivityMatch(vararg activities: String): Boolean {
            val topActivity = topActivity
            if (topActivity != null) {
                val found = ArrayList<String>()
                for (activity in activities) {
                    if (topActivity.javaClass.name.contains(activity)) {
                        found.add(activity)
                    }
                }
                return found.isNotEmpty()
            } else {
                return false
            }
        }

        /**
         * Skips when there is no activity, nothing has focus, or the soft input mode equals
         * SOFT_INPUT_STATE_HIDDEN. HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it
         * explicitly.
         */
        fun hideKeyboard(activity: Activity?) {
            if (activity != null &&
                activity.currentFocus != null &&
                activity.window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            ) {
                val inputMethodManager =
                    activity.getSystemService(decryptBase64(byteArrayOf(), 63)) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    activity.currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }

        /**
         * Uses reflection on a class named by the package name plus a suffix. It picks the nested
         * class whose split name has type as its second part, then reads the static int field
         * called name. Returns 0 when the class, nested class or field is missing, or when any
         * step throws, including a split with fewer than two parts.
         */
        fun getResourceId(context: Context, type: String, name: String): Int {
            val packageName = context.packageName
            var id = 0
            try {
                val resourceClass = Class.forName(packageName + decryptBase64(byteArrayOf(), 111))!!
                // The nested class is picked by the second part of its split name
                val typeClass = resourceClass.classes.firstOrNull { nestedClass ->
                    nestedClass.name.split(Regex(NativeStringDecoder.decodeString(byteArrayOf(), 217)))
                        .dropLastWhile { it.isEmpty() }.toTypedArray()[1] == type
                }
                if (typeClass != null) {
                    // The receiver passed to getInt is ignored for a static field.
                    id = typeClass.getField(name).getInt(typeClass)
                }
                return id
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return id
        }

        /**
         * Returns IntegrityChecker.isDetected(), not the isDebug field set in init. The declared
         * exceptions are for Java callers.
         */
        @Throws(ClassNotFoundException::class, NoSuchAlgorithmException::class)
        fun isDebug(): Boolean {
            return IntegrityChecker.isDetected()
        }

        fun navigate(
            path: String,
            params: Bundle? = null
        ) {
            // Builds the route for path, attaches params and navigates right away.
            ARouter.getInstance().build(path)
                .with(params)
                .navigation()
        }

        fun navigateToFragment(
            activity: FragmentActivity,
            path: String,
            params: Bundle? = null,
            addToBackStack: Boolean = true
        ) {
            try {
                // If the route does not yield a Fragment, the cast throws. The exception is logged
                // and nothing is added. This overload defaults addToBackStack to true, unlike
                // addFragment.
                val fragment = ARouter.getInstance().build(path).navigation() as Fragment
                addFragment(activity, fragment, params, addToBackStack)
            } catch (ex: Exception) {
                Logger2.logWithTag(NativeStringDecoder.decodeString(byteArrayOf(), 237), ex.message.toString())
            }
        }

        fun addFragment(
            activity: FragmentActivity,
            fragment: Fragment,
            params: Bundle? = null,
            addToBackStack: Boolean = false
        ) {
            // The tag is the fragment's simple class name. A second fragment of the same class is
            // therefore skipped while one is attached, even with different params.
            if (activity.supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName) == null) {
                val transaction = activity.supportFragmentManager.beginTransaction()
                // Sets lci as the enter animation and f4s as the pop-exit animation. Exit and
                // pop-enter have none.
                transaction.setCustomAnimations(
                    R.anim.lci,
                    0,
                    0,
                    R.anim.f4s
                )
                if (params != null) {
                    fragment.arguments = params
                }
                // Adds the fragment into the activity's content root, layered above the views
                // already there.
                transaction.add(android.R.id.content, fragment, fragment.javaClass.simpleName)
                if (addToBackStack) {
                    // With a back stack entry, Back removes the fragment instead of leaving the
                    // activity.
                    transaction.addToBackStack(null)
                }
                transaction.commit()
            }
        }

        /**
         * Takes the package name from application, so init must have run first. Returns true if
         * any process with that name has FOREGROUND importance. A null or empty process list gives
         * false.
         */
        fun isAppForeground(context: Context): Boolean {
            val am = context.getSystemService(ActivityManager::class.java) as ActivityManager
            val packageName = application.packageName
            val procInfo = am.runningAppProcesses
            var isForeground = false
            if (procInfo != null && !procInfo.isEmpty()) {
                for (info in procInfo) {
                    if (info.processName.equals(packageName) && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        isForeground = true
                    }
                }
            }
            return isForeground
        }

        fun isAppInBackground(context: Context): Boolean {
            // Counts VISIBLE importance as not in the background, while isAppForeground requires
            // FOREGROUND. Returns true when no process matches the package.
            val activityManager = context.getSystemService(NativeStringDecoder.decodeString(byteArrayOf(), 200)) as ActivityManager
            var isInBackground = true
            // The last matching process entry decides the result
            for (appProcess in activityManager.runningAppProcesses) {
                if (appProcess.processName == context.packageName) {
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        || appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                    ) {
                        isInBackground = false
                    } else {
                        isInBackground = true
                    }
                }
            }
            return isInBackground
        }
    }

    /**
     * Only creation and destruction change the shared stack. The other callbacks just log the
     * activity's simple name.
     */
    class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(
            activity: Activity,
            savedInstanceState: Bundle?
        ) {
            // Runs before the activity's own onCreate body finishes, so the activity can already
            // see itself as topActivity there.
            activityStack.add(activity)
            EventTracker.logMessage(
                "[${activity.javaClass.simpleName}${decryptBase64(byteArrayOf(), 147)}"
            )
        }

        override fun onActivityStarted(activity: Activity) {
            EventTracker.logMessage(
                "[${activity.javaClass.simpleName}${decryptBase64(byteArrayOf(), 167)}"
            )
        }

        override fun onActivityResumed(activity: Activity) {
            EventTracker.logMessage(
                "[${activity.javaClass.simpleName}${decryptBase64(byteArrayOf(), 31)}"
            )
        }

        override fun onActivityPaused(activity: Activity) {
            EventTracker.logMessage(
                "[${activity.javaClass.simpleName}${decryptBase64(byteArrayOf(), 251)}"
            )
        }

        override fun onActivityStopped(activity: Activity) {
            EventTracker.logMessage(
                "[${activity.javaClass.simpleName}${decryptBase64(byteArrayOf(), 76)}"
            )
        }

        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle
        ) {
            EventTracker.logMessage(
                "[${activity.javaClass.simpleName}${decryptBase64(byteArrayOf(), 24)}"
            )
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Removes the first equal entry. Activity does not override equals, so this removes
            // that exact instance.
            activityStack.remove(activity)
            EventTracker.logMessage(
                "[${activity.javaClass.simpleName}${decryptBase64(byteArrayOf(), 55)}"
            )
        }
    }

    /**
     * Driven by ProcessLifecycleOwner: ON_START fires when the first activity starts, and ON_STOP
     * fires a short delay after the last one stops. Rotations therefore do not toggle the state.
     */
    class ForegroundObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            foreground.value = true
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            foreground.value = false
        }
    }
}
