/*
 * Forwards every PreferenceStore operation to one process-wide store. Each override reaches that
 * store through resolveStore(), inherited from LazyDelegateHolder, and Ad's createStore() supplies
 * a SharedPreferencesStore for it. The companion hands out one shared Ad through getInstance().
 */
package app.prefs.store

import android.os.Parcelable
import app.adapt.base.LazyDelegateHolder
import app.crypto.strings.decryptBase64
import java.io.Serializable

/**
 * Ad is the Singleton implementation of PreferenceStore.
 *
 * Every call is delegated to the store created by createStore().
 */
class Ad : LazyDelegateHolder<PreferenceStore>(), PreferenceStore {

    /**
     * Touching any companion member, getInstance() included, initializes both lazyInstance and
     * storeConstant, so decryptBase64 runs before the first Ad is returned.
     */
    companion object {
        // Lazy delegate for thread-safe, once-per-process Singleton initialization.
        private val lazyInstance = lazy { Ad() }

        @JvmField
        val storeConstant: String = decryptBase64(ByteArray(0), 44)

        /**
         * Repeated calls return the same Ad, and Ad() runs only on the first call.
         */
        @JvmStatic
        fun getInstance(): Ad = lazyInstance.value
    }

    // delegates -------------------------------------------------------------

    override fun getString(key: String, defValue: String): String =
        resolveStore().getString(key, defValue)

    /**
     * Expression bodies give each override the return type of the store's method, so results and
     * exceptions pass through unchanged.
     */
    override fun putString(key: String, value: String) =
        resolveStore().putString(key, value)

    override fun getInt(key: String, defValue: Int): Int =
        resolveStore().getInt(key, defValue)

    override fun putLong(key: String, value: Long) =
        resolveStore().putLong(key, value)

    override fun getFloat(key: String, defValue: Float): Float =
        resolveStore().getFloat(key, defValue)

    override fun putDouble(key: String, value: Double) =
        resolveStore().putDouble(key, value)

    override fun putInt(key: String, value: Int) =
        resolveStore().putInt(key, value)

    override fun getDouble(key: String, defValue: Double): Double =
        resolveStore().getDouble(key, defValue)

    override fun putBoolean(key: String, value: Boolean) =
        resolveStore().putBoolean(key, value)

    override fun putSerializable(key: String, value: Serializable) =
        resolveStore().putSerializable(key, value)

    override fun getBoolean(key: String, defValue: Boolean): Boolean =
        resolveStore().getBoolean(key, defValue)

    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? =
        resolveStore().getSerializable(key, clazz)

    /**
     * The nullable result comes back exactly as the store returns it, with no default substituted
     * here.
     */
    override fun getBytes(key: String): ByteArray? =
        resolveStore().getBytes(key)

    override fun getLong(key: String, defValue: Long): Long =
        resolveStore().getLong(key, defValue)

    override fun putParcelable(key: String, value: Parcelable) =
        resolveStore().putParcelable(key, value)

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? =
        resolveStore().getParcelable(key, clazz)

    override fun putBytes(key: String, value: ByteArray) =
        resolveStore().putBytes(key, value)

    override fun putFloat(key: String, value: Float) =
        resolveStore().putFloat(key, value)
    override fun clearAll() = resolveStore().clearAll()
    override fun remove(key: String) = resolveStore().remove(key)
    /**
     * Builds a new SharedPreferencesStore on every call, and how often it is called is up to
     * LazyDelegateHolder.
     */
    override fun createStore(): PreferenceStore = SharedPreferencesStore()
}
