/*
 * Looks up and classifies TypedKey entries held in a list. Lookups compare a name against one
 * field of each entry, and fieldOf picks that field by mode. The *At checks take the first match
 * and test its type against a decoded constant, answering false when nothing matches. Equality and
 * hash depend only on the list.
 */
package app.records.filter

import app.crypto.builder.BuilderUtils
import app.crypto.strings.StringDecoder
import com.m.codec.NativeStringDecoder

class RecordFilter(val items: List<TypedKey>) {

    /**
     * Returns the first entry whose selected field equals name, or null, so any later duplicates
     * are never seen.
     */
    fun findEntry(name: String, mode: Int): TypedKey? = items.find { fieldOf(it, mode) == name }

    operator fun component1(): List<TypedKey> = items

    /**
     * Builds a new filter and leaves this one unchanged; with no argument it wraps the same list.
     */
    fun withItems(entries: List<TypedKey> = items): RecordFilter = RecordFilter(entries)
    fun distinctValues(mode: Int): List<String> = items.map { fieldOf(it, mode) }.distinct()
    /**
     * Keeps entries whose filterMode field equals name, then returns their valueMode fields
     * without duplicates, in first-seen order; for example, filterMode MODE_TYPE with valueMode
     * MODE_DEFAULT gives the names of the entries of that type.
     */
    fun distinctValuesWhere(name: String, filterMode: Int, valueMode: Int): List<String> =
        items.filter { fieldOf(it, filterMode) == name }.map { fieldOf(it, valueMode) }.distinct()
    fun isCollectionAt(name: String, mode: Int): Boolean = findEntry(name, mode)?.let { isCollection(it) } ?: false
    fun isPrimaryAt(name: String, mode: Int): Boolean = findEntry(name, mode)?.let { isPrimary(it) } ?: false
    fun isSecondaryAt(name: String, mode: Int): Boolean = findEntry(name, mode)?.let { isSecondary(it) } ?: false
    fun isTertiaryAt(name: String, mode: Int): Boolean = findEntry(name, mode)?.let { isTertiary(it) } ?: false
    fun isQuaternaryAt(name: String, mode: Int): Boolean = findEntry(name, mode)?.let { isQuaternary(it) } ?: false

    fun isCollection(entry: TypedKey): Boolean = isCollectionType(entry.type)
    fun isPrimary(entry: TypedKey): Boolean = isPrimaryType(entry.type)
    fun isSecondary(entry: TypedKey): Boolean = isSecondaryType(entry.type)
    fun isTertiary(entry: TypedKey): Boolean = isTertiaryType(entry.type)
    fun isQuaternary(entry: TypedKey): Boolean = isQuaternaryType(entry.type)

    /**
     * Two different decoded constants count as a collection type, while each of the other type
     * checks matches a single one.
     */
    fun isCollectionType(kind: String): Boolean = kind == StringDecoder.decode(byteArrayOf(), 232) || kind == NativeStringDecoder.decode(byteArrayOf(), 60)
    fun isPrimaryType(kind: String): Boolean = kind == StringDecoder.decode(byteArrayOf(), 154)
    fun isSecondaryType(kind: String): Boolean = kind == StringDecoder.decode(byteArrayOf(), 160)
    fun isTertiaryType(kind: String): Boolean = kind == StringDecoder.decode(byteArrayOf(), 104)
    fun isQuaternaryType(kind: String): Boolean = kind == StringDecoder.decode(byteArrayOf(), 126)

    // Selects the field of an entry by mode: type, alternative value or label.
    fun fieldOf(entry: TypedKey, mode: Int): String = when (mode) {
        MODE_TYPE -> entry.type
        MODE_ALT -> entry.extra
        else -> entry.name
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordFilter) return false
        return items == other.items
    }

    override fun hashCode(): Int = items.hashCode()
    override fun toString(): String = BuilderUtils.appendAndBuild(
        byteArrayOf(41),
        240,
        StringBuilder().append(NativeStringDecoder.decode(byteArrayOf(), 48)).append(items)
    )

    companion object {
        const val MODE_DEFAULT = 0
        const val MODE_TYPE = 1
        const val MODE_ALT = 2
    }
}
