package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 复制模板
 */
@Entity(tableName = "clone_templates")
data class CloneTemplate(
    @PrimaryKey val id: String,
    val sourceSessionId: String = "",
    val sourceUserId: String = "",
    val sourceUserName: String = "",
    val sceneName: String = "",
    val category: String = "",
    val title: String = "",               // 模板标题
    val steps: String = "[]",             // JSON数组: ["步骤1","步骤2",...]
    val keyPoints: String = "[]",         // JSON数组: ["要点1","要点2",...]
    val sampleDialogue: String = "",      // 示范话术
    val overallScore: Double = 0.0,       // 原评分
    val distributeStatus: String = "local",
    val distributeCount: Int = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
