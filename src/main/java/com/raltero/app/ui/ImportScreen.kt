/*
 * Lets the user paste a conversation or pick a text or Word file, has ImportViewModel split it
 * into turns, then collects a role and an optional requirement to generate a report. All import
 * data (raw text, parse result, selected role, busy flags, error) lives in the view model's state
 * flow and is re-read on every recomposition. Only the report requirement is held locally. The
 * order of use is fixed by the UI: the role chips and the generate button appear only after a
 * parse result exists and the step has left INPUT.
 */
package com.raltero.app.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.raltero.app.viewmodel.ImportStep
import com.raltero.app.viewmodel.ImportViewModel

/**
 * Route "import": paste a conversation or load it from a .txt/.docx/.doc file, let the AI split it
 * into turns, pick your own role and generate the report, which then opens.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ImportScreen(navController: NavController) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the parse
    // result survives recomposition and configuration changes.
    val viewModel: ImportViewModel = viewModel()
    val state by viewModel.state.collectAsState()
    // The requirement lives in plain remember, not in the view model, so it is reset when the
    // screen leaves composition or the activity is recreated.
    val requirement = remember { mutableStateOf("") }
    // OpenDocument hands back null when the user cancels the picker, and that case is ignored.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) viewModel.importFromFile(uri)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("导入沟通记录") },
                navigationIcon = { TextButton(onClick = { navController.popBackStack() }) { Text("返回") } }
            )
        }
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(12.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // When the state has no error, nothing is drawn here.
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            OutlinedTextField(
                state.rawText, { viewModel.updateRawText(it) },
                Modifier.fillMaxWidth().heightIn(min = 160.dp),
                label = { Text("粘贴沟通记录文本") }
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The picker offers only these three MIME types: plain text, legacy Word, and Word
                // Open XML.
                OutlinedButton(onClick = { picker.launch(arrayOf("text/plain", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document")) }) { Text("选择文件") }
                // Disabled while a parse runs, so a second parse cannot start on top of the first.
                // It does not check generating.
                Button(onClick = { viewModel.parseDialog() }, enabled = !state.parsing) { Text("AI 智能拆分") }
            }
            // One spinner covers both the parsing and the generating phases.
            if (state.parsing || state.generating) CircularProgressIndicator()
            val parsed = state.parsedResult
            // A parsed result alone is not enough to show this block. The step must also have
            // moved past INPUT.
            if (parsed != null && state.step != ImportStep.INPUT) {
                Text("识别到 ${parsed.turns.size} 句对话", style = MaterialTheme.typography.titleSmall)
                // Each turn is labelled by its speaker name, or by its role when the speaker is
                // blank.
                parsed.turns.forEach { Text("${it.speaker.ifBlank { it.role }}：${it.text}") }
                Text("选择你的角色", style = MaterialTheme.typography.titleSmall)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    parsed.detectedRoles.forEach { r ->
                        FilterChip(
                            selected = state.selectedRole == r.role,
                            onClick = { viewModel.selectRole(r.role) },
                            label = { Text(r.label.ifBlank { r.role }) }
                        )
                    }
                }
                // The requirement may be left empty.
                OutlinedTextField(requirement.value, { requirement.value = it }, Modifier.fillMaxWidth(), label = { Text("报告要求（可空）") })
                // The requirement is trimmed before it is sent. The NavController must be a
                // NavHostController at runtime, because it is cast here before
                // NavigationKt_AppNavigation_15_84_2 is built from it.
                Button(onClick = {
                    viewModel.generateReport(requirement.value.trim(), NavigationKt_AppNavigation_15_84_2(navController as NavHostController))
                }, enabled = !state.generating) { Text("生成报告") }
            }
        }
    }
}
