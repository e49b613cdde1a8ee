package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController

/** Route entry of "voiceprint-detail/{voiceprintId}": an empty id when the argument is missing. */
@Composable
fun VoiceprintDetailScreen(navController: NavController) {
    val id = navController.currentBackStackEntry?.arguments?.getString("voiceprintId").orEmpty()
    VoiceprintDetailScreen(id, VoiceprintDetailPopAction(navController as NavHostController), viewModel())
}

/** One voiceprint: its name in the bar, then its profile card with the AI summary. */
@Composable
fun VoiceprintDetailScreen(voiceprintId: String, onBack: () -> Unit, viewModel: VoiceprintViewModel) {
    val context = LocalContext.current
    val uiState = viewModel.state.collectAsState()
    LaunchedEffect(voiceprintId) { launchVoiceprintDetailLoad(viewModel, context, voiceprintId) }
    val info = uiState.value.detailVoiceprint?.takeIf { it.id == voiceprintId }
    Scaffold(topBar = { VoiceprintDetailTopBarLambda(info, onBack)() }) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize().padding(horizontal = 12.dp)) {
            uiState.value.errorMessage?.let { Text(it, modifier = Modifier.padding(vertical = 4.dp)) }
            if (info != null) {
                Card(modifier = Modifier.fillMaxWidth()) {
                    VoiceprintDetailCardContent(info, viewModel, context, voiceprintId, uiState)
                }
                // What this speaker said: searchable, a page at a time.
                val searchQuery = remember { mutableStateOf("") }
                OutlinedTextField(searchQuery.value, { searchQuery.value = it }, Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    placeholder = { VoiceprintManageScreenLambda31() }, singleLine = true,
                    trailingIcon = { VoiceprintDetailSearchBar(searchQuery, viewModel, context, voiceprintId) })
                Text("共 ${uiState.value.detailUtteranceCount} 条发言", style = MaterialTheme.typography.labelSmall)
                LazyColumn(Modifier.fillMaxWidth()) {
                    items(uiState.value.detailUtterances, key = UtteranceIdKey) { u ->
                        Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) { UtteranceItemCardLambda1(u)(this) }
                    }
                    if (uiState.value.detailHasMore) item {
                        TextButton(onClick = LoadMoreAction(viewModel, context, voiceprintId),
                            enabled = !uiState.value.isDetailLoadingMore) { Text("加载更多") }
                    }
                }
            }
        }
    }
}
