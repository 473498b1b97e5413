package androidx.appcompat.widget.fontscale

import androidx.lifecycle.MutableLiveData

/** The app's font-size level (0 regular, 1 large, 2 extra large) and the text scale it gives, as the web page zooms its text (100, 120, 140%). */
class FontScaleManager private constructor() {

    val fontScaleLiveData: MutableLiveData<Float> = MutableLiveData(SCALES[0])

    var fontLevel: Int = 0
        set(value) {
            field = value.coerceIn(0, SCALES.size - 1)
            fontScaleLiveData.postValue(SCALES[field])
        }

    companion object {
        private val SCALES = floatArrayOf(1f, 1.2f, 1.4f)

        @JvmStatic
        val instance: FontScaleManager by lazy { FontScaleManager() }
    }
}
