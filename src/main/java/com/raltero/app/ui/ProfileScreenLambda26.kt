/*
 * Composes the profile screen. First it resolves each navigation callback, putting a no-op object
 * in place of any whose `$default` bit is set. It then picks a backend client and reads the admin
 * flag from OrganizationManager's membership flow. Two effects follow: one keyed on the user's id
 * and role, which receives the user, the client and the adminRole state, and one keyed on the
 * resolved id, which receives the database and two counter states. Finally, all resolved
 * callbacks, both states and both admin signals go into ProfileScreenContent25 inside an
 * AdaptiveScaffold whose top bar is ProfileScreenLambdas.lambda2.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.User
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants

/**
 * Holds the user, 21 navigation callbacks, onLogout and the bitmask ints; `$default` bits 0x2
 * through 0x400000 map, in declaration order, to those 22 callbacks.
 */
internal class ProfileScreenLambda26(
    private val user: User?,
    private val onNavigateToMember: () -> Unit,
    private val onNavigateToSettings: () -> Unit,
    private val onNavigateToHistory: () -> Unit,
    private val onNavigateToScripts: () -> Unit,
    private val onNavigateToSupport: () -> Unit,
    private val onNavigateToOrganization: () -> Unit,
    private val onNavigateToAiSettings: () -> Unit,
    private val onNavigateToKnowledge: () -> Unit,
    private val onNavigateToPersonalKnowledge: () -> Unit,
    private val onNavigateToSessionRecords: () -> Unit,
    private val onNavigateToApiLogs: () -> Unit,
    private val onNavigateToFeedback: () -> Unit,
    private val onNavigateToPortrait: () -> Unit,
    private val onNavigateToImport: () -> Unit,
    private val onNavigateToAdminStats: () -> Unit,
    private val onNavigateToAdminMemberUpgrade: () -> Unit,
    private val onNavigateToAdminGrantQuota: () -> Unit,
    private val onNavigateToAdminConfig: () -> Unit,
    private val onNavigateToAdminPlanMgmt: () -> Unit,
    private val onNavigateToVoiceprintManage: () -> Unit,
    private val onNavigateToHelp: () -> Unit,
    private val onLogout: () -> Unit,
    private val `$changed`: Int,
    private val `$changed1`: Int,
    private val `$changed2`: Int,
    private val `$default`: Int,
) {
  @Composable
  operator fun invoke() {
    // Callbacks are copied into local vars so defaults can be swapped in per call without touching
    // the fields; only these resolved locals reach ProfileScreenContent25.
    var thisOnNavigateToMember = this.onNavigateToMember
    var thisOnNavigateToSettings = this.onNavigateToSettings
    var thisOnNavigateToHistory = this.onNavigateToHistory
    var thisOnNavigateToScripts = this.onNavigateToScripts
    var thisOnNavigateToSupport = this.onNavigateToSupport
    var thisOnNavigateToOrganization = this.onNavigateToOrganization
    var thisOnNavigateToAiSettings = this.onNavigateToAiSettings
    var thisOnNavigateToKnowledge = this.onNavigateToKnowledge
    var thisOnNavigateToPersonalKnowledge = this.onNavigateToPersonalKnowledge
    var thisOnNavigateToSessionRecords = this.onNavigateToSessionRecords
    var thisOnNavigateToApiLogs = this.onNavigateToApiLogs
    var thisOnNavigateToFeedback = this.onNavigateToFeedback
    var thisOnNavigateToPortrait = this.onNavigateToPortrait
    var thisOnNavigateToImport = this.onNavigateToImport
    var thisOnNavigateToAdminStats = this.onNavigateToAdminStats
    var thisOnNavigateToAdminMemberUpgrade = this.onNavigateToAdminMemberUpgrade
    var thisOnNavigateToAdminGrantQuota = this.onNavigateToAdminGrantQuota
    var thisOnNavigateToAdminConfig = this.onNavigateToAdminConfig
    var thisOnNavigateToAdminPlanMgmt = this.onNavigateToAdminPlanMgmt
    var thisOnNavigateToVoiceprintManage = this.onNavigateToVoiceprintManage
    var thisOnNavigateToHelp = this.onNavigateToHelp
    var thisOnLogout = this.onLogout
    // Each set bit of `$default` replaces the matching callback with its no-op default.
    if ((`$default` and 0x2) != 0) {
      // Example: `$default` = 0x6 sets bits 0x2 and 0x4, so Member and Settings become no-ops
      // while History (0x8) keeps the passed lambda. Bit 0x1 is never tested, so user is always
      // used as passed.
      thisOnNavigateToMember = ProfileScreenDefaultAction1
    }
    if ((`$default` and 0x4) != 0) {
      thisOnNavigateToSettings = ProfileScreenDefaultAction2
    }
    if ((`$default` and 0x8) != 0) {
      thisOnNavigateToHistory = ProfileScreenDefaultAction3
    }
    if ((`$default` and 0x10) != 0) {
      thisOnNavigateToScripts = ProfileScreenDefaultAction4
    }
    if ((`$default` and 0x20) != 0) {
      thisOnNavigateToSupport = ProfileScreenDefaultAction5
    }
    if ((`$default` and 0x40) != 0) {
      thisOnNavigateToOrganization = ProfileScreenDefaultAction6
    }
    if ((`$default` and 0x80) != 0) {
      thisOnNavigateToAiSettings = ProfileScreenDefaultAction7
    }
    if ((`$default` and 0x100) != 0) {
      thisOnNavigateToKnowledge = ProfileScreenDefaultAction8
    }
    if ((`$default` and 0x200) != 0) {
      thisOnNavigateToPersonalKnowledge = ProfileScreenDefaultAction9
    }
    if ((`$default` and 0x400) != 0) {
      thisOnNavigateToSessionRecords = ProfileScreenDefaultAction10
    }
    if ((`$default` and 0x800) != 0) {
      thisOnNavigateToApiLogs = ProfileScreenDefaultAction11
    }
    if ((`$default` and 0x1000) != 0) {
      thisOnNavigateToFeedback = ProfileScreenDefaultAction12
    }
    if ((`$default` and 0x2000) != 0) {
      thisOnNavigateToPortrait = ProfileScreenDefaultAction13
    }
    if ((`$default` and 0x4000) != 0) {
      thisOnNavigateToImport = ProfileScreenDefaultAction14
    }
    if ((`$default` and 0x8000) != 0) {
      thisOnNavigateToAdminStats = ProfileScreenDefaultAction15
    }
    if ((`$default` and 0x10000) != 0) {
      thisOnNavigateToAdminMemberUpgrade = ProfileScreenDefaultAction16
    }
    if ((`$default` and 0x20000) != 0) {
      thisOnNavigateToAdminGrantQuota = ProfileScreenDefaultAction17
    }
    if ((`$default` and 0x40000) != 0) {
      thisOnNavigateToAdminConfig = ProfileScreenDefaultAction18
    }
    if ((`$default` and 0x80000) != 0) {
      thisOnNavigateToAdminPlanMgmt = ProfileScreenDefaultAction19
    }
    if ((`$default` and 0x100000) != 0) {
      thisOnNavigateToVoiceprintManage = ProfileScreenDefaultAction20
    }
    if ((`$default` and 0x200000) != 0) {
      thisOnNavigateToHelp = ProfileScreenDefaultAction21
    }
    if ((`$default` and 0x400000) != 0) {
      thisOnLogout = ProfileScreenDefaultAction22
    }
    // When BackendFactory.backend is null, a fresh CtyunBackendAdapter is created here, so the
    // effect below always receives a client.
    val client = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)

    // Unkeyed, so this flag survives changes of user or id for as long as this composable stays in
    // the tree; the same state object goes to both ProfileScreenEffect23 and
    // ProfileScreenContent25.
    val adminRole = remember { mutableStateOf(false) }
    // Collecting the flow recomposes the screen whenever OrganizationManager publishes a new
    // membership state, so isAdmin is recomputed from the latest value.
    val orgState by OrganizationManager.membershipStateFlow.collectAsState()
    val isAdmin = orgState.isAdmin()
    // The effect restarts only when the user's id or role changes; a new ProfileScreenEffect23 is
    // built on each recomposition, but a running effect keeps the instance it started with. With
    // user null, both keys are null.
    LaunchedEffect(user?.id, user?.role, ProfileScreenEffect23(user, client, adminRole))
    // CompositionLocals can only be read during composition, so the context is taken here rather
    // than inside an effect.
    val context = LocalContext.current
    // Requires the application context to be RalteRoApp, otherwise the cast throws.
    val database = (context.applicationContext as RalteRoApp).database

    // Without a signed-in user, fall back to the backend session's user id, then to the default id.
    val id = user?.id ?: BackendFactory.backend?.session?.userId ?: CloudService.DEFAULT_USER_ID

    // Keyed on id: when id changes from one user to another, this state and totalOfflineCount are
    // recreated at 0 before the second effect restarts.
    val currentRefreshKey = remember(id) { mutableStateOf(0) }

    val totalOfflineCount = remember(id) { mutableStateOf(0) }

    // Restarts whenever id changes and gets the same MutableState objects that are passed to
    // ProfileScreenContent25, so any value the effect sets on them shows up in the content.
    LaunchedEffect(id, ProfileScreenEffect24(id, database, currentRefreshKey, totalOfflineCount))

    // Arguments to ProfileScreenContent25 follow a different order from the constructor, and
    // several share the type () -> Unit, so a reorder there would compile yet swap callbacks
    // silently unless matched here.
    AdaptiveScaffold(
      topBar = ProfileScreenLambdas.lambda2,
      content = { padding ->
          ProfileScreenContent25(
              padding,
              user, 
              currentRefreshKey, 
              totalOfflineCount, 
              thisOnNavigateToMember,
              thisOnNavigateToPortrait,
              thisOnNavigateToVoiceprintManage,
              thisOnNavigateToScripts,
              thisOnNavigateToHistory,
              thisOnNavigateToImport,
              thisOnNavigateToKnowledge,
              thisOnNavigateToPersonalKnowledge,
              thisOnNavigateToApiLogs,
              thisOnNavigateToOrganization,
              isAdmin,
              thisOnNavigateToSessionRecords,
              thisOnNavigateToAdminStats,
              thisOnNavigateToAdminMemberUpgrade,
              thisOnNavigateToAdminGrantQuota,
              thisOnNavigateToAdminConfig,
              thisOnNavigateToAdminPlanMgmt,
              thisOnNavigateToAiSettings,
              thisOnNavigateToSupport,
              thisOnNavigateToHelp,
              thisOnNavigateToFeedback,
              thisOnNavigateToSettings,
              thisOnLogout,
              adminRole
          )
      }
    )
  }
}
