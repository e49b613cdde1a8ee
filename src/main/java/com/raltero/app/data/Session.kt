package com.raltero.app.data

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 会话实体
 */
@Entity(tableName = "sessions")
data class Session(
    @PrimaryKey val id: String,
    val sceneId: String = "",
    val sceneName: String = "通用沟通",
    val professionName: String = "",          // 行业名称
    val status: String = "active",
    val messageCount: Int = 0,
    val durationSeconds: Int = 0,
    val shareCode: String = "",
    val keyMoments: String = "",
    val proLabel: String = "服务者",
    val cliLabel: String = "服务对象",
    val confirmedRolesJson: String = "",
    val roleLocked: Boolean = false,
    val selectedRole: String = "",
    val selectedRoleLabel: String = "",
    val sessionType: String = "normal",
    val learningMode: String = "",
    val customerProfile: String = "",
    val reviewJson: String = "",
    val visitPurpose: String = "",
    val methodology: String = "",             // 方法论
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val locationAddress: String = "",
    val checkInPhotoPath: String = "",        // 打卡照片路径
    val partnerTag: String = "",              // 合作方标签
    val audioUri: String = "",                // 音频文件 URI
    val voiceprintIdMapJson: String = "",
    val orgId: String = "",                   // 归属组织
    val department: String = "",
    val asrEngine: String = "",
    val speakerInfo: String = "",
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    // 创建者 ID
    val creatorId: String = ""
) {
    /** 消息内容（不入库；AppDatabase.getAllPage 读取时填入） */
    @Ignore
    var messages: List<String> = emptyList()
}
