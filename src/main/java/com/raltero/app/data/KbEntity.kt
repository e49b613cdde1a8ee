/*
 * Room stores each knowledge base as a row in the knowledge_bases table, keyed by id; both
 * timestamps default to the time of construction.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "knowledge_bases")
data class KbEntity(
    @PrimaryKey val id: String,
    val orgId: String = "",
    val name: String = "",
    val description: String = "",
    val docCount: Int = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
