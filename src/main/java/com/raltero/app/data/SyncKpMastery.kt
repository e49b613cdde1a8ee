/*
 * Room entity storing one user's score, level, review count and review timestamps for a single
 * knowledge point.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique userId+kpId index rejects a second row for the same pair, even when its id differs.
 */
@Entity(
    tableName = "sync_kp_mastery",
    indices = [Index(value = ["userId", "kpId"], unique = true), Index("userId")]
)
data class SyncKpMastery(
    @PrimaryKey
    val id: String,
    val userId: String = "",
    val kpId: String = "",
    val score: Int = 0,
    val level: String = "unlearned",
    val reviewCount: Int = 0,
    val lastReviewedAt: Long = 0,
    val updatedAt: Long = System.currentTimeMillis()
)
