/*
 * Deposits an organization knowledge note on SedimentationBus for the current org. With no org id
 * set, it logs a warning and returns without depositing anything.
 */
package com.raltero.app.agent.impl

import android.util.Log
import com.raltero.app.engine.SedimentTags
import com.raltero.app.engine.SedimentationBus
import com.raltero.app.engine.OrganizationManager

private const val TAG = "OrgAgent"

suspend fun OrgInsightAgent.depositOrgKnowledge() {
    val orgId = OrganizationManager.getCurrentOrgId()
    // An empty org id means there is no org context, so nothing is sedimented.
    if (orgId.isEmpty()) {
        Log.w(TAG, "No org context, cannot deposit org knowledge")
        return
    }

    val tags = SedimentTags(
        extra = mapOf("category" to "组织洞察", "orgId" to orgId)
    )

    // orgId is both source and tag.
    SedimentationBus.sediment(
        type = SedimentationBus.SedimentType.CUSTOM_NOTE,
        title = "组织Agent",
        content = "",
        source = orgId,
        tags = tags
    )
    Log.i(TAG, "Org knowledge deposited: ")
}
