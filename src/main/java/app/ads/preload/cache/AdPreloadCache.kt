/*
 * Keeps an in-memory pool of preloaded Ad objects per value alias and combines it with the SDK
 * client's readiness flag to decide which configured ad units still need loading and which Ad to
 * hand out. Every availability check goes through countAds, which first destroys and drops expired
 * pool entries for that value alias, so isAvailable, collectAds, getAds, takeAd and shouldUse can
 * all shrink the pool as a side effect. requestAd prefers a ready parameter from the SDK and falls
 * back to the highest-priority unlocked pool entry only for refresh-policy types. Entries leave
 * the pool through expiry purging or removeEntry.
 */
package app.ads.preload.cache

import app.ads.base.core.ext.log
import app.ads.base.core.sdk.AdConfigHolder
import app.ads.base.core.sdk.logging.AdLogger
import app.info.value.AdData
import app.ads.base.core.sdk.placement.model.InfoSource
import app.info.value.InfoValue
import app.http.logging.interceptor.Ad
import app.ads.preload.core.policy.refresh.RefreshPolicy
import ads.load.AdHolder
import app.sdk.core.bridge.AdSdk
import app.util.text.codec.bytes.ByteStringDecoder
import app.util.strings.builder.TextBuilder
import com.oh.xbt.StringDecoder

/**
 * 预加载广告缓存。
 * <p>作用：维护本地已预加载的 Ad 实例，提供按 valueAlias 维度的入池、取最佳、过期清理与对 SDK 缓存的统一访问。</p>
 * <p>过程：addEntry 入池 → countEntries 时清理过期 → pickBest 取优先级最高且未锁定 → removeEntry 出池 → requestAd 优先 SDK 缓存，其次刷新策略下用本地最佳。</p>
 */
class AdPreloadCache private constructor() {

    /**
     * 按 valueAlias 存储的预加载广告实例列表。
     */
    private val entriesByKey = mutableMapOf<String, MutableList<Ad>>()

    companion object {
        // The single instance is built on the first getInstance call; Kotlin's default lazy mode
        // is synchronized, so concurrent first calls still share one object.
        private val instanceLazy = lazy { AdPreloadCache() }

        @JvmField
        val logTag: String = StringDecoder.decode(byteArrayOf(), 197)

        @JvmStatic
        fun getInstance(): AdPreloadCache = getInstanceCore()

        private fun getInstanceCore(): AdPreloadCache = instanceLazy.value
    }

    /**
     * 按 key 清理已过期的 Ad 并从列表移除。
     */
    private fun discardExpired(abc: String) {
        val list = entriesByKey[abc]
        // A key that was never added or whose list is empty returns here, and no map entry is
        // created.
        if (list.isNullOrEmpty()) return
        inspectExpired(list, abc)
    }

    /**
     * 遍历列表：若 ad.isExpired() 则打日志、destroy、从迭代器 remove。
     */
    private fun inspectExpired(list: MutableList<Ad>, abc: String) {
        // An explicit iterator lets entries be removed mid-loop; calling list.remove inside a
        // for-each would throw ConcurrentModificationException.
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val ad = iterator.next()
            if (ad.isExpired()) {
                val tag = ByteStringDecoder.decode(byteArrayOf(), 174)
                val builder = StringBuilder()
                TextBuilder.appendText(byteArrayOf(), 187, builder, abc)
                AdLogger.log(
                    tag,
                    builder.append(StringDecoder.decode(byteArrayOf(), 30)).append(ad.getPriority()).toString()
                )
                // The ad is destroyed before it leaves the list, so an expired entry is released
                // as well as dropped from the pool.
                ad.destroy()
                iterator.remove()
            }
        }
    }

    /**
     * 按配置中的名称、类型、广告单元列表收集尚无可用广告的项。开关关闭或无数据源时返回 null。
     */
    fun getAds(): MutableList<AdHolder>? {
        val abc = AdConfigHolder.getConfig()
        // This checks isAdsEnabled, which is a different switch from the isEnabled check in
        // shouldUse.
        if (!abc.isAdsEnabled()) {
            AdLogger.log(StringDecoder.decode(byteArrayOf(), 68), StringDecoder.decode(byteArrayOf(), 203))
            return null
        }
        val repo = abc.getSource() ?: run {
            AdLogger.log(StringDecoder.decode(byteArrayOf(), 144), ByteStringDecoder.decode(byteArrayOf(), 155))
            return null
        }
        return collectAds(repo)
    }

    /**
     * 合并三种策略类型（0/1/2）的 InfoValue 并去重，返回其中尚无可用广告的项。
     */
    private fun collectAds(repo: InfoSource): MutableList<AdHolder>? {
        // The LinkedHashSet removes InfoValues found under more than one strategy type and keeps
        // the order names, types, values. For example, a unit matched both by name and by type
        // appears once.
        val set = LinkedHashSet<InfoValue>()
        inspectByStrategyType(repo, 0)?.let { set.addAll(it) }
        inspectByStrategyType(repo, 1)?.let { set.addAll(it) }
        inspectByStrategyType(repo, 2)?.let { set.addAll(it) }
        // Null means nothing configured resolved to an entry, while an empty list means every
        // resolved entry already has an ad.
        if (set.isEmpty()) return null
        // Each isAvailable call here also purges expired pool entries for that unit.
        return set.filterNot { isAvailable(it) }
            .map { AdHolderEntry(AdData(it.getNameAlias()), it) }
            .toCollection(ArrayList())
    }

    /**
     * 在缓存中添加一条广告实例。
     * <p>过程：记日志 → getOrPut(key) → add(ad)</p>
     */
    fun addEntry(abc: String, ad: Ad) {
        AdLogger.log(
            StringDecoder.decode(byteArrayOf(), 67),
            TextBuilder.composeText(byteArrayOf(), 232, StringBuilder(), abc)
        )
        // The list is created on the first add for a key, and nothing stops the same Ad from being
        // added twice.
        entriesByKey.getOrPut(abc) { mutableListOf() }.add(ad)
    }

    /**
     * 按别名从 InfoSource 取策略类型 2 对应的 InfoValue，满足使用条件时返回 AdHolder，否则返回 null。
     */
    fun takeAd(ad3: String): AdHolder? {
        val abc = AdConfigHolder.getConfig()
        val repo = abc.getSource() ?: run {
            AdLogger.log(ByteStringDecoder.decode(byteArrayOf(), 24), StringDecoder.decode(byteArrayOf(), 9))
            return null
        }
        // The lookup uses strategy type 2, the same type inspectByStrategyType uses to resolve
        // configured values.
        val info = repo.findEntry(ad3, 2) ?: run {
            AdLogger.log(
                ByteStringDecoder.decode(byteArrayOf(), 202),
                TextBuilder.formatText(byteArrayOf(), 1, StringBuilder(), ad3)
            )
            return null
        }
        return if (shouldUse(info)) {
            AdHolderEntry(AdData(info.getNameAlias()), info)
        } else {
            AdLogger.log(
                StringDecoder.decode(byteArrayOf(), 216),
                TextBuilder.formatText(byteArrayOf(), 84, StringBuilder(), ad3)
            )
            null
        }
    }

    /**
     * 返回指定 key 下未锁定的 Ad 列表。
     * <p>过程：取 entriesByKey[key] → 过滤 !isLocked → 返回</p>
     */
    fun getReadyEntries(abc: String): MutableList<Ad>? {
        // The result is a fresh copy, so changing it leaves the pool untouched. A key never added
        // gives null and a fully locked list gives an empty list. Expired entries are not filtered
        // here.
        return entriesByKey[abc]?.filter { !it.isLocked }?.toMutableList()
    }

    /**
     * 从缓存中移除一条广告实例。
     */
    fun removeEntry(abc: String, ad: Ad) {
        val list = entriesByKey[abc] ?: return
        if (list.isEmpty()) return
        // This removes only the first equal occurrence and does not destroy the ad.
        list.remove(ad)
    }

    /**
     * 请求广告：优先 SDK 缓存，刷新策略类型下再用本地最优 Ad。
     */
    fun requestAd(ad3: InfoValue): Ad? {
        val readyParam = AdSdk.getClient().getReadyParam(ad3.getNameAlias())
        AdLogger.log(
            ByteStringDecoder.decode(byteArrayOf(), 236),
            "${StringDecoder.decode(byteArrayOf(), 146)}${readyParam?.getPosition()}${ByteStringDecoder.decode(byteArrayOf(), 137)}${readyParam?.getPlacement()}${ByteStringDecoder.decode(byteArrayOf(), 77)}${readyParam?.getState()}"
        )
        // A new Ad wrapping the SDK parameter is built on each call while the SDK reports one.
        var ad = readyParam?.let { Ad(ad3, it) }
        if (ad == null && RefreshPolicy.isRefreshType(ad3.type)) {
            // The chosen pool entry stays in the pool; taking it out is left to removeEntry.
            ad = pickBest(ad3.getValueAlias())
        }
        AdLogger.log(
            StringDecoder.decode(byteArrayOf(), 181),
            "${ByteStringDecoder.decode(byteArrayOf(), 219)}${ad?.getReadyParam()?.getPosition()}${ByteStringDecoder.decode(byteArrayOf(), 129)}${ad?.getReadyParam()?.getPlacement()}${StringDecoder.decode(byteArrayOf(), 105)}${ad?.getReadyParam()?.getState()}"
        )
        return ad
    }

    /**
     * 指定 InfoValue 是否有可用广告（总数 > 0）。
     */
    fun isAvailable(item: InfoValue): Boolean {
        val total = countAds(item)
        // Example: SDK not ready (0) plus two unlocked pool entries gives 2, which is true.
        return total > 0
    }

    /**
     * 计算指定广告单元下当前可用广告总数（SDK 就绪 + 本地缓存）。
     */
    fun countAds(ad3: InfoValue): Int {
        val adReady = adReadyFlag(ad3)
        val cacheSize = countEntries(ad3)
        val tag = StringDecoder.decode(byteArrayOf(), 221)
        val builder = StringBuilder()
        TextBuilder.appendNumber(byteArrayOf(), 105, builder, adReady)
        AdLogger.log(tag, TextBuilder.composeNumber(byteArrayOf(), 19, builder, cacheSize))
        // Example: adReady 1 plus cacheSize 0 returns 1.
        return adReady + cacheSize
    }

    /**
     * 返回 key 下优先级最高的未锁定 Ad，无则 null。
     * 流程：getReadyEntries(key) → maxByOrNull { priority }
     */
    private fun pickBest(abc: String): Ad? {
        val list = getReadyEntries(abc) ?: return null
        // The result is null when every entry is locked. On equal priorities maxByOrNull keeps the
        // first maximal element, which is the earliest added.
        return list.maxByOrNull { it.getPriority() }
    }

    /**
     * 该 InfoValue 的 SDK 是否已就绪（1=就绪/0=不就绪）。
     */
    private fun adReadyFlag(ad3: InfoValue): Int {
        // The readiness is turned into 0 or 1 so countAds can add it to the pool size. The SDK is
        // queried by name alias, while the pool is keyed by value alias.
        return if (AdSdk.getClient().isADReady(ad3.getNameAlias())) 1 else 0
    }

    /**
     * 先清理过期项，再返回本地缓存中该 InfoValue 的未锁定广告实例数。
     */
    private fun countEntries(ad3: InfoValue): Int {
        discardExpired(ad3.getValueAlias())
        return getReadyEntries(ad3.getValueAlias())?.size ?: 0
    }

    /**
     * 判断是否应返回该 InfoValue：开关开启、当前无可用广告，且名称/类型/广告单元任一在配置列表中时为 true。
     */
    private fun shouldUse(ad3: InfoValue): Boolean {
        val abc = AdConfigHolder.getConfig()
        if (!abc.isEnabled()) {
            AdLogger.log(
                ByteStringDecoder.decode(byteArrayOf(), 144),
                StringDecoder.decode(byteArrayOf(), 87) + ad3.getValueAlias()
            )
            return false
        }
        // A unit that already has an SDK-ready or pooled ad is rejected before any config list is
        // checked.
        if (isAvailable(ad3)) {
            AdLogger.log(
                StringDecoder.decode(byteArrayOf(), 107),
                ByteStringDecoder.decode(byteArrayOf(), 160) + ad3.getValueAlias()
            )
            return false
        }
        // Any one of the three matches is enough to return true.
        return ad3.getNameAlias() in abc.getNames() ||
                ad3.type in abc.getTypes() ||
                ad3.getValueAlias() in abc.getValues()
    }

    /**
     * 按策略类型取配置中的别名列表（1=类型，2=广告单元，其余=名称），再从 InfoSource 查出对应的 InfoValue；列表为空时返回 null。
     */
    private fun inspectByStrategyType(info: InfoSource, strategyType: Int): List<InfoValue>? {
        val abc = AdConfigHolder.getConfig()
        // Strategy type 0 and any value other than 1 or 2 fall through to the name list.
        val names: List<String> = when (strategyType) {
            1 -> abc.getTypes()
            2 -> abc.getValues()
            else -> abc.getNames()
        }
        if (names.isEmpty()) return null
        // Aliases that findEntry cannot resolve are dropped, so the list can be empty even though
        // the config list is not.
        return names.mapNotNull { info.findEntry(it, strategyType) }
    }
}
