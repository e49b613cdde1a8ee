/*
 * Makes the share call to the organization service and reports the outcome to the user in a short
 * toast.
 */
package com.raltero.app.ui

import android.content.Context
import android.widget.Toast

import com.raltero.app.data.OrgMembershipState
import com.raltero.app.engine.OrganizationManager

import androidx.compose.runtime.State

class ReportShareToOrgCoroutine(
    private val sessionId: String,
    private val context: Context,
    private val orgState: State<OrgMembershipState>,
) {
    suspend fun share() {
        val ok = OrganizationManager.shareToOrg(
            sessionId,
            orgState.value.orgId,
            "both",
        )
        // A true result shows a "shared to organization" toast; false shows "share failed".
        if (ok) Toast.makeText(context, "已分享给组织", Toast.LENGTH_SHORT).show()
        else Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show()
    }
}
