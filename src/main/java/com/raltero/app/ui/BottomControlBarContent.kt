/*
 * Draws the session screen's bottom bar from a snapshot of plain values plus three shared
 * MutableState flags. Calling the instance as a composable stacks up to three status rows above
 * one fixed control row. The status rows depend on isRecording and helpProcessing, so at most one
 * of the recording timer and the save button appears. User actions never change the plain fields.
 * They either call the supplied callbacks or set showRoleDialog or showHelpDialog to true, leaving
 * other code to show the dialogs. The help dialog actions elsewhere set showHelpDialog back to
 * false.
 */
package com.raltero.app.ui

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.FiberManualRecord
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** Content of the session screen's bottom bar: status rows, role chip, record button and actions. */
internal class BottomControlBarContent(
    @JvmField
    val isRecording: Boolean,
    @JvmField
    val helpProcessing: Boolean,
    @JvmField
    val recordingSeconds: Int,
    @JvmField
    val onSaveRecording: Function0<Unit>,
    @JvmField
    val onOpenHistoryReports: Function2<String, String, Unit>,
    @JvmField
    val sceneName: String,
    @JvmField
    val selectedRoleLabel: String,
    @JvmField
    val confirmedRoles: Map<String, String>,
    @JvmField
    val showRoleDialog: MutableState<Boolean>,
    @JvmField
    val selectedRole: String,
    @JvmField
    val onToggleRecord: Function0<Unit>,
    @JvmField
    val showHelpDialog: MutableState<Boolean>
) {
    /**
     * Reads every field on each recomposition; since the plain fields are vals, a changed
     * recording state or label needs a new instance, while the MutableState flags are shared and
     * written in place.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        Column {
            // The timer row and the save row below use opposite conditions on isRecording, so
            // exactly one of them is shown.
            if (isRecording) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Filled.FiberManualRecord,
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = Color.Red
                    )
                    Spacer(Modifier.width(8.dp))
                    // For 125 seconds, minutes is 2 and seconds is 5, giving "2:05" through the
                    // %02d padding; for 45 seconds, minutes is 0, so the text falls back to "45s".
                    val minutes = recordingSeconds / 60
                    val seconds = recordingSeconds % 60
                    Text(
                        "正在录音 " + if (minutes > 0) String.format("%d:%02d", minutes, seconds) else "${seconds}s",
                        color = Color.Red,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // Checked on its own, so the coach progress row can appear together with either the
            // timer row or the save row.
            if (helpProcessing) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(12.dp),
                        color = CoachStatusColor,
                        strokeWidth = 1.5.dp
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        "AI 教练正在生成话术指导…（实时转文字不受影响）",
                        color = CoachStatusColor,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            if (!isRecording) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A weighted spacer takes all free width and pushes the save button to the
                    // right edge.
                    Spacer(Modifier.weight(1.0f))
                    TextButton(
                        onClick = onSaveRecording,
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp)
                    ) {
                        Text("保存录音")
                    }
                }
            }
            // imePadding lifts the control row above the soft keyboard when it is open.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp).imePadding(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val context = LocalContext.current
                    // The chip is capped at 96dp and ellipsizes its label, so a label longer than
                    // 8 characters also gets a toast with its full text: 9 characters trigger it,
                    // 8 do not.
                    val isLongLabel = selectedRoleLabel.length > 8
                    // The selected look follows whether any role is confirmed, while the person
                    // icon follows selectedRole, so the two can differ.
                    FilterChip(
                        selected = !confirmedRoles.isEmpty(),
                        onClick = {
                            if (isLongLabel) {
                                // The toast shows in the same click that opens the role dialog.
                                Toast.makeText(context, selectedRoleLabel, Toast.LENGTH_SHORT).show()
                            }
                            showRoleDialog.value = true
                        },
                        label = {
                            Text(selectedRoleLabel, maxLines = 1, overflow = TextOverflow.Ellipsis)
                        },
                        modifier = Modifier.height(28.dp).widthIn(max = 96.dp),
                        leadingIcon = {
                            if (selectedRole.isNotEmpty()) {
                                Icon(Icons.Filled.Person, contentDescription = null, modifier = Modifier.size(16.dp))
                            }
                        },
                        trailingIcon = {
                            Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
                        }
                    )
                    // Opens the same role dialog as the chip by setting the shared flag, with no
                    // toast.
                    IconButton(
                        onClick = { showRoleDialog.value = true },
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(Icons.Filled.Edit, contentDescription = null)
                    }
                }
                // This spacer and the one after the record group have equal weight, so the group
                // stays centred between the role controls and the trailing icons.
                Spacer(Modifier.weight(1.0f))
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only forwards the tap; colour, icon and caption switch when a new
                    // isRecording value arrives.
                    FloatingActionButton(
                        onClick = onToggleRecord,
                        modifier = Modifier.size(44.dp),
                        containerColor = if (isRecording) Color.Red else MaterialTheme.colorScheme.primary
                    ) {
                        Icon(
                            if (isRecording) Icons.Filled.Stop else Icons.Filled.Mic,
                            contentDescription = null
                        )
                    }
                    Spacer(Modifier.width(4.dp))
                    Text(
                        if (isRecording) "点击停止" else "点击录音",
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                Spacer(Modifier.weight(1.0f))
                // Passes the scene name, with an empty string as the second argument.
                IconButton(
                    onClick = { onOpenHistoryReports(sceneName, "") },
                    modifier = Modifier.size(32.dp)
                ) {
                    Icon(Icons.Filled.History, contentDescription = null)
                }
                // Only raises the flag; closing and clearing are done by the dismiss and submit
                // actions.
                IconButton(
                    onClick = { showHelpDialog.value = true },
                    modifier = Modifier.size(32.dp)
                ) {
                    Icon(Icons.Filled.Info, contentDescription = null)
                }
            }
        }
    }
}
