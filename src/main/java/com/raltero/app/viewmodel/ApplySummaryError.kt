/*
 * Builds a group update that shows the exception message as summary text while keeping topics,
 * action and relationship.
 */
package com.raltero.app.viewmodel

/** 概要生成失败，显示错误并取消生成中状态 */
internal class ApplySummaryError(private val e: Exception) : (PartnerGroup) -> PartnerGroup {
    override fun invoke(g: PartnerGroup) = PartnerGroup.copy(g, "概要生成失败：${e.message}", g.keyTopics, g.latestAction, g.relationship, false, 959)
}
