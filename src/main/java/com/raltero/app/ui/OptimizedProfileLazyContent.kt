package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

/**
 * 个人中心 LazyColumn 内容：依次注册五个 item。
 */
internal fun optimizedProfileLazyBlock(
    userName: String,
    userPhone: String,
    memberLevel: String,
    effSessionCount: Int,
    effTodoCount: Int,
    effCompletion: Int,
    onNavigateToMember: () -> Unit,
    onNavigateToPortrait: () -> Unit,
    onNavigateToVoiceprint: () -> Unit,
    onNavigateToCustomerMemory: () -> Unit,
    onNavigateToImport: () -> Unit,
    onNavigateToOrganization: () -> Unit,
    isOrgAdmin: Boolean,
    onNavigateToSessionRecords: () -> Unit,
    onNavigateToTeamMembers: () -> Unit,
    onNavigateToKnowledge: () -> Unit,
    onNavigateToAdminStats: () -> Unit,
    onNavigateToAdminConfig: () -> Unit,
    onNavigateToAsrConfig: () -> Unit,
    onNavigateToAdminMemberUpgrade: () -> Unit,
    onNavigateToAdminGrantQuota: () -> Unit,
    onNavigateToAdminPlanMgmt: () -> Unit,
    isAdminStatsVisible: MutableState<Boolean>,
    onNavigateToSettings: () -> Unit,
    onNavigateToFeedback: () -> Unit,
    onNavigateToAbout: () -> Unit,
    onNavigateToCustomerService: () -> Unit,
    onNavigateToPromotionCenter: () -> Unit,
    onNavigateToApiLogs: () -> Unit,
): LazyListScope.() -> Unit = {
    item(content = optimizedProfileHeaderItem(userName, userPhone, memberLevel, effSessionCount, effTodoCount, effCompletion, onNavigateToMember, onNavigateToPortrait))
    item(content = optimizedProfileQuickItems(onNavigateToPortrait, effCompletion, onNavigateToVoiceprint, onNavigateToCustomerMemory, onNavigateToMember, memberLevel, onNavigateToImport))
    item(content = optimizedProfileScreenItems3(onNavigateToOrganization, isOrgAdmin, onNavigateToSessionRecords, onNavigateToTeamMembers, onNavigateToKnowledge, onNavigateToAdminStats, onNavigateToAdminConfig, onNavigateToAsrConfig, onNavigateToAdminMemberUpgrade, onNavigateToAdminGrantQuota, onNavigateToAdminPlanMgmt, isAdminStatsVisible))
    item(content = optimizedProfileScreenItems4(onNavigateToSettings, onNavigateToFeedback, onNavigateToAbout, onNavigateToCustomerService, onNavigateToPromotionCenter, onNavigateToApiLogs))
    item(content = OptimizedProfileTitle)
}
