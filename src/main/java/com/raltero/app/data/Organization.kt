package com.raltero.app.data

/**
 * 组织/部门数据模型
 */
data class Organization(
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val creatorId: String = "",
    val creatorName: String = "",
    val inviteCode: String = "",
    val memberCount: Int = 0,
    val createdAt: Long = 0L,
    val createdAtStr: String = "",
    val logoUrl: String = "",
    // ── 树结构字段 ──
    val parentId: String = "",
    val parentName: String = "",
    val level: Int = 0,
    val path: String = "",
    val childCount: Int = 0,
    // ── 组织设置 ──
    val settings: OrgSettings = OrgSettings()
)
