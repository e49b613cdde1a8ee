/*
 * Room entity holding one certification badge per row, keyed by a string id.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * issuedAt is read from the clock when the object is built, not when the row is inserted;
 * badgeLevel defaults to bronze.
 */
@Entity(tableName = "certification_badges")
data class CertificationBadge(
    @PrimaryKey val id: String,
    val userId: String = "",
    val userName: String = "",
    val orgId: String = "",
    val category: String = "",
    val categoryName: String = "",
    val score: Double = 0.0,
    val practiceCount: Int = 0,
    val passingScore: Double = 0.0,
    val badgeLevel: String = "bronze",
    val issuedAt: Long = System.currentTimeMillis()
)
