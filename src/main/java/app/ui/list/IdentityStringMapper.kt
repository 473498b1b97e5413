/*
 * Returns each input string unchanged, typed as a CharSequence, for mapping callers.
 */
package app.ui.list

/**
 * 恒等映射器，直接返回原始字符串。
 */
internal object IdentityStringMapper : (String) -> CharSequence {
    override fun invoke(value: String): CharSequence = value
}
