/*
 * Builds the body of the profile screen from a user, two counters held in MutableState, an admin
 * flag and a set of navigation and logout callbacks, all fixed when the instance is constructed.
 * The caller creates the object once and then calls it like a composable, passing only the
 * scaffold's padding. On each call a full-size, top-centered Box hosts a LazyColumn. The
 * LazyColumn's item content comes from LazyColumnContent and is cached with remember, keyed on the
 * constructor values.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.User

/** Scaffold body of the profile screen: a width-limited list of profile entries centered at the top. */
internal class ProfileScreen25(
    private val user: User,
    private val sessionCount: MutableState<Int>,
    private val todoActiveCount: MutableState<Int>,
    private val onNavigateToMember: () -> Unit,
    private val onNavigateToPortrait: () -> Unit,
    private val onNavigateToVoiceprintManage: () -> Unit,
    private val onNavigateToScripts: () -> Unit,
    private val onNavigateToHistory: () -> Unit,
    private val onNavigateToImport: () -> Unit,
    private val onNavigateToKnowledge: () -> Unit,
    private val onNavigateToPersonalKnowledge: () -> Unit,
    private val onNavigateToApiLogs: () -> Unit,
    private val onNavigateToOrganization: () -> Unit,
    private val isOrgAdmin: Boolean,
    private val onNavigateToSessionRecords: () -> Unit,
    private val onNavigateToAdminStats: () -> Unit,
    private val onNavigateToAdminMemberUpgrade: () -> Unit,
    private val onNavigateToAdminGrantQuota: () -> Unit,
    private val onNavigateToAdminConfig: () -> Unit,
    private val onNavigateToAdminPlanMgmt: () -> Unit,
    private val onNavigateToAiSettings: () -> Unit,
    private val onNavigateToSupport: () -> Unit,
    private val onNavigateToHelp: () -> Unit,
    private val onNavigateToFeedback: () -> Unit,
    private val onNavigateToSettings: () -> Unit,
    private val onLogout: () -> Unit,
    private val isAdminStatsVisible: MutableState<Boolean>,
    private val onNavigateToCustomerMemory: () -> Unit,
    private val onNavigateToTeamMembers: () -> Unit,
    private val onNavigateToAsrConfig: () -> Unit
) {
    // As an operator invoke, an instance is called as screen(padding) from composable code. The
    // padding goes onto the list, not the Box, so the Box still covers the whole area while the
    // list is inset.
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // TopCenter only has a visible effect when the list is narrower than the Box. That happens
        // when the available width is more than the 600 dp cap set below; the list then sits
        // centered horizontally and flush with the top.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            // The list content is rebuilt only when one of these inputs changes.
            val content = remember(
                user, sessionCount, todoActiveCount, onNavigateToMember, onNavigateToPortrait,
                onNavigateToVoiceprintManage, onNavigateToScripts, onNavigateToHistory, onNavigateToImport,
                onNavigateToKnowledge, onNavigateToPersonalKnowledge, onNavigateToApiLogs, onNavigateToOrganization,
                isOrgAdmin, onNavigateToSessionRecords, onNavigateToAdminStats, onNavigateToAdminMemberUpgrade,
                onNavigateToAdminGrantQuota, onNavigateToAdminConfig, onNavigateToAdminPlanMgmt, onNavigateToAiSettings,
                onNavigateToSupport, onNavigateToHelp, onNavigateToFeedback, onNavigateToSettings, onLogout,
                onNavigateToCustomerMemory, onNavigateToTeamMembers, onNavigateToAsrConfig
            ) {
                // Arguments are positional and their order differs from the constructor, with
                // onNavigateToMember ahead of sessionCount and isAdminStatsVisible after
                // onNavigateToAdminPlanMgmt, so they must follow LazyColumnContent's own
                // parameter order.
                LazyColumnContent(user, onNavigateToMember, sessionCount, todoActiveCount, onNavigateToPortrait, onNavigateToVoiceprintManage, onNavigateToScripts, onNavigateToHistory, onNavigateToImport, onNavigateToKnowledge, onNavigateToPersonalKnowledge, onNavigateToApiLogs, onNavigateToOrganization, isOrgAdmin, onNavigateToSessionRecords, onNavigateToAdminStats, onNavigateToAdminMemberUpgrade, onNavigateToAdminGrantQuota, onNavigateToAdminConfig, onNavigateToAdminPlanMgmt, isAdminStatsVisible, onNavigateToAiSettings, onNavigateToSupport, onNavigateToHelp, onNavigateToFeedback, onNavigateToSettings, onLogout, onNavigateToCustomerMemory, onNavigateToTeamMembers, onNavigateToAsrConfig)
            }
            // Modifier order sets the sizes. widthIn caps the width first, fillMaxSize then takes
            // as much as that cap allows, and padding is taken out inside that width. With an 800
            // dp wide area and 16 dp horizontal padding, the list is 600 dp wide with 100 dp free
            // on each side, and its items get 568 dp. On a 360 dp area the list spans all 360 dp
            // and its items get 328 dp.
            LazyColumn(
                modifier = Modifier
                    .widthIn(max = 600.dp)
                    .fillMaxSize()
                    .padding(padding),
                content = content
            )
        }
    }
}
