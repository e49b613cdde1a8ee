package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import hotword.HotwordLibraryHolder
import kotlinx.coroutines.launch

/**
 * Route "hotword-library": the global hotwords (kept, at most 100) and this session's hotwords,
 * which the cloud recognizer sends with each recording.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HotwordLibraryScreen(navController: NavController) {
    val global = HotwordLibraryHolder.hotwords.collectAsState()
    val session = HotwordLibraryHolder.sessionWords.collectAsState()
    val input = remember { mutableStateOf("") }
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("热词库") },
                navigationIcon = { TextButton(onClick = { navController.popBackStack() }) { Text("返回") } }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            item {
                Text("在转录之前设置的热词，能提升特定词语的识别准确率。您可添加人名、术语，以及转录中产出的错误等。", style = MaterialTheme.typography.titleSmall, color = Color.Gray)
            }
            item {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(input.value, { input.value = it }, Modifier.weight(1f), placeholder = { Text("输入热词") })
                    Button(onClick = {
                        val v = input.value.trim()
                        val ok = HotwordLibraryHolder.store.add(v)
                        if (ok) input.value = ""
                        scope.launch { snackbarHostState.showSnackbar(if (ok) "已添加：$v" else "添加失败：重复或已达上限 100") }
                    }) { Text("添加") }
                }
            }
            item { Text("本次会话热词 · ${session.value.size}", style = MaterialTheme.typography.titleSmall) }
            items(session.value) { word ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(word, Modifier.weight(1f))
                    TextButton(onClick = { HotwordLibraryHolder.sessionWords.value = session.value - word }) { Text("删除") }
                }
            }
            item { HorizontalDivider() }
            item { Text("全局热词（永久生效） · ${global.value.size}/100", style = MaterialTheme.typography.titleSmall) }
            items(global.value) { word ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(word, Modifier.weight(1f))
                    TextButton(onClick = { HotwordLibraryHolder.remove(word) }) { Text("删除") }
                }
            }
        }
    }
}
