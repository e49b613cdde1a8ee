package com.raltero.app.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 技能评分记录实体 — 按销售法维度（开场/发现/推荐/异议/成交）存储每次对练的五维得分
 */
@Entity(tableName = "skill_score_records")
data class SkillScoreRecord(
    @PrimaryKey
    val id: String,
    /** 用户ID */
    val userId: String = "",
    /** 关联的 session ID */
    val sessionId: String = "",
    /** 会话类型，默认 normal */
    val sessionType: String = "normal",
    /** 场景名称 */
    val sceneName: String = "",

    /** 开场维度得分 */
    val opening: Double = 0.0,
    /** 发现维度得分 */
    val discovery: Double = 0.0,
    /** 推荐维度得分 */
    val recommendation: Double = 0.0,
    /** 异议维度得分 */
    val objection: Double = 0.0,
    /** 成交维度得分 */
    val closing: Double = 0.0,

    /** 总分 */
    val overallScore: Double = 0.0,

    val createdAt: Long = System.currentTimeMillis()
)
