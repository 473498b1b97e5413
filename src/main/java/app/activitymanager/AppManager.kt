/*
 * Keeps process-wide app state in a companion object: a stack of live activities, a LiveData of
 * the foreground state, and the Application reference. init must run first. It stores the
 * Application and registers ActivityTracker, which pushes each created activity onto the stack and
 * removes it when destroyed. It also adds ForegroundObserver to the process lifecycle, which flips
 * the LiveData on start and stop. The launch, matching and finishing helpers read the top of that
 * stack or scan it. The other helpers query ActivityManager for process importance, hide the
 * keyboard, read a static int by reflection or kill the process.
 */
package app.activitymanager

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import com.oh.xbt.StringDecoder
import app.util.text.codec.bytes.ByteStringDecoder
import app.router.core.api.launcher.RouteNavigator
import app.text.builder.core.TextBuilder
import app.core.log.event.analytics.report.AnalyticsLogger
import java.security.NoSuchAlgorithmException
import java.util.Stack

/**
 * AppManager - 应用级别的管理工具
 *
 * 功能：
 * - 管理所有 Activity（入栈、出栈）
 * - 应用前后台状态监听
 * - Activity/Fragment 操作
 * - 键盘控制
 * - 路由导航
 * - 反射工具
 * - 应用生命周期管理
 */
class AppManager {

    /**
     * 内部工具类，包含所有功能方法
     */
    companion object Utils {
        // ==================== Activity 栈管理 ====================
        // Activity 栈，所有存活的 Activity 按创建顺序入栈
        private var activityStack = Stack<Activity>()

        // ==================== 前后台状态 ====================
        // 内部使用的响应式数据，程序启动时初始化
        private val foregroundState = MutableLiveData<Boolean>()
        // 对外暴露的 LiveData，只读
        val foregroundLiveData: LiveData<Boolean> = foregroundState

        /**
         * Holds the isMain flag passed to init; it is separate from foregroundState, which follows
         * the real process lifecycle.
         */
        private var foreground = false

        private lateinit var application: Application

        /**
         * 初始化 AppManager
         * @param isMain 初始化标志
         * @param application Application 对象
         */
        fun init(isMain: Boolean, application: Application) {
            // 保存 Application 引用
            AppManager.application = application
            // 保存初始化标志
            AppManager.foreground = isMain
            // 设置就绪状态
            ReadyChecker.setReady(isMain)

            // 注册 Activity 生命周期回调
            application.registerActivityLifecycleCallbacks(ActivityTracker())
            // 注册应用前后台状态观察器
            ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundObserver())
            // 设置当前前后台状态
            foregroundState.value = isAppInForeground(application)
        }

        /**
         * 获取 Application 对象
         * @throws UninitializedPropertyAccessException 未初始化时抛出
         */
        fun getApplication(): Application {
            // Throws UninitializedPropertyAccessException if init has not run, and so does
            // isAppInForeground, because it calls this.
            return application
        }

        /**
         * 应用是否就绪
         */
        @Throws(ClassNotFoundException::class, NoSuchAlgorithmException::class)
        fun isReady(): Boolean {
            // Returns whatever ReadyChecker.check() reports; init is where ReadyChecker.setReady
            // receives the isMain flag.
            return ReadyChecker.check()
        }

        /**
         * 检查当前是否在指定的 Activity 中
         * @param activityNames Activity 名称片段（可传入多个）
         * @return 是否存在匹配的 Activity
         */
        fun isCurrentActivityMatching(vararg activityNames: String): Boolean {
            // Substring match on the fully qualified class name, true if any fragment matches. For
            // example, a top activity named x.MainActivity with fragments "Main" and "Login" gives
            // true. An empty stack or no fragments gives false.
            return getCurrentActivity()?.let { currentActivity ->
                // 遍历传入的所有名称片段，检查是否包含在当前 Activity 名称中
                activityNames.filter { currentActivity.javaClass.name.contains(it) }.toList().isNotEmpty()
            } ?: false
        }

        /**
         * 启动指定 Activity
         * @param targetClass 目标 Activity 类
         */
        fun startActivity(targetClass: Class<*>) {
            // The top of the stack serves as the launching Context, so nothing is started until at
            // least one tracked activity exists.
            val currentActivity = getCurrentActivity()
            currentActivity?.run {
                val intent = Intent(this, targetClass)
                // FLAG_ACTIVITY_NEW_TASK: 在新任务中启动目标 Activity
                // FLAG_ACTIVITY_CLEAR_TASK: 启动前清空原有任务栈
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // Clearing the task finishes the old activities, and their onActivityDestroyed
                // callbacks then remove them from activityStack.
                startActivity(intent)
            }
        }

        // ==================== 应用控制 ====================
        /**
         * 杀死应用进程
         */
        fun killApp() {
            Runtime.getRuntime().gc()
            // Killing the process skips all lifecycle callbacks, so activityStack and
            // foregroundState are never updated for this exit.
            android.os.Process.killProcess(android.os.Process.myPid())
        }

        /**
         * 检查当前进程是否为主进程
         * @param application Application 对象
         */
        private fun isMainProcess(application: Application): Boolean {
            val pid = android.os.Process.myPid()
            // The service name string is resolved at runtime and cast to ActivityManager on the
            // next line.
            val process = application.getSystemService(ByteStringDecoder.decode(byteArrayOf(), 14))
            (process as ActivityManager).runningAppProcesses.forEach {
                if (it.pid == pid) {
                    // The main process is the one whose process name equals the package name;
                    // other processes of the app carry a different name.
                    return application.packageName == it.processName
                }
            }
            // Reached when no running process entry has this pid.
            return false
        }

        /**
         * 路由导航
         * @param routePath 路由路径
         * @param args 导航参数
         */
        fun navigateTo(routePath: String, args: Bundle? = null) {
            // A null args Bundle is passed through to with() unchanged.
            RouteNavigator.getInstance()
                .build(routePath)
                .with(args)
                .navigation()
        }

        /**
         * 通过路由路径获取 Fragment 并添加
         * @param fragmentManager 承载 Fragment 的 Activity
         * @param routePath 路由路径
         * @param args Fragment 参数
         * @param addToBackStack 是否添加到返回栈
         */
        fun addFragmentByPath(
            fragmentManager: FragmentActivity,
            routePath: String,
            args: Bundle? = null,
            addToBackStack: Boolean = true
        ) {
            try {
                // 从路由获取 Fragment 实例
                val fragment = RouteNavigator.getInstance()
                    .build(routePath)
                    .navigation() as Fragment
                // Unlike addFragment, this path adds to the back stack by default.
                addFragment(fragmentManager, fragment, args, addToBackStack)
            } catch (e: Exception) {
                // Any failure is only logged, including a route that resolves to a non-Fragment
                // (ClassCastException), so the caller gets no signal.
                AnalyticsLogger.log(ByteStringDecoder.decode(byteArrayOf(), 61), e.message.toString())
            }
        }

        /**
         * 通过 AndroidX 添加 Fragment 的方式跳转（直接使用 Fragment 实例）
         */
        fun addFragment(
            fragmentManager: FragmentActivity,
            sourceFragment: Fragment,
            args: Bundle? = null,
            addToBackStack: Boolean = false
        ) {
            // 如果已存在同类型 Fragment，不重复添加
            if (fragmentManager.supportFragmentManager.findFragmentByTag(sourceFragment.javaClass.simpleName) != null) return
            // The tag is the class simple name, and the same tag is used in add below. As a
            // result, only one instance per Fragment class can be on screen through this method.
            val transaction = fragmentManager.supportFragmentManager.beginTransaction()
            // 设置 Fragment 切换动画
            transaction.setCustomAnimations(R.anim.i9_, 0, 0, R.anim.rkj)
            // Arguments are attached before the transaction commits, so the fragment can read them
            // when it is created.
            args?.let { sourceFragment.arguments = it }
            // R.id.content 是系统标准的 Content 根 View ID
            transaction.add(android.R.id.content, sourceFragment, sourceFragment.javaClass.simpleName)
            // 是否添加到返回栈
            if (addToBackStack) {
                // With a null entry name, a back press pops this transaction and removes the
                // fragment.
                transaction.addToBackStack(null)
            }
            // commit schedules the transaction rather than running it immediately.
            transaction.commit()
        }

        /**
         * 判断指定 Activity 是否为当前显示的 Activity
         * @param activity 待判断的 Activity
         * @return 是否为当前 Activity
         */
        fun isCurrentActivity(activity: Activity): Boolean {
            return getCurrentActivity()?.let {
                // Compares class names, not identity, so a different instance of the same Activity
                // class also counts as current.
                activity.javaClass.name == it.javaClass.name
            } ?: false
        }

        /**
         * 隐藏键盘
         * @param activity Activity 对象
         */
        fun hideKeyboard(activity: Activity?) {
            // A focused view is required because its window token is what the keyboard is hidden
            // from.
            if (activity != null && activity.currentFocus != null) {
                // 如果当前 Activity 设置了隐藏键盘，则直接返回
                if (activity.window.attributes.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                    // Skips activities whose window already asks for the keyboard to stay hidden.
                    return
                val inputMethodManager =
                    activity.getSystemService(StringDecoder.decode(byteArrayOf(), 22)) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 2)
            }
        }

        /**
         * 通过反射读取 包名 + 后缀 对应类中指定内部类的静态 int 字段
         * @param context Context
         * @param drawableName 内部类名（拆分类名后的第二段）
         * @param argsName 字段名
         * @return 字段值，失败时为 0
         */
        fun getStaticIntField(context: Context, drawableName: String, argsName: String): Int {
            // Stays 0 on any failure, so a field whose real value is 0 cannot be told apart from a
            // lookup that failed.
            var value = 0
            try {
                val packageName = "${context.packageName}${ByteStringDecoder.decode(byteArrayOf(), 157)}"
                // The target class name is the context package name plus a fixed suffix.
                val aClass = Class.forName(packageName)
                val childArray = aClass.classes
                var itemClazz: Class<*>? = null
                for (child in childArray) {
                    // Each nested class binary name is split into pieces, and the second piece is
                    // compared with drawableName.
                    val pathArr = child.name.split(StringDecoder.decode(byteArrayOf(), 61).toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // A name that splits into fewer than two pieces throws here, and the catch
                    // below turns that into a 0 result.
                    if (pathArr[1] == drawableName) {
                        itemClazz = child
                        break
                    }
                }
                if (itemClazz != null) {
                    // The field is static, so the object passed to getInt is ignored by
                    // reflection.
                    value = itemClazz.getField(argsName).getInt(itemClazz)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return value
        }

        /**
         * 判断应用是否处于前台
         * @param context Context
         * @return true: 在前台
         */
        fun isAppInForeground(context: Context): Boolean {
            val activityManager =
                context.getSystemService(ByteStringDecoder.decode(byteArrayOf(), 130)) as ActivityManager
            // Uses the initialized Application package name, not the given context's package name.
            val packageName: String = getApplication().packageName
            val appProcesses: List<ActivityManager.RunningAppProcessInfo>? = activityManager.runningAppProcesses
            // 遍历当前进程列表，获取本进程信息
            // 只需要关注 importance 等于 IMPORTANCE_FOREGROUND 的进程（即最顶层进程）
            if (!appProcesses.isNullOrEmpty()) for (appProcess in appProcesses) {
                // Only IMPORTANCE_FOREGROUND counts here. A process that is merely VISIBLE is
                // therefore not foreground by this check, yet isAppInBackground below also says it
                // is not background.
                if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true
                }
            }
            return false
        }

        /**
         * 判断应用程序是否在后台运行
         *
         * @param context Context
         * @return true: 在后台, false: 不在后台
         */
        fun isAppInBackground(context: Context): Boolean {
            val taskList = (context.getSystemService(ByteStringDecoder.decode(byteArrayOf(), 32)) as ActivityManager).runningAppProcesses
            // Starts as true, so the result is background when no process of this package is
            // listed.
            var isBackground = true
            // 以最后一个匹配本应用的进程为准
            for (appProcess in taskList) {
                if (appProcess.processName == context.packageName) {
                    // Each match overwrites the flag, so the last matching entry decides. For
                    // example, FOREGROUND followed by CACHED gives true.
                    isBackground = appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                }
            }
            return isBackground
        }

        /**
         * 销毁栈中属于指定类型的 Activity
         * @param clazzList 需要销毁的 Activity 类集合
         */
        fun finishActivities(clazzList: List<Class<*>>) {
            // Iterates a copy because finishing activities leads to onActivityDestroyed removing
            // them from activityStack.
            val clonedStack = activityStack.clone() as Stack<Activity>
            for (activity in clonedStack) {
                LogUtil.log("${ByteStringDecoder.decode(byteArrayOf(), 224)}${activity.javaClass.name}]")
                var foundClass: Class<*>? = null
                for (activityClazz in clazzList) {
                    // isInstance also matches subclasses of the listed classes.
                    if (activityClazz.isInstance(activity)) {
                        foundClass = activityClazz
                        break
                    }
                }
                if (foundClass != null) {
                    LogUtil.log(StringDecoder.decode(byteArrayOf(), 143))
                    // finish only requests destruction; the stack entry goes away later, in
                    // onActivityDestroyed.
                    activity.finish()
                }
            }
        }

        /**
         * 获取栈顶 Activity
         */
        fun getCurrentActivity(): Activity? {
            // Because the stack changes only on create and destroy, this is the most recently
            // created live activity, not necessarily the resumed one.
            return if (activityStack.isEmpty()) null else activityStack.lastElement()
        }
    }

    // ==================== ForegroundState 前后台观察器 ====================
    /**
     * 应用进入/退出前后台时回调
     */
    class ForegroundObserver : LifecycleObserver {
        /**
         * ProcessLifecycleOwner sends ON_STOP after the last activity stops and ON_START when the
         * first one starts, so these describe the whole app.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            // setValue runs on the main thread, where lifecycle events are delivered.
            foregroundState.value = false
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            foregroundState.value = true
        }
    }

    /**
     * 记录 Activity 生命周期并维护 Activity 栈
     */
    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        /**
         * Only activities created after init registered this tracker are recorded.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // 将创建的 Activity 入栈
            activityStack.add(activity)
            // Each callback logs "[" plus the simple class name plus a per-event suffix.
            LogUtil.log(
                TextBuilder.builderOf('[')
                    .append(activity.javaClass.simpleName)
                    .append(ByteStringDecoder.decode(byteArrayOf(), 57))
                    .toString()
            )
        }

        /**
         * Removes by equality wherever the activity sits and keeps the order of the rest.
         */
        override fun onActivityDestroyed(activity: Activity) {
            // 将销毁的 Activity 出栈
            activityStack.remove(activity)
            LogUtil.log(
                TextBuilder.builderOf('[')
                    .append(activity.javaClass.simpleName)
                    .append(StringDecoder.decode(byteArrayOf(), 111))
                    .toString()
            )
        }

        /**
         * Pause, resume, start, stop and save-state events only log; they never reorder the stack.
         */
        override fun onActivityPaused(activity: Activity) {
            LogUtil.log(
                TextBuilder.builderOf('[')
                    .append(activity.javaClass.simpleName)
                    .append(StringDecoder.decode(byteArrayOf(), 168))
                    .toString()
            )
        }

        /**
         * Logs only; bringing an activity back to the front does not move it to the top of
         * activityStack.
         */
        override fun onActivityResumed(activity: Activity) {
            LogUtil.log(
                TextBuilder.builderOf('[')
                    .append(activity.javaClass.simpleName)
                    .append(ByteStringDecoder.decode(byteArrayOf(), 118))
                    .toString()
            )
        }

        /**
         * Logs only; outState is not read or written.
         */
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            LogUtil.log(
                TextBuilder.builderOf('[')
                    .append(activity.javaClass.simpleName)
                    .append(StringDecoder.decode(byteArrayOf(), 243))
                    .toString()
            )
        }

        /**
         * Logs only; visibility changes are tracked by ForegroundObserver, not here.
         */
        override fun onActivityStarted(activity: Activity) {
            LogUtil.log(
                TextBuilder.builderOf('[')
                    .append(activity.javaClass.simpleName)
                    .append(ByteStringDecoder.decode(byteArrayOf(), 129))
                    .toString()
            )
        }

        /**
         * Logs only; a stopped activity stays on the stack until it is destroyed.
         */
        override fun onActivityStopped(activity: Activity) {
            LogUtil.log(
                TextBuilder.builderOf('[')
                    .append(activity.javaClass.simpleName)
                    .append(StringDecoder.decode(byteArrayOf(), 20))
                    .toString()
            )
        }
    }
}
