/*
 * Room entity storing one certification standard per row, keyed by a string id.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Both timestamps are read from the clock at construction; copy() keeps the old updatedAt unless a
 * new one is passed.
 */
@Entity(tableName = "certification_standards")
data class CertificationStandard(
    @PrimaryKey val id: String,
    val orgId: String = "",
    val category: String = "",
    val categoryName: String = "",
    val passingScore: Double = 8.0,
    val minPracticeCount: Int = 3,
    val isEnabled: Boolean = true,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
