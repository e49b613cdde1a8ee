/*
 * Room entity for one scan result, kept both as JSON and as plain text.
 */
package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The caller must supply id, since nothing generates it.
 */
@Entity(tableName = "handwriting_ocr_records")
data class DocumentScanRecord(
    @PrimaryKey val id: String,
    val userId: String = "",
    val imagePath: String = "",
    val jsonResult: String = "",
    val plainText: String = "",
    val blockCount: Int = 0,
    val createdAt: Long = System.currentTimeMillis()
)
