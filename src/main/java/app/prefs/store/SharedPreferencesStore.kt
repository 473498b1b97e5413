/*
 * Wraps Android SharedPreferences as a PreferenceStore. Primitive types go straight to the
 * preferences file; doubles, byte arrays and Serializable or Parcelable objects are first turned
 * into strings and stored through putString. Both the preferences and one shared editor are
 * created on first use, and every write is committed with apply(), which returns before the write
 * reaches disk.
 */
package app.prefs.store

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable
import android.util.Base64
import app.crypto.cipher.AppContext
import app.crypto.cipher.JsonUtils
import app.crypto.cipher.LogConfig
import app.crypto.strings.decryptBase64
import app.log.logError
import app.text.BuilderUtils
import com.m.codec.NativeStringDecoder
import java.io.Serializable

class SharedPreferencesStore : PreferenceStore {

	private val prefs: SharedPreferences by lazy {
		AppContext.instance.getApplication().getSharedPreferences(decryptBase64(byteArrayOf(), 76), Context.MODE_PRIVATE) }
	/**
	 * One editor is reused by every write, so each put, remove or clear is applied on its own as
	 * soon as it is made.
	 */
	private val editor: SharedPreferences.Editor by lazy { this.prefs.edit() }

	override fun putBoolean(key: String, value: Boolean) {
		editor.putBoolean(key, value).apply()
	}

	override fun getBoolean(
		key: String,
		defaultValue: Boolean
	): Boolean {
		return this.prefs.getBoolean(key, defaultValue)
	}

	override fun getFloat(
		key: String,
		defaultValue: Float
	): Float {
		return this.prefs.getFloat(key, defaultValue)
	}

	override fun getInt(
		key: String,
		defaultValue: Int
	): Int {
		return this.prefs.getInt(key, defaultValue)
	}

	override fun getLong(
		key: String,
		defaultValue: Long
	): Long {
		return this.prefs.getLong(key, defaultValue)
	}

	override fun getString(key: String, defaultValue: String): String {
		// getString can still return null for a stored null, so the default is substituted again.
		return this.prefs.getString(key, defaultValue) ?: defaultValue
	}


	override fun putLong(key: String, value: Long) {
		editor.putLong(key, value).apply()
	}

	override fun putInt(key: String, value: Int) {
		editor.putInt(key, value).apply()
	}

	override fun putFloat(key: String, value: Float) {
		editor.putFloat(key, value).apply()
	}

	// Doubles are stored as their string form
	override fun putDouble(key: String, value: Double) {
		putString(key, value.toString())
	}

	override fun getDouble(key: String, defaultValue: Double): Double {
		return getString(key, "").takeIf { it.isNotEmpty() }?.toDoubleOrNull() ?: defaultValue
	}

	override fun clearAll() {
		// Clears every key in this preferences file, not just keys written by this instance.
		this.editor.clear().apply()
	}

	override fun putSerializable(key: String, value: Serializable) {
		val json = JsonUtils.toJson(value)
		// When JsonUtils cannot produce JSON, only an error is logged and any earlier value under
		// the key stays.
		if (json != null) {
			putString(key, json)
		} else {
			LogConfig.logError(
				decryptBase64(byteArrayOf(), 253),
				BuilderUtils.build(byteArrayOf(), 61, StringBuilder().append(decryptBase64(byteArrayOf(), 86)).append(value))
			)
		}
	}

	override fun putParcelable(key: String, value: android.os.Parcelable) {
		val json = JsonUtils.toJson(value)
		if (json != null) {
			putString(key, json)
		} else {
			LogConfig.logError(
				NativeStringDecoder.decode(byteArrayOf(), 213),
				BuilderUtils.build(byteArrayOf(), 211, StringBuilder().append(decryptBase64(byteArrayOf(), 120)).append(value))
			)
		}
	}

	/**
	 * Reads the stored JSON string and rebuilds an instance of clazz from it with JsonUtils.
	 */
	override fun <T : android.os.Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
		val json = getString(key)
		return JsonUtils.fromJson(json, clazz)
	}

	override fun putString(key: String, value: String) {
		this.editor.putString(key, value).apply()
	}
	/**
	 * NO_WRAP matches putBytes, and an absent or empty value gives null rather than an empty
	 * array.
	 */
	override fun getBytes(key: String): ByteArray? =
		getString(key, "").takeIf { it.isNotEmpty() } ?.let { Base64.decode(it, Base64.NO_WRAP) }
	override fun putBytes(key: String, bs: ByteArray) {
		putString(key, Base64.encodeToString(bs, Base64.NO_WRAP))
	}

	override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? {
		val json = getString(key)
		return JsonUtils.fromJson(json, clazz)
	}

	override fun remove(key: String) {
		editor.remove(key).apply()
	}

	companion object {
		@JvmField
		val defaultName: String = decryptBase64(byteArrayOf(), 145)
		private val storeName = NativeStringDecoder.decode(byteArrayOf(), 159)
	}
}
