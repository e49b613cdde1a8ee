/*
 * Stores audit entries in the app database through its audit log DAO, dropping entries with an
 * empty detail and logging failures instead of throwing. logCustomerMerge and log assemble the
 * organization id, user id and detail before calling writeAuditLog.
 */
package com.raltero.app.engine

import android.util.Log
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.AuditLog
import com.raltero.app.engine.backend.BackendFactory

object AuditLogger {
    suspend fun writeAuditLog(action: String, orgId: String, userId: String, detail: String, userName: String, targetName: String) {
        try {
            // Checked before the database is touched, so an empty detail never reaches the DAO.
            if (detail.isEmpty()) return
            val log = AuditLog(action = action, detail = detail, actorName = userName, target = targetName, orgId = orgId, actorId = userId)
            val db = RalteRoApp.instance.database
            db.auditLogDao().insert(log)
        } catch (e: Exception) {
            Log.w("AuditLogger", "audit log failed: ${e.message}")
        }
    }

    /**
     * The old name becomes the detail and the new name the target; the user id comes from the
     * backend API client first, then CloudService.userId.
     */
    suspend fun logCustomerMerge(oldCustomerName: String, newCustomerName: String) {
        val (orgId, userId) = OrganizationManager.getCurrentOrgId() to
            (BackendFactory.backend?.apiClient?.userId ?: CloudService.userId)
        writeAuditLog("customer_merge", orgId, userId, oldCustomerName, "", newCustomerName)
    }

    /**
     * Records payload as the detail, followed by result and extra when not empty, targetId as the
     * target and the current organization's id (a null becomes "").
     */
    suspend fun log(
        action: String,
        payload: String,
        userId: String?,
        targetId: String?,
        result: String?,
        extra: String?
    ) {
        // E.g. payload "a", result null and extra "x" give "a | x".
        val detail = listOf(payload, result.orEmpty(), extra.orEmpty()).filter { it.isNotEmpty() }.joinToString(" | ")
        writeAuditLog(action, OrganizationManager.getCurrentOrgId(), userId.orEmpty(), detail, "", targetId.orEmpty())
    }
}
