/*
 * Copies the parsed summary text, key topics, latest action and relationship onto a group, passing
 * false.
 */
package com.raltero.app.viewmodel

/** 将解析后的概要应用到组 */
internal class ApplyParsedSummary(private val parsed: ParsedSummary) : (PartnerGroup) -> PartnerGroup {
    override fun invoke(g: PartnerGroup) = PartnerGroup.copy(g, parsed.summary, parsed.keyTopics, parsed.latestAction, parsed.relationship, false, 63)
}
