/*
 * Holds three organisation dialogs built on AlertDialog. Each keeps its form state in remembered
 * MutableState and hands those states to helper composables that draw the fields and buttons.
 * AddMemberByPhoneDialog and OrgMemberUpgradeDialog carry a coroutine scope for their confirm
 * actions. SearchOrgDialog instead reports searches and applications through its callbacks, and it
 * switches from the result list to a message form once an organisation is picked.
 */
package com.raltero.app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import com.raltero.app.data.OrgMember
import com.raltero.app.data.Organization
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants

/** 按手机号拉入成员（管理员）。 */
@Composable
internal fun AddMemberByPhoneDialog(orgId: String, onDismiss: () -> Unit, onAdded: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val phone = remember { mutableStateOf("") }
    val errorMsg = remember { mutableStateOf<String?>(null) }
    // isLoading goes to the dismiss guard, the fields and both buttons, so all of them see the
    // same in-progress flag.
    val isLoading = remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = AddMemberByPhoneDismissGuard(onDismiss, isLoading),
        title = lambda_45,
        text = { AddMemberByPhoneDialogFields(phone, errorMsg, isLoading)() },
        confirmButton = { AddMemberByPhoneDialogContent(scope, phone, errorMsg, isLoading, context, orgId, onAdded)() },
        dismissButton = { AddMemberByPhoneDialogActions(onDismiss, isLoading)() }
    )
}

/** 为成员购买会员（管理员）：选成员或输入手机号，选等级后一次升级。 */
@Composable
internal fun OrgMemberUpgradeDialog(members: List<OrgMember>, onDismiss: () -> Unit) {
    val scope = rememberCoroutineScope()
    // The level starts at "member" with no member selected. The selection is a set, so choosing a
    // member twice keeps a single entry.
    val selectedLevel = remember { mutableStateOf("member") }
    val selectedMemberIds = remember { mutableStateOf(emptySet<String>()) }
    val phoneInput = remember { mutableStateOf("") }
    val isProcessing = remember { mutableStateOf(false) }
    val resultMsg = remember { mutableStateOf<String?>(null) }
    val resultSuccess = remember { mutableStateOf(false) }
    // When BackendFactory.backend is null, a CtyunBackendAdapter built with
    // EngineConstants.BASE_TAG is used. This choice is made again on each recomposition.
    val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
    AlertDialog(
        onDismissRequest = onDismiss,
        title = lambda_49,
        text = { OrgMemberUpgradeDialogLambda4(members, selectedLevel, selectedMemberIds, phoneInput, isProcessing, resultMsg, resultSuccess)() },
        confirmButton = OrgMemberUpgradeDialog2(members, scope, phoneInput, selectedMemberIds, resultMsg, resultSuccess, isProcessing, backend, selectedLevel),
        dismissButton = OrgMemberUpgradeDialog3(onDismiss, isProcessing)
    )
}

/** 搜索组织并申请加入：先按关键词搜索，点选结果后填写申请留言。 */
@Composable
internal fun SearchOrgDialog(results: List<Organization>, onDismiss: () -> Unit, onSearch: (String) -> Unit, onApply: (Organization, String) -> Unit) {
    // All three states are remembered, so they reset when the dialog leaves composition: reopening
    // starts with an empty keyword and no organisation chosen.
    val keyword = remember { mutableStateOf("") }
    val applyingOrg = remember { mutableStateOf<Organization?>(null) }
    val applyMessage = remember { mutableStateOf("") }
    // Every slot below branches on org: null shows the search, and non-null shows the application
    // form. The message is trimmed before onApply, so a message of only spaces arrives as an empty
    // string.
    val org = applyingOrg.value
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { if (org == null) OrganizationScreenLambda25() else Text("申请加入「${org.name}」") },
        text = { if (org == null) SearchOrgDialogContent(onSearch, results, keyword, applyingOrg)() else SearchOrgDialogLambda5(applyMessage)() },
        confirmButton = { if (org != null) TextButton(onClick = { onApply(org, applyMessage.value.trim()) }) { OrganizationLambda20(this) } },
        dismissButton = { SearchOrgDialogLambda6(onDismiss)() }
    )
}
