/*
 * Room entity for the textbooks table, keyed by a caller-supplied string id; the subject has a
 * default.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "textbooks")
data class Textbook(
    @PrimaryKey
    val id: String,
    val grade: Int,
    val semester: Int,
    val name: String,
    val subject: String = "语文",
)
