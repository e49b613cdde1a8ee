package com.raltero.app.data

// ========== 企业管理中心 ==========

/** 组织树节点（含展开状态） */
data class OrgTreeNode(
    val org: OrgEntity,
    val children: List<OrgTreeNode> = emptyList(),
    val expanded: Boolean = false,
    val memberCount: Int = 0,
    val sessionCount: Int = 0,
)
