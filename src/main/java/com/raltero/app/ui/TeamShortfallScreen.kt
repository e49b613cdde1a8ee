/*
 * Shows a team's skill shortfalls and lets the user create a task from them. The screen loads the
 * shortfalls once into a shared state holder, passes that holder to the content, and opens a
 * confirm dialog. Confirming hands the holder and the typed text to createTaskAction.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import com.raltero.app.viewmodel.TaskViewModel
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.rememberCoroutineScope

/**
 * Maps stage keys to display labels; a key missing here is shown as the raw key (see the dialog
 * text).
 */
val STAGE_LABELS = mapOf(
    "opening" to "开场破冰",
    "discovery" to "需求挖掘",
    "recommendation" to "推荐方案",
    "objection" to "异议处理",
    "closing" to "促成签约"
)

@Composable
fun TeamShortfallScreen(
    onBack: () -> Unit,
    viewModel: TaskViewModel = androidx.lifecycle.viewmodel.compose.viewModel()
) {
    // Falls back to a fresh adapter when the factory has no backend set.
    val backend = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)
    val context = androidx.compose.ui.platform.LocalContext.current
    // The state is built positionally with empty collections; loadTeamShortfalls fills it after
    // the first composition.
    val uiState = remember {
        mutableStateOf(
            TeamShortfallUiState(true, emptyList(), emptyMap(), emptyList(), null, false, false, null)
        )
    }
    val state by uiState
    var showDialog by remember { mutableStateOf(false) }

    var inputText by remember { mutableStateOf("") }

    val scope = rememberCoroutineScope()

    // The Unit key makes the load run once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        loadTeamShortfalls(backend, uiState)
    }
    AdaptiveScaffold(
        topBar = { TeamShortfallTopBar(onBack = onBack) },
        content = { _, padding ->
            TeamShortfallContent(
                state = uiState,
                padding = padding,
                scope = scope,
                context = context,
                inputText = inputText,
                onShowDialog = { showDialog = true }
            )
        }
    )

    if (showDialog) {
        AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showDialog = false
                    createTaskAction(viewModel, mutableStateOf(false), uiState, mutableStateOf(inputText))()
                }) {
                    Text("确定")
                }
            },
            dismissButton = {
                TextButton(onClick = { showDialog = false }) {
                    Text("取消")
                }
            },
            title = {
                Text("创建任务")
            },
            text = {
                Column {
                    // Joins stage labels with "、", so for example ["opening", "closing"] reads
                    // 开场破冰、促成签约.
                    Text(state.teamShortfalls.joinToString("、") { STAGE_LABELS[it] ?: it })
                    OutlinedTextField(value = inputText, onValueChange = { inputText = it })
                }
            }
        )
    }
}

@Composable
fun MemberSkillCard(summary: MemberSkillSummary) {
    // Each card keeps its own expanded flag, and it survives recomposition.
    var expanded by remember { mutableStateOf(false) }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12),
    ) {
        MemberSkillCardContent(summary, expanded) { expanded = it }
    }
}
/**
 * Returns 0.0 for null or any non-Number value, so the string "3" gives 0.0 while the Int 3 gives
 * 3.0.
 */
fun toDouble(value: Any?): Double {
    val n = value as? Number ?: return 0.0
    return n.toDouble()
}
