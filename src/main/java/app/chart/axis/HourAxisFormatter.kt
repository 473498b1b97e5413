package app.chart.axis

import com.m.codec.StringDecoder
import oOOOo00O.oOOooO0O.oOO0o0Oo.oooO0O0o.oOoOo00O.oOOOO0OO
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

// Axis label formatter: the axis value is read as a number of hours.
class HourAxisFormatter : oOOOO0OO() {
    private val dateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 215), Locale.ENGLISH)
    override fun oooO0O0o(value: Float): String {
        return dateFormat.format(Date(TimeUnit.HOURS.toMillis(value.toLong())))
    }
}
