package app.crypto.cipher

import android.app.Application
import android.content.Context

object AppContext {
    lateinit var application: Application
        private set

    /** Callers reach this object as AppContext.instance too. */
    val instance: AppContext
        get() = this

    fun init(context: Context) {
        application = toApplication(context)
    }

    /**
     * Returns the application-wide Context.
     * Throws UninitializedPropertyAccessException if not initialized via init().
     */
    val context: Context
        get() {
            // If init has not been called, lateinit access will throw UninitializedPropertyAccessException.
            return application
        }

    val app: Application
        get()= application

    @JvmName("contextOf")
    fun getContext(): Context = application

    @JvmName("applicationOf")
    fun getApplication(): Application = application

    /**
     * Returns the Context itself if it is an Application, otherwise its application context
     * cast to Application.
     */
    fun toApplication(context: Context): Application {
        if (context is Application) {
            return context
        }
        return context.applicationContext as Application
    }
}
