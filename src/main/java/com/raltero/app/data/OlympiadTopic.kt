package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 奥赛竞赛知识点
 */
@Entity(tableName = "olympiad_topics")
data class OlympiadTopic(
    @PrimaryKey val id: String,
    val subject: String = "",                     // 学科
    val module: String = "",                      // 模块
    val topicName: String = "",                   // 知识点名称
    val description: String = "",                 // 简要描述
    val difficulty: Int = 3,                      // 难度
    val gradeRange: String = "",                  // 年级范围
    val prerequisites: String = "[]",             // JSON数组
    val textbookLink: String = "",                // 教材章节链接
    val sortOrder: Int = 0                        // 排序
)
