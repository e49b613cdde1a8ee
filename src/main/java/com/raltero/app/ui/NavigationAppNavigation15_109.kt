/*
 * Shows the certification screen. It reads the app database and the organization membership flow,
 * then collects three lists as Compose state: the enabled certification standards, and the current
 * user's badges and skill score records. It passes these lists and the admin flag to
 * CertificationScreen, along with callbacks. Adding and deleting a standard run through helper
 * objects tied to the composition's coroutine scope. Checking certification refreshes badges on
 * the IO dispatcher, and back pops the nav stack.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.CertificationBadge
import com.raltero.app.data.CertificationStandard
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.data.SkillScoreRecord
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Destination content registered in AppNavigation
internal class NavigationAppNavigation15_109(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedContentScope, entry: NavBackStackEntry) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // remember keeps the database lookup to the first composition instead of every
        // recomposition. The cast throws if the application object is not a RalteRoApp.
        val database = remember { (context.applicationContext as RalteRoApp).database }
        val membershipState = OrganizationManager.membershipStateFlow.collectAsState()
        // Uses the backend API client's user id when the backend, its client and the id are all
        // non-null, and otherwise falls back to CloudService.userId.
        val userId = BackendFactory.backend?.apiClient?.userId
            ?: CloudService.userId
        // Each flow starts from an empty list, so the first frame shows no standards, badges or
        // records until the DAO emits.
        val standards = invokeLambda2(database.certificationStandardDao().getEnabledStandards().collectAsState(emptyList()))
        val badges = invokeLambda3(database.certificationBadgeDao().getBadgesForUser(userId).collectAsState(emptyList()))
        val records = invokeLambda4(database.skillScoreRecordDao().getRecordsForUser(userId).collectAsState(emptyList()))

        ScreenComposables.CertificationScreen(
            standards = standards,
            badges = badges,
            skillRecords = records,
            isAdmin = invokeLambda1(membershipState).isAdmin,
            onAddStandard = CertificationStandardSaver(scope, database, membershipState)::save,
            onDeleteStandard = CertificationStandardDeleter(scope, database)::delete,
            onCheckCertification = {
                scope.launch(Dispatchers.IO) {
                    // Receives the State holder rather than a snapshot, so the refresh reads
                    // whatever membership value is current when the IO work runs.
                    refreshCertificationBadges(database, membershipState)
                }
            },
            onBack = { navController.popBackStack() }
        )
    }
    companion object {
        /**
         * Reading state.value inside composition subscribes the caller to recomposition when the
         * value changes.
         */
        fun invokeLambda1(state: State<OrgMembershipState>): OrgMembershipState = state.value
        private fun invokeLambda2(state: State<List<CertificationStandard>>): List<CertificationStandard> = state.value
        private fun invokeLambda3(state: State<List<CertificationBadge>>): List<CertificationBadge> = state.value
        private fun invokeLambda4(state: State<List<SkillScoreRecord>>): List<SkillScoreRecord> = state.value
    }
}
