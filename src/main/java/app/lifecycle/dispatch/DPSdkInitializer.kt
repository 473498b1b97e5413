/*
 * Starts the DPSdk content SDK, using settings parsed from a named file when that works and
 * otherwise a bundled asset picked by name. init builds a config whose listener posts the SDK's
 * own outcome into initResult. It then runs tryInitSdk, which calls parseSettings and hands the
 * result to callInitMethod by reflection, and passes either a fixed name or findAssetName's result
 * to DPSdk.init. init returns early, logging an error, while retryCount is at 3 or more.
 */
package app.lifecycle.dispatch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.crypto.cipher.AppContext
import app.core.common.infra.log.Logger2
import app.core.common.infra.state.StateManager
import app.binding.feed2.ChannelState
import app.crypto.strings.decryptBase64
import app.util.text.builder.BuilderUtils
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.proguard.al.c
import com.bytedance.sdk.dp.proguard.by.q
import com.bytedance.sdk.dp.proguard.k.f
import com.bytedance.sdk.dp.proguard.r.b
import com.m.codec.NativeStringDecoder
import java.util.concurrent.atomic.AtomicInteger

/**
 * A singleton object, so initResult and retryCount are shared by every caller.
 */
object DPSdkInitializer {

    /** Callers reach this object as DPSdkInitializer.instance and instance2 too. */
    val instance: DPSdkInitializer
        get() = this
    val instance2: DPSdkInitializer
        get() = this

    /**
     * Stays unset until the SDK reports back; postValue lets the listener publish from any thread.
     */
    val initResult = MutableLiveData<Boolean>()

    /**
     * Compared with 3 at the start of init; at 3 or more init logs and returns without touching
     * the SDK.
     */
    private val retryCount = AtomicInteger(0)

    /**
     * JvmField exposes this as a plain static field to Java callers.
     */
    @JvmField
    val tag = NativeStringDecoder.decodeString(byteArrayOf(), 238)

    // Hands the parsed settings to the SDK through a hidden static method found by reflection.
    private fun callInitMethod(config: c) {
        // Class and method names are built at run time; the method must take exactly one c
        // parameter, else getDeclaredMethod throws NoSuchMethodException, which tryInitSdk
        // catches.
        val clazz = Class.forName(NativeStringDecoder.decodeString(byteArrayOf(), 51))
        val method = clazz.getDeclaredMethod(NativeStringDecoder.decodeString(byteArrayOf(), 103), c::class.java)
        // Lets invoke reach a non-public method; without it invoke throws IllegalAccessException.
        method.isAccessible = true
        // The receiver is ignored for a static method, so passing clazz works only while the
        // target is static.
        method.invoke(clazz, config)
    }

    /**
     * Gives null after logging for a null or empty name; otherwise q.a reads the name and b.a
     * parses that, and exceptions from either reach tryInitSdk's catch.
     */
    private fun parseSettings(settingsFileName: String?): c? {
        return if (settingsFileName.isNullOrEmpty()) {
            Logger2.logInfo(ChannelState, decryptBase64(byteArrayOf(), 232), decryptBase64(byteArrayOf(), 34))
            null
        } else {
            b.a(q.a(settingsFileName))
        }
    }

    private fun findAssetName(): String {
        val assetList = findMatchingAsset(
            NativeStringDecoder.decodeString(byteArrayOf(), 226),
            NativeStringDecoder.decodeString(byteArrayOf(), 236),
            decryptBase64(byteArrayOf(), 57),
            decryptBase64(byteArrayOf(), 83),
            NativeStringDecoder.decodeString(byteArrayOf(), 65)
        )
        // The first joined name is used when the assets list it; otherwise the second is tried,
        // and when neither is listed the empty string goes on to DPSdk.init.
        return assetList.takeIf { !it.isNullOrEmpty() }
            ?: findMatchingAsset(
                NativeStringDecoder.decodeString(byteArrayOf(), 116),
                decryptBase64(byteArrayOf(), 155),
                NativeStringDecoder.decodeString(byteArrayOf(), 147),
                NativeStringDecoder.decodeString(byteArrayOf(), 120),
                NativeStringDecoder.decodeString(byteArrayOf(), 37),
                decryptBase64(byteArrayOf(), 14),
                decryptBase64(byteArrayOf(), 14)
            ) ?: ""
    }

    /**
     * Takes the current settings' status (null with no settings); only when both it and extra are
     * non-empty are they combined through BuilderUtils.
     */
    fun resolveAppId(extra: String? = null): String? {
        var appId = StateManager.instance.currentSettings()?.status
        if (appId.isNullOrEmpty().not() && extra.isNullOrEmpty().not()) {
            appId = BuilderUtils.buildWithString(byteArrayOf(), 86, BuilderUtils.newBuilder(appId), extra)
        }
        return appId
    }

    /**
     * True only when settings parse and the reflective call returns normally; a null parse logs
     * and gives false, and any Throwable, including reflection errors, is printed and gives false.
     */
    private fun tryInitSdk(settingsFileName: String?): Boolean {
        return try {
            parseSettings(settingsFileName)?.also {
                callInitMethod(it)
                // Non-local return from tryInitSdk; without it also() yields the non-null value,
                // the ?: branch is skipped, and execution falls through to false.
                return true
            } ?: Logger2.logInfo(ChannelState, decryptBase64(byteArrayOf(), 71), NativeStringDecoder.decodeString(byteArrayOf(), 61))
            false
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
    }

    /**
     * Joins the parts into one file name and returns it only when the asset root lists that exact
     * name; null when absent, when listing throws, or when the list is null.
     */
    private fun findMatchingAsset(vararg targets: String): String? {
        try {
            val targetFileName = targets.joinToString(separator = "")
            val assetFiles = AppContext.instance.context.assets.list("")
            if (assetFiles != null) {
                return assetFiles.find { it == targetFileName }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * platformAppId is logged, then used as the settings file name for tryInitSdk.
     */
    fun init(context: Context, platformAppId: String?) {
        val channelState = ChannelState
        val tag = NativeStringDecoder.decodeString(byteArrayOf(), 251)
        Logger2.logInfo(channelState,
            tag,
            BuilderUtils.buildWithString(byteArrayOf(), 215, StringBuilder(), platformAppId))
        if (retryCount.get() >= 3) {
            Logger2.logError(channelState,
                decryptBase64(byteArrayOf(), 2),
                BuilderUtils.buildWithDecoded(byteArrayOf(), 174,
                    StringBuilder().append(decryptBase64(byteArrayOf(), 184)).append(retryCount.get())))
            return
        }
        val builder = DPSdkConfig.Builder()
        // Debug output on and the SDK's app log init off; the listener forwards whatever result
        // the SDK reports into initResult.
        builder.debug(true).needInitAppLog(false).initListener { success ->
            Logger2.logInfo(ChannelState,
                NativeStringDecoder.decodeString(byteArrayOf(), 229),
                BuilderUtils.buildWithBoolean(byteArrayOf(), 42, StringBuilder(), success)
            )
            initResult.postValue(success)
        }
        val config = builder.build()
        // On success the settings are already in the SDK and a fixed name is passed; otherwise
        // findAssetName's result, possibly empty, is passed instead.
        val initSuccess = tryInitSdk(platformAppId)
        if (initSuccess) {
            DPSdk.init(context, NativeStringDecoder.decodeString(byteArrayOf(), 222), config)
        } else {
            val assetFileName = findAssetName()
            Logger2.logInfo(channelState, NativeStringDecoder.decodeString(byteArrayOf(), 233), BuilderUtils.buildWithSuffix(byteArrayOf(), 240, StringBuilder(), assetFileName))
            DPSdk.init(context, assetFileName, config)
        }
        // Read after init; its d field ends the closing log line, after initSuccess.
        val sdkVersionCode = f.a
        val logTagAfterInit = decryptBase64(byteArrayOf(), 221)
        val message = StringBuilder()
        BuilderUtils.appendWithBoolean(byteArrayOf(), 54, message, initSuccess)
        Logger2.logInfo(channelState,
            logTagAfterInit,
            message.append(decryptBase64(byteArrayOf(), 239)).append(sdkVersionCode.d).toString()
        )
    }
}
