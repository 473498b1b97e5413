/*
 * Saves and restores TimeRecord values as single delimited strings in SharedPrefs under a
 * caller-supplied key. writeRecord serializes the fields in the order networkTime, wallTime,
 * elapsedRealtime. parseRecord reverses that order and returns null instead of a partial record
 * when the stored text is missing or malformed. NetworkTimeFetcher writes a record after each sync
 * that returns without an exception and reads one when its in-memory cache is empty.
 */
package app.sync.time

import app.crypto.cipher.BaseAdManager
import app.crypto.strings.decryptBase64
import app.log.logInfo
import app.prefs.store.SharedPrefs
import app.text.BuilderUtils
import com.m.codec.NativeStringDecoder

object TimeRecordStore {
    private val reportTag = decryptBase64(
        byteArrayOf(
        ),
        127
    )
    @JvmField
    val recordKey = decryptBase64(
        byteArrayOf(
        ),
        247
    )
    @JvmField
    val logTag = decryptBase64(
        byteArrayOf(
        ),
        157
    )
    @JvmField
    val fileName = decryptBase64(
        byteArrayOf(
        ),
        70
    )

    /**
     * Logs the key and record, then saves. The result is always true because the outcome of
     * SharedPrefs.save is not checked.
     */
    fun writeRecord(key: String, record: TimeRecord): Boolean {
        val tag = decryptBase64(
            byteArrayOf(
            ),
            231
        )
        val builder = StringBuilder()
        BuilderUtils.appendDecoded(byteArrayOf(), 151, builder, key)
        BaseAdManager.logInfo(
            tag,
            builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 173)).append(record).toString()
        )
        // Stored as "networkTime|wallTime|elapsedRealtime"
        val value = "${record.networkTime}|${record.wallTime}|${record.elapsedRealtime}"
        SharedPrefs.save(key, value)

        return true
    }

    fun parseRecord(key: String): TimeRecord? {

        BaseAdManager.logInfo(decryptBase64(
            byteArrayOf(),
            115
        ), BuilderUtils.labeledMessage(byteArrayOf(), 163, StringBuilder(), key))
        // A missing key yields the empty default, which is treated below as no record.
        val serializedRecord = SharedPrefs.load(key, "")
        BaseAdManager.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 65), BuilderUtils.prefixedMessage(byteArrayOf(), 15, StringBuilder(), serializedRecord))

        if (serializedRecord.isEmpty()) {
            BaseAdManager.logInfo(
                NativeStringDecoder.decodeString(byteArrayOf(), 107),
                decryptBase64(
                    byteArrayOf(
                    ),
                    34
                )
            )
            return null
        }

        // The decoded separator must match the character writeRecord joins with, or the part-count
        // check below rejects every stored value.
        val parts = serializedRecord.split(NativeStringDecoder.decodeString(byteArrayOf(), 184))
        // Exactly three fields are required. A value with an extra or missing field is rejected
        // before any field is parsed.
        if (parts.size != 3) {
            BaseAdManager.logInfo(
                NativeStringDecoder.decodeString(byteArrayOf(), 212),
                BuilderUtils.finishDecoded(
                    byteArrayOf(), 83,
                    StringBuilder().append(NativeStringDecoder.decodeString(byteArrayOf(), 231)).append(parts.size)
                )
            )
            return null
        }

        // toLongOrNull turns text such as "12x" or an empty field into null instead of throwing.
        val networkTime = parts[0].toLongOrNull()
        val wallTime = parts[1].toLongOrNull()
        val elapsedRealtime = parts[2].toLongOrNull()

        if (networkTime == null || wallTime == null || elapsedRealtime == null) {
            BaseAdManager.logInfo(
                decryptBase64(
                    byteArrayOf(
                    ),
                    130
                ),
                decryptBase64(
                    byteArrayOf(
                    ),
                    150
                )
            )
            return null
        }

        // Fields are assigned in the order they were written, so parts[0] is the network time,
        // parts[1] the wall time and parts[2] the elapsed realtime.
        val record = TimeRecord().also {
            it.networkTime = networkTime
            it.wallTime = wallTime
            it.elapsedRealtime = elapsedRealtime
        }

        BaseAdManager.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 14), NativeStringDecoder.decodeString(byteArrayOf(), 65) + record)
        return record
    }
}
