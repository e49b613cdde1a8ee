package com.raltero.app.viewmodel

/** 标记组为"正在生成概要" */
object MarkGroupSummarizing : (PartnerGroup) -> PartnerGroup {
    /**
     * Only the summarizing flag changes; every other field is kept.
     */
    override fun invoke(g: PartnerGroup) = g.copy(summarizing = true)
}
