package com.raltero.app.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltero.app.data.OrgMember
import com.raltero.app.data.OrgMembershipState
import com.raltero.app.data.Organization
import com.raltero.app.viewmodel.OrgViewModel

/**
 * 组织管理页（路由 organization）：个人模式下创建、邀请码加入、搜索申请、扫码加入；
 * 组织成员下显示组织卡片、待审批、子组织与成员，管理员可审批、建子组织、管理成员、解散。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrganizationScreen(
    onNavigateToStats: (String) -> Unit,
    onNavigateToTaskDispatch: () -> Unit,
    onNavigateToUsageStats: () -> Unit,
    onNavigateToTeamShortfall: () -> Unit,
    onNavigateToCloneTemplates: () -> Unit,
    onNavigateToCertification: () -> Unit,
    onNavigateToFieldRecord: () -> Unit,
    onBack: () -> Unit,
    viewModel: OrgViewModel = viewModel()
) {
    val context = LocalContext.current
    val orgState = viewModel.membershipFlow.collectAsState()
    val myOrg = viewModel.currentOrgFlow.collectAsState()
    val loading = viewModel.loadingFlow.collectAsState()
    val error = viewModel.lastErrorFlow.collectAsState()
    val members = viewModel.membersFlow.collectAsState()
    val pendingJoinRequests = viewModel.pendingJoinRequestsFlow.collectAsState()
    val myJoinRequests = viewModel.myJoinRequestsFlow.collectAsState()
    val subOrgs = viewModel.subOrgsFlow.collectAsState()
    val searchResults = viewModel.searchResultsFlow.collectAsState()

    val showCreateOrgDialog = remember { mutableStateOf(false) }
    val showJoinDialog = remember { mutableStateOf(false) }
    val showSearchDialog = remember { mutableStateOf(false) }
    val showLeaveConfirm = remember { mutableStateOf(false) }
    val showDissolveConfirm = remember { mutableStateOf(false) }
    val showInviteCodeDialog = remember { mutableStateOf(false) }
    val showApprovalDialog = remember { mutableStateOf(false) }
    val showCreateSubOrgDialog = remember { mutableStateOf(false) }
    val showMemberManageDialog = remember { mutableStateOf<OrgMember?>(null) }
    val showAddMemberDialog = remember { mutableStateOf(false) }
    val showOrgUpgradeDialog = remember { mutableStateOf(false) }

    val scanLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ScanResultHandler(viewModel, context)
    )

    LaunchedEffect(Unit) { loadOrganizationState(viewModel) }
    // Members, sub-orgs and approvals follow the org and role the state names (loadOrgOnEnter keys on Unit).
    LaunchedEffect(orgState.value.orgId, orgState.value.isAdmin) {
        if (orgState.value.orgId.isNotEmpty()) {
            viewModel.loadSubOrgs(orgState.value.orgId)
            viewModel.loadMembers()
            if (orgState.value.isAdmin) viewModel.loadPendingJoinRequests(orgState.value.orgId)
        }
    }
    showOrgError(context, error, viewModel)

    Scaffold(
        topBar = { OrganizationScreenTopBarLambda(onBack)() }
    ) { padding ->
        OrgScreenPaddingContent(
            loading,
            onNavigateToTaskDispatch,
            onNavigateToStats,
            onNavigateToUsageStats,
            onNavigateToTeamShortfall,
            onNavigateToCloneTemplates,
            onNavigateToCertification,
            onNavigateToFieldRecord,
            orgState,
            myOrg,
            showCreateOrgDialog,
            showJoinDialog,
            showSearchDialog,
            context,
            scanLauncher,
            showLeaveConfirm,
            showDissolveConfirm,
            showInviteCodeDialog,
            showAddMemberDialog,
            showOrgUpgradeDialog,
            showApprovalDialog,
            pendingJoinRequests,
            myJoinRequests,
            subOrgs,
            showCreateSubOrgDialog,
            members,
            showMemberManageDialog
        )(padding)
    }

    if (showAddMemberDialog.value) {
        AddMemberByPhoneDialog(orgState.value.orgId, OrganizationScreen35_1(showAddMemberDialog), OrganizationScreen36(viewModel, context, showAddMemberDialog))
    }
    if (showOrgUpgradeDialog.value) {
        OrgMemberUpgradeDialog(members.value) { showOrgUpgradeDialog.value = false }
    }
    if (showCreateOrgDialog.value) {
        NameDescDialog({ OrganizationLambda13() }, { OrganizationLambda14() }, { OrganizationLambda15() }, { OrganizationLambda11(this) }, { OrganizationLambda12(this) }, { showCreateOrgDialog.value = false }) { name, desc ->
            CreateOrgAction(viewModel, context, showCreateOrgDialog)(name, desc)
        }
    }
    if (showCreateSubOrgDialog.value) {
        NameDescDialog({ OrganizationScreenLambda37() }, { OrganizationScreenLambda38() }, lambda_39, { OrganizationScreenLambda35() }, { OrganizationScreenLambda36() }, { showCreateSubOrgDialog.value = false }) { name, desc ->
            CreateSubOrgAction(viewModel, orgState, context, showCreateSubOrgDialog)(name, desc)
        }
    }
    if (showJoinDialog.value) {
        val code = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { showJoinDialog.value = false },
            title = { OrganizationLambda18() },
            text = {
                Column {
                    OutlinedTextField(code.value, JoinByCodeField1(code), Modifier.fillMaxWidth(), label = { OrganizationLambda19() }, singleLine = true)
                    Spacer(Modifier.height(8.dp))
                    Text("向组织管理员获取邀请码", fontSize = 12.sp)
                }
            },
            confirmButton = {
                TextButton(onClick = JoinByCodeConfirm1(JoinOrgCodeAction(viewModel, context, showJoinDialog), code), enabled = code.value.isNotBlank()) { OrganizationLambda16(this) }
            },
            dismissButton = { TextButton(onClick = { showJoinDialog.value = false }) { OrganizationLambda17(this) } }
        )
    }
    if (showSearchDialog.value) {
        SearchOrgDialogLambda8(
            searchResults.value,
            { showSearchDialog.value = false },
            { keyword -> viewModel.searchOrganizations(keyword) },
            { org, message ->
                JoinRequestAction(viewModel, context)(org.id, message)
                showSearchDialog.value = false
            }
        )()
    }
    if (showApprovalDialog.value) {
        AlertDialog(
            onDismissRequest = { showApprovalDialog.value = false },
            title = { Text("加入申请审批") },
            text = {
                ApprovalDialogBody(
                    requests = pendingJoinRequests.value,
                    onApprove = { id -> viewModel.reviewJoinRequest(id, true, ApprovedToastAction(context)) },
                    onReject = { id -> viewModel.reviewJoinRequest(id, false, RejectedToastAction(context)) }
                )
            },
            confirmButton = { ApprovalDialogContent { showApprovalDialog.value = false }() }
        )
    }
    if (showInviteCodeDialog.value) {
        AlertDialog(
            onDismissRequest = { showInviteCodeDialog.value = false },
            title = { OrganizationScreenLambda30() },
            text = {
                Column {
                    Text("分享邀请码或二维码给团队成员", fontSize = 13.sp)
                    Spacer(Modifier.height(12.dp))
                    Text(myOrg.value?.inviteCode.orEmpty(), fontSize = 24.sp, fontWeight = FontWeight.Bold)
                    TextButton(onClick = { viewModel.regenerateInviteCode() }) { OrganizationScreenLambda31() }
                }
            },
            confirmButton = { TextButton(onClick = { showInviteCodeDialog.value = false }) { OrganizationScreenLambda32() } }
        )
    }
    if (showLeaveConfirm.value) {
        AlertDialog(
            onDismissRequest = { showLeaveConfirm.value = false },
            title = lambda_5,
            text = { Text("确定退出「${orgState.value.orgName}」吗？") },
            confirmButton = LeaveDialogConfirmButton(viewModel, context, showLeaveConfirm),
            dismissButton = LeaveDialogDismissButton(showLeaveConfirm)
        )
    }
    if (showDissolveConfirm.value) {
        AlertDialog(
            onDismissRequest = OrganizationScreen30_1(showDissolveConfirm),
            title = { OrganizationScreenLambda8.Content() },
            text = OrganizationScreen33(orgState),
            confirmButton = OrganizationScreen31(viewModel, context, showDissolveConfirm),
            dismissButton = OrganizationScreen32(showDissolveConfirm)
        )
    }
    val managed = showMemberManageDialog.value
    if (managed != null) {
        AlertDialog(
            onDismissRequest = OrganizationScreen34_1_1(showMemberManageDialog),
            title = memberManageTitle(managed),
            text = memberManageDetails(managed),
            confirmButton = memberManageActions(
                managed,
                onSetMember = OrganizationScreen34_3(viewModel, managed),
                onSetAdmin = OrganizationScreen34_2(viewModel, managed),
                onRemove = OrganizationScreen34_4(viewModel, managed, showMemberManageDialog)
            ),
            dismissButton = memberManageDismissButton(OrganizationScreen34_1_1(showMemberManageDialog))
        )
    }
}

/** 组织状态卡片：个人模式给出四个入口，组织成员显示组织与角色，管理员另有管理入口。 */
@Composable
internal fun OrgStatusCard(
    orgState: OrgMembershipState,
    org: Organization?,
    onCreateOrg: () -> Unit,
    onJoinOrg: () -> Unit,
    onSearchOrg: () -> Unit,
    onScanQr: () -> Unit,
    onLeaveOrg: () -> Unit,
    onDissolveOrg: () -> Unit,
    onShowInviteCode: () -> Unit,
    onNavigateToTaskDispatch: () -> Unit,
    onNavigateToStats: (String) -> Unit,
    onNavigateToUsageStats: () -> Unit,
    onNavigateToTeamShortfall: () -> Unit,
    onNavigateToCloneTemplates: () -> Unit,
    onNavigateToCertification: () -> Unit,
    onNavigateToFieldRecord: () -> Unit,
    onAddMember: () -> Unit,
    onUpgradeMembers: () -> Unit,
    onViewApprovals: () -> Unit
) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp)) {
        if (orgState.isPersonal) {
            OrgStatusCardLambda8(onCreateOrg, onJoinOrg, onSearchOrg, onScanQr)(this)
        } else {
            Column(Modifier.padding(20.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(orgState.orgName, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                    Box(Modifier.background(MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp))) { OrgStatusCardTextLambda(orgState)() }
                }
                Text("${orgState.memberCount}人", style = MaterialTheme.typography.bodySmall)
                Spacer(Modifier.height(12.dp))
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    OrgEntry("任务派发", "", Modifier.weight(1f), onNavigateToTaskDispatch)
                    OrgEntry("团队短板看板", "", Modifier.weight(1f), onNavigateToTeamShortfall)
                }
                if (orgState.isAdmin) {
                    Spacer(Modifier.height(10.dp))
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        OrgEntry("统计分析 & AI分析", "", Modifier.weight(1f), OrgStatusCardLambda10_1_1(onNavigateToStats, org))
                        OrgEntry("成员使用统计", "", Modifier.weight(1f), onNavigateToUsageStats)
                    }
                    Spacer(Modifier.height(10.dp))
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        OrgEntry("邀请码", "", Modifier.weight(1f), onShowInviteCode)
                        OrgEntry("待审批申请", "", Modifier.weight(1f), onViewApprovals)
                    }
                    Spacer(Modifier.height(10.dp))
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        OrgEntry("按手机号拉入成员", "", Modifier.weight(1f), onAddMember)
                        OrgEntry("为成员购买会员", "", Modifier.weight(1f), onUpgradeMembers)
                    }
                }
                Spacer(Modifier.height(12.dp))
                if (orgState.isAdmin) {
                    OutlinedButton(onClick = onDissolveOrg, modifier = Modifier.fillMaxWidth()) { Text("解散组织") }
                } else {
                    OutlinedButton(onClick = onLeaveOrg, modifier = Modifier.fillMaxWidth()) { Text("退出组织") }
                }
            }
        }
    }
}

@Composable
private fun OrgEntry(title: String, subtitle: String, modifier: Modifier, onClick: () -> Unit) {
    Card(modifier = modifier.clickable(onClick = onClick), shape = RoundedCornerShape(12.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text(title, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            if (subtitle.isNotEmpty()) Text(subtitle, fontSize = 11.sp)
        }
    }
}

@Composable
private fun NameDescDialog(
    title: @Composable () -> Unit,
    nameLabel: @Composable () -> Unit,
    descLabel: @Composable () -> Unit,
    confirmLabel: @Composable RowScope.() -> Unit,
    dismissLabel: @Composable RowScope.() -> Unit,
    onDismiss: () -> Unit,
    onConfirm: (String, String) -> Unit
) {
    val name = remember { mutableStateOf("") }
    val desc = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = title,
        text = {
            Column {
                OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = nameLabel, singleLine = true)
                Spacer(Modifier.height(8.dp))
                OutlinedTextField(desc.value, { desc.value = it }, Modifier.fillMaxWidth(), label = descLabel, maxLines = 3)
            }
        },
        confirmButton = { TextButton(onClick = CreateOrgConfirmAction(onConfirm, name, desc), enabled = name.value.isNotBlank(), content = confirmLabel) },
        dismissButton = { TextButton(onClick = onDismiss, content = dismissLabel) }
    )
}
