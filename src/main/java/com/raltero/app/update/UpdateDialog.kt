/*
 * Shows the new-version dialog from a VersionInfo and reflects the shared UpdateDownloader state
 * while a download runs. The dialog never starts a download itself; onConfirmUpdate is expected to
 * do that. A forced update has no dismiss button and ignores outside dismissal. During a download,
 * every way to close the dialog or confirm again is blocked.
 */
package com.raltero.app.update

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.ui.ThemeColors

// The dialog's accent, warning and secondary-text colours (ThemeColors, by the mode in use).
private val accentBlue: Color get() = ThemeColors.infoColor()
private val accentRed: Color get() = ThemeColors.errorColor()
private val textSecondary: Color get() = ThemeColors.secondaryText()

@Composable
fun UpdateDialog(
    versionInfo: VersionInfo,
    onDismiss: () -> Unit,
    onConfirmUpdate: () -> Unit
) {
    // collectAsState recomposes the dialog whenever downloadAndInstallBlock writes a new value
    // into these flows.
    val isDownloading by UpdateDownloader.isDownloading.collectAsState()
    val downloadProgress by UpdateDownloader.downloadProgress.collectAsState()
    val downloadError by UpdateDownloader.downloadError.collectAsState()
    val context = LocalContext.current
    val forceUpdate = versionInfo.forceUpdate
    // A back press or a tap outside the dialog is ignored when the update is forced or a download
    // is in progress.
    AlertDialog(
        onDismissRequest = { if (!forceUpdate && !isDownloading) onDismiss() },
        confirmButton = {
            Button(
                onClick = {
                    if (!isDownloading) {
                        // The enabled flag already blocks the click during a download; this check
                        // also covers a click that arrives before the next recomposition.
                        onConfirmUpdate()
                    }
                },
                enabled = !isDownloading,
                colors = ButtonDefaults.buttonColors(containerColor = accentBlue)
            ) {
                // The button label follows the same isDownloading flag that disables the button.
                if (!isDownloading) {
                    Text("更新")
                } else {
                    Text("下载中...")
                }
            }
        },
        dismissButton = { if (!forceUpdate) {
            // Only optional updates get a dismiss button, and it is greyed out during a download.
            TextButton(
                onClick = onDismiss,
                enabled = !isDownloading
            ) { Text("稍后再说") }
        } },
        icon = {
            Icon(
                imageVector = if (forceUpdate) Icons.Filled.Warning else Icons.Filled.Info,
                contentDescription = null
            )
        },
        title = { Text(text = "发现新版本 v${versionInfo.latestVersion}") },
        text = {
            Column {
                Text(
                    text = versionInfo.updateLog,
                    fontSize = 13.sp,
                    color = textSecondary
                )
                // Tells the user whether they may skip this update, matching whether a dismiss
                // button is shown.
                if (!forceUpdate) {
                    Text("可选更新", fontSize = 11.sp, color = textSecondary, modifier = Modifier.padding(top = 4.dp))
                } else {
                    Text("此版本为强制更新", fontSize = 11.sp, color = accentRed, modifier = Modifier.padding(top = 4.dp))
                }
                // downloadProgress runs from 0 to 100, so a value of 45 becomes a bar fraction of
                // 0.45.
                if (isDownloading) {
                    Spacer(modifier = Modifier.padding(top = 8.dp))
                    LinearProgressIndicator(
                        progress = { downloadProgress.toFloat() / 100 },
                        modifier = Modifier.fillMaxWidth(),
                        color = accentBlue
                    )
                    Text("下载进度: $downloadProgress%", fontSize = 12.sp, color = textSecondary)
                }
                // The error shows only after the download flag drops. Every failure path in
                // downloadAndInstallBlock clears the flag, and an install failure can leave an
                // error here even after a completed download.
                if (downloadError != null && !isDownloading) {
                    // A delegated property can't be smart-cast after the null check, so the
                    // non-null assertion is used to read the value.
                    Text(downloadError!!, fontSize = 12.sp, color = accentRed)
                }
            }
        }
    )
}
