/*
 * Room entity for audit_logs, one row per recorded action.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

// ============================================================
// 审计日志实体：记录操作留痕
// ============================================================
@Entity(
    tableName = "audit_logs",
    indices = [Index("orgId"), Index("actorId"), Index("createdAt")]
)
/**
 * Each new instance gets a random UUID id and the construction time as createdAt unless these are
 * passed in; the indexes serve lookups by org, actor and time.
 */
data class AuditLog(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val orgId: String = "",
    val actorId: String = "",
    val actorName: String = "",
    val action: String = "",
    val target: String = "",
    val detail: String = "",
    val createdAt: Long = System.currentTimeMillis()
)
