/*
 * Renders the body of a dialog for raising organization members to a chosen membership level: two
 * filter chips pick the level, a checklist toggles member ids, a text field takes a phone number,
 * and an optional line shows a result. Every value lives in a MutableState handed in by the
 * caller, so edits made here are visible to the enclosing code and reading them here makes the
 * body recompose when they change. The body writes selectedLevel, selectedMemberIds and
 * phoneInput, and only reads isProcessing, resultMsg and resultSuccess.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.OrgMember

internal class OrgMemberUpgradeDialogLambda4(
    private val members: List<OrgMember>,
    private val selectedLevel: MutableState<String>,
    private val selectedMemberIds: MutableState<Set<String>>,
    private val phoneInput: MutableState<String>,
    private val isProcessing: MutableState<Boolean>,
    private val resultMsg: MutableState<String?>,
    private val resultSuccess: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("目标会员等级：", fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment =
                    Alignment.CenterVertically) {
                // Each chip counts as selected only when selectedLevel holds exactly its key
                // string, so any other value leaves both unselected; clicking a chip always sets
                // its key and never clears it.
                FilterChip(
                    selectedLevel.value == "member",
                    { selectedLevel.value = "member" },
                    { Text("普通会员") }
                )
                FilterChip(
                    selectedLevel.value == "lifetime",
                    { selectedLevel.value = "lifetime" },
                    { Text("终身会员") }
                )
            }
            HorizontalDivider()
            Text("从成员列表选择：", fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium)
            // An empty member list shows a single muted placeholder line instead of rows.
            if (members.isEmpty()) {
                Text("暂无成员", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
            } else {
                for (m in members) {
                    // The row click and the checkbox both rebuild the same set: the row toggles by
                    // current membership, so with the set {"a"} a click on member "a" yields {};
                    // assigning a new Set replaces the state value, and a Set keeps each id at
                    // most once.
                    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = {
                        selectedMemberIds.value = if (selectedMemberIds.value.contains(m.userId))
                            selectedMemberIds.value - m.userId else selectedMemberIds.value + m.userId
                    }).padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(
                            selectedMemberIds.value.contains(m.userId),
                            { checked ->
                                selectedMemberIds.value = if (checked)
                                    // The checkbox uses the checked value it reports rather than
                                    // re-testing membership, adding the id when true and removing
                                    // it when false.
                                    selectedMemberIds.value + m.userId else selectedMemberIds.value - m.userId
                            }
                        )
                        // A blank nickname falls back to the phone number, so such a row shows the
                        // phone both as the name and in parentheses after it.
                        Text(m.userNickname.ifBlank { m.userPhone }, fontSize = 13.sp)
                        if (m.userPhone.isNotBlank()) {
                            Spacer(Modifier.width(4.dp))
                            Text("(${m.userPhone})",
                                color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
                        }

                        if (m.isAdmin) {
                            Spacer(Modifier.width(4.dp))
                            Text("管理员", color = MaterialTheme.colorScheme.primary, fontSize = 10.sp)
                        }

                    }
                }
            }
            HorizontalDivider()
            Text("或手动输入手机号：", fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium)
            // Typing is blocked while isProcessing is true; the text is stored unchanged, with no
            // trimming or format check here.
            OutlinedTextField(
                phoneInput.value,
                { phoneInput.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isProcessing.value,
                label = { Text("手机号", fontSize = 12.sp) },
                placeholder = { Text("13812345678", fontSize = 12.sp) },
                singleLine = true
            )
            // A null message hides the line; otherwise success picks the primary colour and
            // failure the error colour.
            if (resultMsg.value != null) {
                Text(resultMsg.value!!, color = if (resultSuccess.value)
                    MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
                    fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }

        }

    }

}
