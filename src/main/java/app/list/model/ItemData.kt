/*
 * Holds one list or banner entry: a title, an image resource and an action, all with empty
 * defaults.
 */
package app.list.model

import com.oh.xbt.EARJ

data class ItemData(
    @JvmField val title: String = "",
    @JvmField val imageRes: Int = 0,
    @JvmField val action: () -> Unit = {}
) {

    // Includes all three fields; the action shows through its own toString.
    override fun toString(): String =
        oooooo00.oO000o.o00o0o.ooO000O.ooO000O.ooO000O.ooO000O(byteArrayOf(), 66) + title +
            EARJ.ooO000O(byteArrayOf(), 142) + imageRes +
            EARJ.ooO000O(byteArrayOf(), 202) + action + ")"
}
