/*
 * Wraps the composable OptimizedProfileScreen in a class: the constructor captures every display
 * value and navigation callback, and invoke forwards them unchanged in a single call. The class
 * holds no state beyond those vals and computes nothing. Anything done with userRole or the counts
 * is therefore decided by OptimizedProfileScreen.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

class OptimizedProfileScreen33(
    private val userName: String,
    private val userPhone: String,
    private val memberLevel: String,
    private val sessionCount: Int,
    private val todoCount: Int,
    private val profileCompletion: Int,
    private val onNavigateToPortrait: () -> Unit,
    private val onNavigateToTodo: () -> Unit,
    private val onNavigateToVoiceprint: () -> Unit,
    private val onNavigateToCustomerMemory: () -> Unit,
    private val onNavigateToOrganization: () -> Unit,
    private val onNavigateToKnowledge: () -> Unit,
    private val onNavigateToMember: () -> Unit,
    private val onNavigateToSettings: () -> Unit,
    private val onNavigateToFeedback: () -> Unit,
    private val onNavigateToAbout: () -> Unit,
    private val userRole: String,
    private val onNavigateToSessionRecords: () -> Unit,
    private val onNavigateToAdminStats: () -> Unit,
    private val onNavigateToAdminConfig: () -> Unit,
    private val onNavigateToPersonalKnowledge: () -> Unit,
    private val onNavigateToAsrConfig: () -> Unit,
    private val onNavigateToFavoriteScripts: () -> Unit,
    private val onNavigateToRecentSessions: () -> Unit,
    private val onNavigateToImport: () -> Unit,
    private val onNavigateToApiLogs: () -> Unit,
    private val onNavigateToCustomerService: () -> Unit,
    private val onNavigateToAiMemory: () -> Unit,
    private val onNavigateToVoiceprintAttendance: () -> Unit,
    private val onNavigateToScriptCards: () -> Unit,
    private val onNavigateToPromotionCenter: () -> Unit,
    private val onNavigateToAdminMemberUpgrade: () -> Unit,
    private val onNavigateToAdminGrantQuota: () -> Unit,
    private val onNavigateToAdminPlanMgmt: () -> Unit,
    private val onNavigateToTeamMembers: () -> Unit,
    private val onNavigateToGrowthCenter: () -> Unit
) {
    // Has no remember or state of its own, so each recomposition calls OptimizedProfileScreen
    // again with the same stored values.
    @Composable
    operator fun invoke() {
        // Every argument is named, so the parameter order in this class does not need to match the
        // screen's. If OptimizedProfileScreen gains a parameter with no default, this class needs
        // a matching constructor val, passed here by name.
        OptimizedProfileScreen(
            userName = userName,
            userPhone = userPhone,
            memberLevel = memberLevel,
            sessionCount = sessionCount,
            todoCount = todoCount,
            profileCompletion = profileCompletion,
            onNavigateToPortrait = onNavigateToPortrait,
            onNavigateToTodo = onNavigateToTodo,
            onNavigateToVoiceprint = onNavigateToVoiceprint,
            onNavigateToCustomerMemory = onNavigateToCustomerMemory,
            onNavigateToOrganization = onNavigateToOrganization,
            onNavigateToKnowledge = onNavigateToKnowledge,
            onNavigateToMember = onNavigateToMember,
            onNavigateToSettings = onNavigateToSettings,
            onNavigateToFeedback = onNavigateToFeedback,
            onNavigateToAbout = onNavigateToAbout,
            userRole = userRole,
            onNavigateToSessionRecords = onNavigateToSessionRecords,
            onNavigateToAdminStats = onNavigateToAdminStats,
            onNavigateToAdminConfig = onNavigateToAdminConfig,
            onNavigateToPersonalKnowledge = onNavigateToPersonalKnowledge,
            onNavigateToAsrConfig = onNavigateToAsrConfig,
            onNavigateToFavoriteScripts = onNavigateToFavoriteScripts,
            onNavigateToRecentSessions = onNavigateToRecentSessions,
            onNavigateToImport = onNavigateToImport,
            onNavigateToApiLogs = onNavigateToApiLogs,
            onNavigateToCustomerService = onNavigateToCustomerService,
            onNavigateToAiMemory = onNavigateToAiMemory,
            onNavigateToVoiceprintAttendance = onNavigateToVoiceprintAttendance,
            onNavigateToScriptCards = onNavigateToScriptCards,
            onNavigateToPromotionCenter = onNavigateToPromotionCenter,
            onNavigateToAdminMemberUpgrade = onNavigateToAdminMemberUpgrade,
            onNavigateToAdminGrantQuota = onNavigateToAdminGrantQuota,
            onNavigateToAdminPlanMgmt = onNavigateToAdminPlanMgmt,
            onNavigateToTeamMembers = onNavigateToTeamMembers,
            onNavigateToGrowthCenter = onNavigateToGrowthCenter
        )
    }
}
