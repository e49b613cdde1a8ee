/*
 * Renders a profile screen as one full-size LazyColumn whose items come from
 * optimizedProfileLazyBlock. The constructor fixes the user details, counters, role flag and
 * navigation callbacks for the life of the instance, and invoke reads them on each composition.
 * The item-building lambda is remembered and keyed on every constructor value except
 * isAdminStatsVisible, so recomposing the same instance reuses one lambda. The admin-stats flag is
 * passed as a MutableState holder rather than as a Boolean, so the block receives the holder
 * itself.
 */
package com.raltero.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * All parameters are private vals, so showing different data needs a new instance. The
 * eff-prefixed counts are plain Ints that are passed on unchanged, with no range check here.
 */
class OptimizedProfileScreen32(
    private val userName: String,
    private val userPhone: String,
    private val memberLevel: String,
    private val effSessionCount: Int,
    private val effTodoCount: Int,
    private val effCompletion: Int,
    private val onNavigateToMember: () -> Unit,
    private val onNavigateToPortrait: () -> Unit,
    private val onNavigateToVoiceprint: () -> Unit,
    private val onNavigateToCustomerMemory: () -> Unit,
    private val onNavigateToImport: () -> Unit,
    private val onNavigateToOrganization: () -> Unit,
    private val isOrgAdmin: Boolean,
    private val onNavigateToSessionRecords: () -> Unit,
    private val onNavigateToTeamMembers: () -> Unit,
    private val onNavigateToKnowledge: () -> Unit,
    private val onNavigateToAdminStats: () -> Unit,
    private val onNavigateToAdminConfig: () -> Unit,
    private val onNavigateToAsrConfig: () -> Unit,
    private val onNavigateToAdminMemberUpgrade: () -> Unit,
    private val onNavigateToAdminGrantQuota: () -> Unit,
    private val onNavigateToAdminPlanMgmt: () -> Unit,
    private val onNavigateToSettings: () -> Unit,
    private val onNavigateToFeedback: () -> Unit,
    private val onNavigateToAbout: () -> Unit,
    private val onNavigateToCustomerService: () -> Unit,
    private val onNavigateToPromotionCenter: () -> Unit,
    private val onNavigateToApiLogs: () -> Unit,
    private val isAdminStatsVisible: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Read during composition and outside remember, so a theme change recolours the list
        // background without rebuilding the item lambda.
        val backgroundColor = MaterialTheme.colorScheme.background
        // List content is rebuilt only when one of its inputs changes
        val content: (LazyListScope) -> Unit = remember(
            userName,
            userPhone,
            memberLevel,
            effSessionCount,
            effTodoCount,
            effCompletion,
            onNavigateToMember,
            onNavigateToPortrait,
            onNavigateToVoiceprint,
            onNavigateToCustomerMemory,
            onNavigateToImport,
            onNavigateToOrganization,
            isOrgAdmin,
            onNavigateToSessionRecords,
            onNavigateToTeamMembers,
            onNavigateToKnowledge,
            onNavigateToAdminStats,
            onNavigateToAdminConfig,
            onNavigateToAsrConfig,
            onNavigateToAdminMemberUpgrade,
            onNavigateToAdminGrantQuota,
            onNavigateToAdminPlanMgmt,
            onNavigateToSettings,
            onNavigateToFeedback,
            onNavigateToAbout,
            onNavigateToCustomerService,
            onNavigateToPromotionCenter,
            onNavigateToApiLogs
        ) {
            {
                // optimizedProfileLazyBlock returns a function of LazyListScope, which is applied
                // at once to the scope it. The arguments are positional, and isAdminStatsVisible
                // sits between onNavigateToAdminPlanMgmt and onNavigateToSettings, which differs
                // from the constructor order. Adding or moving a parameter means keeping this
                // sequence in step with that function's signature.
                optimizedProfileLazyBlock(
                    userName,
                    userPhone,
                    memberLevel,
                    effSessionCount,
                    effTodoCount,
                    effCompletion,
                    onNavigateToMember,
                    onNavigateToPortrait,
                    onNavigateToVoiceprint,
                    onNavigateToCustomerMemory,
                    onNavigateToImport,
                    onNavigateToOrganization,
                    isOrgAdmin,
                    onNavigateToSessionRecords,
                    onNavigateToTeamMembers,
                    onNavigateToKnowledge,
                    onNavigateToAdminStats,
                    onNavigateToAdminConfig,
                    onNavigateToAsrConfig,
                    onNavigateToAdminMemberUpgrade,
                    onNavigateToAdminGrantQuota,
                    onNavigateToAdminPlanMgmt,
                    isAdminStatsVisible,
                    onNavigateToSettings,
                    onNavigateToFeedback,
                    onNavigateToAbout,
                    onNavigateToCustomerService,
                    onNavigateToPromotionCenter,
                    onNavigateToApiLogs
                )(it)
            }
        }
        // Only the bottom padding is nonzero, taken from Dimens.listBottomPadding, so the first
        // item touches the top edge and items span the full width. RectangleShape gives the
        // background square corners.
        LazyColumn(
            modifier = Modifier.fillMaxSize().background(backgroundColor, RectangleShape),
            contentPadding = PaddingValues(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = Dimens.listBottomPadding
            ),
            content = content
        )
    }
}
