/*
 * Renders the role-switching sheet body from the current SessionUiState and turns taps into
 * SessionViewModel calls. The state is read once per composition, then three sections follow:
 * AI-detected roles, confirmed roles, and a custom-name form that stays hidden until requested.
 * Choosing a detected or confirmed role, or confirming a custom name, calls the view model and
 * then writes false to showRoleSheet. The caller owns showRoleSheet, customRoleInput and
 * customRoleFor, so the typed name and the chosen target key persist across recompositions. After
 * a confirmed or custom choice, pollPendingRequirements runs right after the role change.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.SessionUiState
import com.raltero.app.viewmodel.SessionViewModel
import kotlin.text.Regex

/**
 * Content of the role selection bottom sheet in SessionScreen.
 */
internal class SessionScreenLambda16(
    private val uiState: State<SessionUiState>,
    private val viewModel: SessionViewModel,
    private val showRoleSheet: MutableState<Boolean>,
    private val customRoleInput: MutableState<String>,
    private val customRoleFor: MutableState<String>,
): @Composable (ColumnScope.(Composer, Int) -> Unit) {
    @Composable
    override fun invoke(
        p1: ColumnScope,
        p2: Composer,
        p3: Int,
    ) {
        // Reading State.value during composition subscribes this lambda to it, so each new
        // SessionUiState recomposes the sheet; the local name shadows the field for the rest of
        // the body.
        val uiState = uiState.value
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).navigationBarsPadding(),
        ) {
            // ── Current role indicator ──
            Text(
                text = "切换当前说话角色",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(bottom = 8.dp),
            )
            Text(
                text = "当前角色：${uiState.selectedRoleLabel}",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(bottom = 12.dp),
            )

            // ── AI detected roles ──
            if (uiState.detectedRoles.isNotEmpty() && !uiState.showRoleConfirm) {
                // Suggestions are hidden while showRoleConfirm is set, even when detectedRoles is
                // non-empty.
                Text(
                    "AI推荐角色",
                    color = ThemeColors.lightContentColor(),
                    style = MaterialTheme.typography.labelMedium,
                    modifier = Modifier.padding(bottom = 6.dp),
                )
                // Tapping a suggestion confirms its key and label with the view model and closes
                // the sheet; unlike the confirmed list, it does not poll pending requirements.
                uiState.detectedRoles.forEach { role ->
                    Surface(
                        onClick = { viewModel.confirmRole(role.roleKey, role.roleLabel); showRoleSheet.value = false },
                        color = ThemeColors.lightContentColor().copy(alpha = 0.1f),
                        shape = RoundedCornerShape(12.dp),
                        modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
                    ) {
                        Column(Modifier.fillMaxWidth()) {
                            Text(role.roleLabel, fontWeight = FontWeight.SemiBold)
                            // idVoiceSummary is parsed as a JSON object and its summary field
                            // shown, or an empty string when that field is absent; confidence is
                            // scaled to a whole percent, so 0.873 renders as 87%.
                            Text(
                                "${org.json.JSONObject(role.idVoiceSummary).optString("summary", "")} · ${String.format("%.0f%%", role.confidence * 100)}",
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                            )
                        }
                    }
                }
                Spacer(Modifier.height(12.dp))
            }

            // ── Confirmed roles ──
            if (uiState.confirmedRoles.isNotEmpty()) {
                Text(
                    "已确认角色",
                    color = Color.Gray,
                    style = MaterialTheme.typography.labelMedium,
                    modifier = Modifier.padding(bottom = 6.dp),
                )
                // confirmedRoles maps role key to label; the entry whose key equals selectedRole
                // gets the primary container colour, bold text and a check mark.
                uiState.confirmedRoles.forEach { (key, label) ->
                    val isCurrent = uiState.selectedRole == key
                    // Picking an already confirmed role switches to it, polls pending
                    // requirements, then closes the sheet, in that order.
                    Surface(
                        onClick = {
                            viewModel.selectRole(key, label)
                            viewModel.pollPendingRequirements()
                            showRoleSheet.value = false
                        },
                        color = if (isCurrent) MaterialTheme.colorScheme.primaryContainer
                        else MaterialTheme.colorScheme.surfaceVariant,
                        shape = RoundedCornerShape(12.dp),
                        modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                if (isCurrent) "✓ $label" else label,
                                fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Normal,
                                modifier = Modifier.weight(1f),
                            )
                        }
                    }
                }
                Spacer(Modifier.height(12.dp))
            }

            // ── Custom role input ──
            var showCustomInput by remember { mutableStateOf(false) }
            // showCustomInput is remembered only in this composition and starts false; nothing
            // here sets it back to false, so the form stays open until the sheet leaves
            // composition.
            if (!showCustomInput) {
                TextButton(onClick = { showCustomInput = true }) { Text("自定义角色") }
            } else {
                Text(
                    "自定义角色",
                    color = Color.Gray,
                    style = MaterialTheme.typography.labelMedium,
                    modifier = Modifier.padding(bottom = 6.dp),
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The field writes straight into the caller-owned customRoleInput, so the
                    // typed text survives recomposition and is cleared only after a successful
                    // confirm.
                    OutlinedTextField(
                        value = customRoleInput.value,
                        onValueChange = { customRoleInput.value = it },
                        modifier = Modifier.weight(1f),
                        placeholder = SessionScreenLambdas.customRolePlaceholder,
                        singleLine = true,
                        shape = RoundedCornerShape(12.dp),
                    )
                    Spacer(Modifier.width(8.dp))
                    // Which role the custom name applies to
                    Row {
                        // Each chip sets customRoleFor to its key; the first two show the
                        // confirmed label for that key when one exists, else the bare key.
                        FilterChip(
                            selected = customRoleFor.value == "professional",
                            onClick = { customRoleFor.value = "professional" },
                            label = { Text(uiState.confirmedRoles["professional"] ?: "professional") },
                        )
                        Spacer(Modifier.width(4.dp))
                        FilterChip(
                            selected = customRoleFor.value == "client",
                            onClick = { customRoleFor.value = "client" },
                            label = { Text(uiState.confirmedRoles["client"] ?: "client") },
                        )
                        Spacer(Modifier.width(4.dp))
                        // The new-role chip derives the next numbered key from the map size, so
                        // with two confirmed roles it sets role_3; it shows as selected for any
                        // role_ followed by digits.
                        FilterChip(
                            selected = customRoleFor.value.matches(Regex("role_\\d+")),
                            onClick = { customRoleFor.value = "role_${uiState.confirmedRoles.size + 1}" },
                            label = SessionScreenLambdas.newRoleChipLabel,
                        )
                    }
                }
                Spacer(Modifier.height(8.dp))
                // Blank or whitespace-only input does nothing; otherwise the trimmed name is
                // passed as both the second and third argument, then requirements are polled, the
                // sheet is closed and the input is cleared.
                Button(
                    onClick = {
                        val name = customRoleInput.value.trim()
                        if (name.isNotBlank()) {
                            // "role_", "professional" and "client" keys are kept as chosen. Any
                            // other value gets a base-36 timestamp key, so 1000
                            // ms would give "role_rs".
                            val key = if (customRoleFor.value.startsWith("role_") || customRoleFor.value == "professional" || customRoleFor.value == "client") customRoleFor.value else "role_${System.currentTimeMillis().toString(36)}"
                            viewModel.confirmRole(key, name, name)
                            viewModel.pollPendingRequirements()
                            showRoleSheet.value = false
                            customRoleInput.value = ""
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                ) { Text("确认") }
            }

            // Trailing gap below the last section, still inside the navigation-bar padding applied
            // to the column.
            Spacer(Modifier.height(16.dp))
        }
    }
}
