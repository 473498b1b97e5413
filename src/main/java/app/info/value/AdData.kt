package app.info.value

/** What the ad queue loads: a placement by name, which is also the key of its loader. */
class AdData(val valueAlias: String) {
    override fun toString(): String = valueAlias
}
