package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 快速录音：存储音频文件信息与识别文本。
 */
@Entity(tableName = "quick_recordings")
data class QuickRecording(
    @PrimaryKey val id: String,
    val userId: String = "",
    val filePath: String = "",
    val fileName: String = "",
    val duration: Int = 0,
    val fileSize: Long = 0L,
    val transcription: String = "",  // 识别文本
    val transcribeStatus: Int = 0,
    val createdAt: Long = System.currentTimeMillis()
)
