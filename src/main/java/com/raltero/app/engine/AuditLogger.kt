package com.raltero.app.engine

class AuditLogger {
    /**
     * Passes every argument unchanged, in the same order, to writeAuditLog.
     */
    suspend fun log(
        action: String,
        payload: String,
        userId: String?,
        targetId: String?,
        result: String?,
        extra: String?
    ) {
        writeAuditLog(action, payload, userId, targetId, result, extra)
    }
}
