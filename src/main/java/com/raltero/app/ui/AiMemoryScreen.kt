/*
 * Shows the AI's stored memories from AiMemoryViewModel and lets the user search them, filter them
 * by category, delete them and add new ones. The screen asks the view model to load once on entry
 * and then draws whatever state it emits. The search field and the category chips only pass input
 * to the view model, and the state alone decides whether a spinner, an empty text or the list
 * appears. The category chips come from local state that only grows as new memory lists arrive.
 * The add dialog keeps its own draft fields and hands them, trimmed, to addMemory when confirmed.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.raltero.app.viewmodel.AiMemoryViewModel

/**
 * 路由 ai-memory：AI 记住的要点（主题、内容、重要度），可手动添加与删除。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AiMemoryScreen(navController: NavController) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the memories
    // and filters outlive recomposition and configuration changes.
    val viewModel: AiMemoryViewModel = viewModel()
    val state by viewModel.state.collectAsState()
    var showAdd by remember { mutableStateOf(false) }
    // A Unit key runs this once each time the screen enters composition; recompositions do not
    // reload.
    LaunchedEffect(Unit) { viewModel.loadMemories() }

    // The back button casts navController to NavHostController, so callers must pass a
    // NavHostController or the cast throws.
    Scaffold(
        topBar = {
            TopAppBar(
                title = AiMemoryScreenLambda1.lambda,
                navigationIcon = { IconButton(onClick = NavigationKt_AppNavigation_15_88_1(navController as NavHostController), content = AiMemoryScreenLambda2) },
                actions = { IconButton(onClick = { showAdd = true }, content = AiMemoryScreenLambda3) }
            )
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
        // The field shows state.searchQuery rather than a local copy, so a typed character only
        // appears once the view model has put it into state.
        OutlinedTextField(
            state.searchQuery,
            viewModel::setSearchQuery,
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            placeholder = AiMemoryScreenLambda4,
            leadingIcon = AiMemoryScreenLambda5,
            singleLine = true
        )
        // 分类：全部 + 已有记忆中出现过的分类
        val categories = remember { mutableStateOf(emptyList<String>()) }
        // Runs again whenever a new memories list arrives.
        LaunchedEffect(state.memories) {
            // This merges old and new categories instead of replacing them, so a chip stays after
            // a filter or search narrows the list or its last memory is deleted; for example,
            // ["work"] merged with memories in "life" and "work" gives ["work", "life"], because
            // distinct keeps first occurrences.
            categories.value = (categories.value + state.memories.map { it.category }).distinct()
        }
        Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The first chip is selected only while no category filter is set, and tapping it
            // clears the filter.
            FilterChip(state.filterCategory == null, { viewModel.setFilterCategory(null) }, AiMemoryScreenLambda6)
            for (category in categories.value) {
                // Tapping the chip that is already selected sets the same category again and does
                // not clear the filter.
                FilterChip(state.filterCategory == category, { viewModel.setFilterCategory(category) }, { Text(category) })
            }
        }
        Box(Modifier.fillMaxSize()) {
            when {
                // The spinner appears only when nothing is shown yet; a reload over existing
                // memories keeps the list on screen.
                state.loading && state.memories.isEmpty() ->
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                // When a search or filter matches nothing, the same empty text appears as for no
                // memories at all.
                state.memories.isEmpty() ->
                    Text("暂无记忆", Modifier.align(Alignment.Center), color = MaterialTheme.colorScheme.onSurfaceVariant)
                else -> LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Keying by id keeps each card tied to its memory when items are removed, and
                    // LazyColumn requires these ids to be unique within the list.
                    items(state.memories, key = { it.id }) { memory ->
                        Card(Modifier.fillMaxWidth()) {
                            Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                                // weight(1f) gives the text column the width left after the delete
                                // button, so long content wraps rather than pushing the button off
                                // the card.
                                Column(Modifier.weight(1f)) {
                                    // isNotBlank skips a topic that is empty or only whitespace,
                                    // which is what a blank topic from the add dialog becomes.
                                    if (memory.topic.isNotBlank()) Text(memory.topic, fontWeight = FontWeight.Bold)
                                    Text(memory.content, fontSize = 14.sp)
                                    // A memory in category "study" with importance 5 shows as
                                    // "study · 重要度 5".
                                    Text(
                                        "${memory.category} · 重要度 ${memory.importance}",
                                        fontSize = 12.sp,
                                        color = MaterialTheme.colorScheme.onSurfaceVariant
                                    )
                                }
                                // Deletion goes straight to the view model by id with no
                                // confirmation step.
                                IconButton(onClick = { viewModel.deleteMemory(memory.id) }, content = AiMemoryScreenLambda7)
                            }
                        }
                    }
                }
            }
        }
        }
    }

    // The dialog is only in composition while showAdd is true.
    if (showAdd) {
        // Because these remember calls sit inside the if, the drafts are dropped when the dialog
        // closes, and every opening starts with empty fields.
        var topic by remember { mutableStateOf("") }
        var content by remember { mutableStateOf("") }
        // Dismissing by back press or an outside tap closes the dialog without saving.
        AlertDialog(
            onDismissRequest = { showAdd = false },
            title = AiMemoryScreenLambda10.lambda,
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(topic, { topic = it }, label = AiMemoryScreenLambda11.lambda, singleLine = true)
                    // Content allows several lines. The confirm button stays disabled until
                    // content has a non-blank character, while the topic may stay empty.
                    OutlinedTextField(content, { content = it }, label = AiMemoryScreenLambda12.lambda)
                }
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.addMemory(3, "memory", topic.trim(), content.trim())
                        showAdd = false
                    },
                    enabled = content.isNotBlank(),
                    content = AiMemoryScreenLambda8
                )
            },
            dismissButton = { TextButton(onClick = { showAdd = false }, content = AiMemoryScreenLambda9) }
        )
    }
}
