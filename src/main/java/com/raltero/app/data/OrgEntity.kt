/*
 * Room entity for organizations with a caller-supplied id; departments defaults to the text "[]"
 * and createdAt to construction time in milliseconds.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "organizations")
data class OrgEntity(
    @PrimaryKey val id: String,
    val name: String,
    val shortName: String,
    val level: Int,
    val parentId: String,
    val path: String,
    val departments: String = "[]",
    val createdAt: Long = System.currentTimeMillis()
)
