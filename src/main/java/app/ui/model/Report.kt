package app.ui.model

/**
 * 记录条数、开始时间、结束时间和明细列表。
 */
data class Report(
    var count: Int,
    var startTimeMillis: Long,
    var endTimeMillis: Long,
    var itemList: List<ReportItem>
)
