/*
 * Shows a dialog for one plan's organization bindings. It lists the bound IDs, each with a remove
 * button, and offers a text field plus a shortcut button for adding an ID. The dialog keeps no
 * copy of the binding list. It reads plan["org_bindings"] on each recomposition and only reports
 * additions and removals through onAddBinding and onRemoveBinding, so the list changes on screen
 * only when the caller passes an updated plan. The only local state is the text typed into the
 * field.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.engine.OrganizationManager

@Composable
fun OrgBindingDialog(
    plan: Map<String, Any>,
    onDismiss: () -> Unit,
    onAddBinding: (String) -> Unit,
    onRemoveBinding: (String) -> Unit
) {
    // A missing or non-String plan_name leaves the title with nothing after the dash.
    val planName = plan["plan_name"] as? String ?: ""
    // Non-String entries are dropped, and a missing or non-List value becomes an empty list, which
    // takes the no-bindings branch below.
    val bindings: List<String> = (plan["org_bindings"] as? List<*>)?.mapNotNull { it as? String } ?: emptyList()
    // remember keeps the typed text across recompositions. The field is cleared only after a
    // successful add.
    var newOrgId by remember { mutableStateOf("") }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text("关闭")
            }
        },
        title = { Text("组织绑定 - $planName") },
        text = {
            Column(modifier = Modifier.fillMaxWidth(0.95f)) {
                Text(
                    "已绑定的组织ID:",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp
                )
                Spacer(Modifier.height(8.dp))

                // The empty-list text tells the user that an unbound plan is visible to all users.
                if (bindings.isEmpty()) {
                    Text(
                        "（无绑定，此套餐对所有用户可见）",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 13.sp
                    )
                } else {
                    for (orgId in bindings) {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Only the first 16 characters are shown, and "..." is always
                            // appended, so a 10-character ID also ends in "...".
                            Text(
                                orgId.take(16) + "...",
                                modifier = Modifier.weight(1f),
                                fontSize = 12.sp
                            )
                            IconButton(
                                onClick = { onRemoveBinding(orgId) },
                                modifier = Modifier.size(28.dp)
                            ) {
                                Icon(Icons.Default.Close, contentDescription = "移除", modifier = Modifier.size(14.dp))
                            }
                        }
                    }
                }

                Spacer(Modifier.height(16.dp))
                Text(
                    "添加组织绑定:",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp
                )
                Spacer(Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(
                        value = newOrgId,
                        onValueChange = { newOrgId = it },
                        modifier = Modifier.weight(1f),
                        label = { Text("组织ID") },
                        singleLine = true
                    )
                    Spacer(Modifier.width(8.dp))
                    Button(
                        onClick = {
                            if (newOrgId.isNotBlank()) {
                                onAddBinding(newOrgId.trim())
                                newOrgId = ""
                            }
                        }
                    ) {
                        Text("添加")
                    }
                }

                // 显示当前用户所属组织供快捷选择
                val curOrgId = OrganizationManager.membershipStateFlow.value.orgId
                val curOrgName = OrganizationManager.membershipStateFlow.value.orgName
                // Both values come from StateFlow.value read during composition rather than a
                // collected state, so a membership change alone does not redraw this button. It
                // appears only while the current organization ID is non-empty.
                if (curOrgId.isNotEmpty()) {
                    Spacer(Modifier.height(8.dp))
                    OutlinedButton(
                        onClick = { onAddBinding(curOrgId) }
                    ) {
                        // Falls back to the ID when the organization name is empty.
                        Text("绑定到当前组织：${curOrgName.ifEmpty { curOrgId }}")
                    }
                }
            }
        }
    )
}
