/*
 * Holds a rule configuration that Gson binds through the SerializedName annotations, keeping each
 * value as raw text and converting it only in the getters.
 */
package app.analytics.report

import com.google.gson.annotations.SerializedName

class RuleConfig {

    @SerializedName("queryInvTime")
    private var queryInvTime: String? = null
    @SerializedName("ruleOutList")
    private var ruleOutList: MutableList<String>? = null

    @SerializedName("delayRank")
    private var delayRank: MutableList<RankDelay>? = null

    /**
     * Kept as the raw string; nothing in this class interprets it as a boolean.
     */
    @SerializedName("enable")
    private var enable: String? = null

    fun setEnable(enable: String?) {
        this.enable = enable
    }

    fun setDelayRank(delayRank: MutableList<RankDelay>?) {
        this.delayRank = delayRank
    }

    fun setRuleOutList(ruleOutList: MutableList<String>?) {
        this.ruleOutList = ruleOutList
    }

    fun setQueryInvTime(queryInvTime: String?) {
        this.queryInvTime = queryInvTime
    }

    // Maps each rank's two bounds to its delay value; ranks that do not split into exactly two parts are skipped
    fun buildDelayMap(): HashMap<Pair<Long, Long>, Long> {
        // Unparseable bounds or delays become 0, and ranks with the same pair of bounds overwrite
        // each other, so the last one wins.
        val map = HashMap<Pair<Long, Long>, Long>()
        delayRank?.forEach {
            val ranks = it.rank.split(*emptyArray<String>())
            if (ranks.isNotEmpty() && ranks.size == 2) {
                val pair = (ranks[0].toLongOrNull() ?: 0) to (ranks[1].toLongOrNull() ?: 0)
                val value = it.delay.toLongOrNull() ?: 0
                map[pair] = value
            }
        }
        return map
    }

    /**
     * Returns 30 when the field is unset or not a whole number; the raw text stays available
     * through getQueryInvTimeText.
     */
    fun getQueryInvTime(): Long {
        return queryInvTime?.toLongOrNull() ?: 30L
    }

    fun getRuleOutList(): List<String>? {
        return ruleOutList
    }

    fun getEnable(): String? {
        return enable
    }

    fun getDelayRank(): List<RankDelay>? {
        return delayRank
    }

    fun getQueryInvTimeText(): String? {
        return queryInvTime
    }


}
