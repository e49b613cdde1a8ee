package com.raltero.app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 客户画像记忆
 */
@Entity(tableName = "customer_profile_memory")
data class CustomerProfileMemory(
    @PrimaryKey val id: String,
    val userId: String = "",               // 关联用户
    @ColumnInfo(name = "company_key")
    val companyKey: String = "",           // 公司标识
    @ColumnInfo(name = "company_info")
    val companyInfo: String = "",          // 公司信息
    val industry: String = "",
    @ColumnInfo(name = "profile_text")
    val profileText: String = "",          // 客户画像摘要
    @ColumnInfo(name = "research_json")
    val researchJson: String = "",         // 研究结果JSON
    @ColumnInfo(name = "access_count")
    val accessCount: Int = 1,              // 被查询次数
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long = System.currentTimeMillis()
)
