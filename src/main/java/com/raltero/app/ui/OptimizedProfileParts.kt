/*
 * Wires the fuller profile page's inputs into its list. OptimizedProfileScreen reads organisation
 * membership from OrganizationManager's state flow and derives the admin flag from userRole. It
 * then passes a subset of its own callbacks, together with those two values, to
 * OptimizedProfileScreen32 and invokes the composable it returns. The two item builders return
 * LazyItemScope lambdas that forward their arguments unchanged and in order to
 * MemberCardHeaderItem and ProfileMenuContent, and each runs it with the item scope as receiver.
 * Their eff-prefixed counts are whatever the caller passes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.OrganizationManager

/**
 * The fuller 'mine' page, declared nowhere and written from its restart wrapper OptimizedProfileScreen33's call:
 * it runs the list OptimizedProfileScreen32 (over optimizedProfileLazyBlock). A platform admin
 * (role "admin", as profileAdminCheck reads it first) sees the admin rows; an organisation admin the team rows.
 * The list has no rows for the todo, personal knowledge, favourite scripts, recent sessions, AI memory,
 * attendance, script cards or growth centre callbacks.
 */
@Composable
fun OptimizedProfileScreen(
    userName: String, userPhone: String, memberLevel: String, sessionCount: Int, todoCount: Int, profileCompletion: Int,
    onNavigateToPortrait: () -> Unit, onNavigateToTodo: () -> Unit, onNavigateToVoiceprint: () -> Unit,
    onNavigateToCustomerMemory: () -> Unit, onNavigateToOrganization: () -> Unit, onNavigateToKnowledge: () -> Unit,
    onNavigateToMember: () -> Unit, onNavigateToSettings: () -> Unit, onNavigateToFeedback: () -> Unit,
    onNavigateToAbout: () -> Unit, userRole: String, onNavigateToSessionRecords: () -> Unit,
    onNavigateToAdminStats: () -> Unit, onNavigateToAdminConfig: () -> Unit, onNavigateToPersonalKnowledge: () -> Unit,
    onNavigateToAsrConfig: () -> Unit, onNavigateToFavoriteScripts: () -> Unit, onNavigateToRecentSessions: () -> Unit,
    onNavigateToImport: () -> Unit, onNavigateToApiLogs: () -> Unit, onNavigateToCustomerService: () -> Unit,
    onNavigateToAiMemory: () -> Unit, onNavigateToVoiceprintAttendance: () -> Unit, onNavigateToScriptCards: () -> Unit,
    onNavigateToPromotionCenter: () -> Unit, onNavigateToAdminMemberUpgrade: () -> Unit,
    onNavigateToAdminGrantQuota: () -> Unit, onNavigateToAdminPlanMgmt: () -> Unit, onNavigateToTeamMembers: () -> Unit,
    onNavigateToGrowthCenter: () -> Unit
) {
    // Collected with by, so a membership change, such as gaining or losing organisation admin,
    // recomposes the page and passes the new isAdmin into the list.
    val orgState by OrganizationManager.membershipStateFlow.collectAsState()
    // Keyed on userRole, the state is rebuilt when the role changes. Only the exact string "admin"
    // makes it true, so a value such as "Admin" gives false.
    val isAdminStatsVisible = remember(userRole) { mutableStateOf(userRole == "admin") }
    // The arguments are positional and mostly same-typed callbacks, so their order must match
    // OptimizedProfileScreen32's parameters. isAdminStatsVisible goes in as the MutableState
    // itself, not its value.
    OptimizedProfileScreen32(
        userName, userPhone, memberLevel, sessionCount, todoCount, profileCompletion, onNavigateToMember,
        onNavigateToPortrait, onNavigateToVoiceprint, onNavigateToCustomerMemory, onNavigateToImport,
        onNavigateToOrganization, orgState.isAdmin, onNavigateToSessionRecords, onNavigateToTeamMembers,
        onNavigateToKnowledge, onNavigateToAdminStats, onNavigateToAdminConfig, onNavigateToAsrConfig,
        onNavigateToAdminMemberUpgrade, onNavigateToAdminGrantQuota, onNavigateToAdminPlanMgmt, onNavigateToSettings,
        onNavigateToFeedback, onNavigateToAbout, onNavigateToCustomerService, onNavigateToPromotionCenter,
        onNavigateToApiLogs, isAdminStatsVisible
    )()
}

/** The list's first item: the member header (MemberCardHeaderItem → MemberCard). */
internal fun optimizedProfileHeaderItem(
    userName: String, userPhone: String, memberLevel: String, effSessionCount: Int, effTodoCount: Int, effCompletion: Int,
    onNavigateToMember: () -> Unit, onNavigateToPortrait: () -> Unit
): @Composable LazyItemScope.() -> Unit = {
    MemberCardHeaderItem(userName, userPhone, memberLevel, effSessionCount, effTodoCount, effCompletion, onNavigateToMember, onNavigateToPortrait).invoke(this)
}

/** The list's second item: the 账号管理 section (ProfileMenuContent). */
internal fun optimizedProfileQuickItems(
    onNavigateToPortrait: () -> Unit, effCompletion: Int, onNavigateToVoiceprint: () -> Unit,
    onNavigateToCustomerMemory: () -> Unit, onNavigateToMember: () -> Unit, memberLevel: String, onNavigateToImport: () -> Unit
): @Composable LazyItemScope.() -> Unit = {
    ProfileMenuContent(onNavigateToPortrait, effCompletion, onNavigateToVoiceprint, onNavigateToCustomerMemory, onNavigateToMember, memberLevel, onNavigateToImport).invoke(this)
}
