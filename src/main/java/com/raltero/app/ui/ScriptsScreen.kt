/*
 * Shows the current user's favourite scripts as a list that updates itself. A Flow from
 * favoriteScriptDao is collected into state, so inserts and deletes show up when the flow emits
 * again, with no manual refresh. A search query filters that list in memory. The add dialog builds
 * a custom FavoriteScript, and both insert and delete run on the IO dispatcher from the screen's
 * coroutine scope.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.data.FavoriteScript
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 路由 scripts：话术收藏。列出当前用户收藏的话术，可搜索、添加自定义话术、删除。
 * The route body `AppNavigation15Content96` calls it with its back callback alone.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun favoriteScriptScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val database = remember { (context.applicationContext as RalteRoApp).database }
    // The backend api client's user id wins, and CloudService.userId is the fallback. It is read
    // on every recomposition, so a change re-keys the query below.
    val userId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
    // remember(userId) keeps one flow per user, so recomposition doesn't start a new query. The
    // list is empty until the first emission.
    val scripts by remember(userId) { database.favoriteScriptDao().getScriptsForUser(userId) }.collectAsState(initial = emptyList())
    var query by remember { mutableStateOf("") }
    var showAdd by remember { mutableStateOf(false) }
    // A blank query shows every script. Otherwise a case-insensitive match in text or label is
    // needed; for example, the query price matches the label Price. group is not searched.
    val shown = scripts.filter { query.isBlank() || it.text.contains(query, true) || it.label.contains(query, true) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = FavoriteScriptScreenLambda1,
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        FavoriteScriptScreenLambda2()
                    }
                },
                actions = {
                    IconButton(onClick = { showAdd = true }, content = FavoriteScriptScreenLambda3)
                }
            )
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            OutlinedTextField(query, { query = it }, Modifier.fillMaxWidth(), placeholder = FavoriteScriptScreenLambda4, leadingIcon = { FavoriteScriptScreenLambda5() }, singleLine = true)
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 8.dp)) {
                // The empty message also shows when the query matches nothing, not only when there
                // are no favourites.
                if (shown.isEmpty()) item { Text("暂无收藏的话术", fontSize = 13.sp) }
                // Items are keyed by id, so ids must be unique in the list; LazyColumn throws on
                // duplicate keys.
                items(shown, key = { it.id }) { script ->
                    Card(Modifier.fillMaxWidth()) {
                        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                            Column(Modifier.weight(1f)) {
                                // The small header line shows if either group or label is set. It
                                // joins the non-blank ones with " · ", so group 开场 with a blank
                                // label shows just 开场.
                                if (script.label.isNotBlank() || script.group.isNotBlank()) {
                                    Text(
                                        listOf(script.group, script.label).filter { it.isNotBlank() }.joinToString(" · "),
                                        fontSize = 11.sp, color = MaterialTheme.colorScheme.primary
                                    )
                                }
                                Text(script.text, fontSize = 14.sp)
                            }
                            // The delete runs on the IO dispatcher. The card disappears when the
                            // flow emits the new list, not at the tap itself.
                            IconButton(onClick = { scope.launch(Dispatchers.IO) { database.favoriteScriptDao().deleteScript(script.id) } }) {
                                FavoriteScriptScreenLambda7()
                            }
                        }
                    }
                }
                // This item always comes after the scripts, including after the empty message.
                item { FavoriteScriptScreenLambda6() }
            }
        }
    }

    // The three fields are remembered inside this branch, so they start empty again each time the
    // dialog is closed and reopened.
    if (showAdd) {
        var text by remember { mutableStateOf("") }
        var label by remember { mutableStateOf("") }
        var group by remember { mutableStateOf("") }
        // Confirm stores the trimmed text, label and group under an id of fs_ plus the current
        // millis, then closes the dialog. It is enabled only when text is not blank; label and
        // group may stay empty.
        AlertDialog(
            onDismissRequest = { showAdd = false },
            title = FavoriteScriptScreenLambda10,
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(text, { text = it }, label = FavoriteScriptScreenLambda11)
                    OutlinedTextField(label, { label = it }, label = FavoriteScriptScreenLambda12)
                    OutlinedTextField(group, { group = it }, label = FavoriteScriptScreenLambda13)
                }
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        val entry = FavoriteScript(
                            id = "fs_${System.currentTimeMillis()}", userId = userId, type = "custom",
                            text = text.trim(), label = label.trim(), group = group.trim()
                        )
                        scope.launch(Dispatchers.IO) { database.favoriteScriptDao().insertScript(entry) }
                        showAdd = false
                    },
                    enabled = text.isNotBlank()
                ) { FavoriteScriptScreenLambda8() }
            },
            dismissButton = { TextButton(onClick = { showAdd = false }) { FavoriteScriptScreenLambda9() } }
        )
    }
}
