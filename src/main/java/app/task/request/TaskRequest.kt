/*
 * Holds a task request's fields for Gson JSON mapping, plus three shared strings decoded once when
 * the class loads.
 */
package app.task.request

import app.text.codec.core.impl.StringCodec
import com.google.gson.annotations.SerializedName
import com.oh.xbt.StringDecoder

class TaskRequest {
    @SerializedName("dpId")
    var dpId: String = ""

    @SerializedName("url")
    var url: String = ""

    /**
     * The JSON key is lowercase "taskid" while the property is taskId.
     */
    @SerializedName("taskid")
    var taskId: String = ""

    /**
     * Each new instance gets this default from a decoder call.
     */
    @SerializedName("model")
    var model: String = StringCodec.decode(byteArrayOf(), 208)

    companion object {
        @JvmField
        val keyPrimary: String = StringCodec.decode(byteArrayOf(), 97)

        @JvmField
        val keySecondary: String = StringDecoder.decode(byteArrayOf(), 7)

        @JvmField
        val keyTertiary: String = StringCodec.decode(byteArrayOf(), 32)
    }
}
