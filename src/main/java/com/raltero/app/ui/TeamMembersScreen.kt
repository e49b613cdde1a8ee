/*
 * Shows the organisation's members with their roles and lets an admin approve join requests,
 * change a member's role or remove a member. Membership, members, pending requests and the last
 * error come from the OrgViewModel flows as Compose state, so every screen part recomposes when
 * the view model publishes. Effects reload data when the org or admin flag changes. Tapping a card
 * stores the member and raises a flag; the dialog appears only while both are set, and every
 * dialog action calls the view model and then close, which clears both. The NavController overload
 * builds the back action and view model and hands them to TeamMembersRouteContent.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltero.app.data.OrgMember
import com.raltero.app.viewmodel.OrgViewModel

/**
 * 团队成员页（路由 team-members）：成员列表与角色；管理员可审批加入申请、设/取消管理员、移除成员。
 */
@Composable
fun TeamMembersScreen(onBack: () -> Unit, viewModel: OrgViewModel) {
    val context = LocalContext.current
    val orgState = viewModel.membershipFlow.collectAsState()
    val members = viewModel.membersFlow.collectAsState()
    val pendingJoinRequests = viewModel.pendingJoinRequestsFlow.collectAsState()
    val error = viewModel.lastErrorFlow.collectAsState()
    val selectedMember = remember { mutableStateOf<OrgMember?>(null) }
    val showManageDialog = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) { LoadTeamMembersOnStart(viewModel) }
    // Keyed on orgId and isAdmin, so it reruns when either changes. For example, if the user
    // becomes an admin, members are reloaded and pending requests are loaded too. An empty orgId
    // loads nothing.
    LaunchedEffect(orgState.value.orgId, orgState.value.isAdmin) {
        if (orgState.value.orgId.isNotEmpty()) {
            viewModel.loadMembers()
            if (orgState.value.isAdmin) viewModel.loadPendingJoinRequests(orgState.value.orgId)
        }
    }
    // Keyed on the error value, so it runs again only when a different value arrives. The same
    // error published twice in a row does not trigger it.
    LaunchedEffect(error.value) { ShowTeamMembersErrorToast(context, error) }

    Scaffold(topBar = { TeamMembersTopBar(onBack, orgState, context)() }) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            contentPadding = PaddingValues(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The request section needs both the admin flag and at least one pending request. With
            // an empty list, both of its items are left out.
            if (orgState.value.isAdmin && pendingJoinRequests.value.isNotEmpty()) {
                item { PendingRequestsItem(pendingJoinRequests, viewModel)(this) }
                item { TeamMembersScreenLambda8(this) }
            }
            item { TeamMembersScreenLambda7(this) }
            // userId keys keep each card's identity across reloads. LazyColumn throws if two
            // members share a userId.
            items(members.value, key = { it.userId }) { member ->
                Card(
                    Modifier.fillMaxWidth().clickable(enabled = orgState.value.isAdmin) {
                        // Both writes are needed, because the dialog below shows only when the
                        // flag is true and a member is selected.
                        selectedMember.value = member
                        showManageDialog.value = true
                    },
                    shape = RoundedCornerShape(12.dp)
                ) {
                    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            // A blank nickname, including whitespace only, falls back to the phone
                            // number, so that card shows the phone twice.
                            Text(member.userNickname.ifBlank { member.userPhone }, fontSize = 14.sp)
                            Text(member.userPhone, fontSize = 12.sp)
                        }
                        if (member.isAdmin) TeamMembersScreenLambda13()
                    }
                }
            }
        }
    }

    // Copying into a local val lets the null check smart-cast selected for use inside the dialog
    // lambdas.
    val selected = selectedMember.value
    if (showManageDialog.value && selected != null) {
        // Resetting both values hides the dialog and leaves no stale selection for the next tap.
        val close = { showManageDialog.value = false; selectedMember.value = null }
        AlertDialog(
            onDismissRequest = close,
            title = TeamMembersScreenLambda12,
            text = {
                Column {
                    Text("${selected.userNickname} (${selected.userPhone})")
                    Text("当前角色：" + (if (selected.isAdmin) "管理员" else "成员"))
                }
            },
            confirmButton = {
                Column {
                    // The role button toggles: an admin is offered the change to "member", and
                    // anyone else the change to "admin".
                    if (selected.isAdmin) {
                        TextButton(onClick = { viewModel.updateMemberRole(selected.userId, "member"); close() }) { TeamMembersScreenLambda10() }
                    } else {
                        TextButton(onClick = { viewModel.updateMemberRole(selected.userId, "admin"); close() }) { TeamMembersScreenLambda9(this) }
                    }
                    // Removal is offered for every selected member, whatever the role. The dialog
                    // closes right after the call, without waiting for a result.
                    TextButton(onClick = { viewModel.removeMember(selected.userId); close() }) { TeamMembersScreenLambda11() }
                }
            }
        )
    }
}

/** 路由 team-members。 */
@Composable
fun TeamMembersScreen(navController: androidx.navigation.NavController) {
    // popBackStack is wrapped as onBack. viewModel() returns the instance scoped to the current
    // owner, so repeated compositions reuse it.
    TeamMembersRouteContent({ navController.popBackStack() }, viewModel()).invoke()
}
