package com.raltero.app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.raltero.app.data.OrgMember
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
    val selectedLevel = remember { mutableStateOf("member") }
    val selectedMemberIds = remember { mutableStateOf(emptySet<String>()) }
    val phoneInput = remember { mutableStateOf("") }
    val isProcessing = remember { mutableStateOf(false) }
    val resultMsg = remember { mutableStateOf<String?>(null) }
    val resultSuccess = remember { mutableStateOf(false) }
    val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
    AlertDialog(
        onDismissRequest = onDismiss,
        title = lambda_49,
        text = { OrgMemberUpgradeDialogLambda4(members, selectedLevel, selectedMemberIds, phoneInput, isProcessing, resultMsg, resultSuccess)() },
        confirmButton = OrgMemberUpgradeDialog2(members, scope, phoneInput, selectedMemberIds, resultMsg, resultSuccess, isProcessing, backend, selectedLevel),
        dismissButton = OrgMemberUpgradeDialog3(onDismiss, isProcessing)
    )
}
