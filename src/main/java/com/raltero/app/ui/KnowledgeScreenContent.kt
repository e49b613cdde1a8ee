/*
 * Draws the knowledge screen's top bar: a back button calling onBack and, for organization
 * accounts, action buttons that flip or set the caller's state holders for storage settings and
 * URL import, or launch the file picker. The bar only writes those states; the caller owns them
 * and reacts to their changes. The caller also drives uploading, which disables both import
 * buttons while an upload runs.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material.icons.filled.UploadFile
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import com.raltero.app.data.OrgMembershipState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KnowledgeScreenContent(
    onBack: () -> Unit,
    orgState: State<OrgMembershipState>,
    showStorageConfig: MutableState<Boolean>,
    showImportUrlDialog: MutableState<Boolean>,
    uploading: State<Boolean>,
    filePicker: ManagedActivityResultLauncher<String, Uri?>
) {
    TopAppBar(
        title = {
            Text("知识库", fontWeight = FontWeight.Bold)
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "返回"
                )
            }
        },
        actions = {
            // 仅组织版显示操作按钮，存储设置仅管理员可见
            if (!orgState.value.isPersonal) {
                // Non-admin organization members see only the two import buttons.
                if (orgState.value.isAdmin) {
                    IconButton(
                        onClick = { showStorageConfig.value = !showStorageConfig.value }
                    ) {
                        Icon(
                            Icons.Default.Storage,
                            contentDescription = "存储设置",
                            tint = if (showStorageConfig.value) MaterialTheme.colorScheme.primary
                                   else MaterialTheme.colorScheme.onSurface
                        )
                    }
                }

                IconButton(
                    onClick = { showImportUrlDialog.value = true },
                    enabled = !uploading.value
                ) {
                    Icon(
                        Icons.Default.CloudDownload,
                        contentDescription = "导入网站"
                    )
                }

                IconButton(
                    onClick = { filePicker.launch("*/*") },
                    enabled = !uploading.value
                ) {
                    Icon(
                        Icons.Default.UploadFile,
                        contentDescription = "导入文档"
                    )
                }
            }
        }
    )
}
