package com.raltero.app.viewmodel

/** 标记组为"正在生成概要" */
object MarkGroupSummarizing : (PartnerGroup) -> PartnerGroup {
    /**
     * Only the generating flag (the group's summary being made) changes; every other field is kept.
     */
    override fun invoke(g: PartnerGroup) = PartnerGroup.copy(g, null, null, null, null, true, 1023)
}
