/*
 * Renders the hotword library screen as one scrolling list: a header, optional extraction
 * suggestions, the input area, the session words, then the global words. Both word lists are read
 * from the State objects passed in on each recomposition. Row removal and clearing call
 * HotwordLibraryHolder directly, so the screen only changes once those States change. Each section
 * shows a gray placeholder when its list is empty.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import hotword.HotwordLibraryHolder
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun HotwordLibraryContent(
    padding: PaddingValues,
    suggestions: List<String>,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    input: MutableState<String>,
    session: State<List<String>>,
    global: State<List<String>>
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            Text("热词库~", style = MaterialTheme.typography.headlineSmall)
            Text(
                text = "在转录之前设置的热词，能提升特定词语的识别准确率。您可添加人名、术语，以及转录中产出的错误等。",
                style = MaterialTheme.typography.titleSmall,
                color = Color.Gray
            )
        }

        // With no suggestions the whole section is left out, so no empty item takes up space.
        if (suggestions.isNotEmpty()) {
            item { SuggestionsSection(suggestions, scope, snackbarHostState) }
        }

        item { InputSection(input, scope, snackbarHostState) }

        item { SessionSection(session) }

        // An empty session list shows a hint instead, and the clear button appears only when there
        // are session words to clear.
        if (session.value.isEmpty()) {
            item {
                Text(
                    "（提取建议或下方输入热词）",
                    color = Color(0xFF5F6B7A),
                    fontSize = 13.sp
                )
            }
        } else {
            // remember(word) keeps one removal lambda per word, so a row gets the same callback
            // across recompositions as long as its word is unchanged.
            items(session.value) { word ->
                HotwordRow(word, remember(word) { { HotwordLibraryHolder.removeSessionWord(word) } })
            }
            item {
                TextButton(
                    onClick = { HotwordLibraryHolder.clearSessionWords() },
                    modifier = Modifier.fillMaxSize()
                ) {
                    Text("清空会话热词", color = Color(0xFFEF4444))
                }
            }
        }

        item { HorizontalDivider() }

        item {
            // The 100 here is only displayed; the cap itself is enforced in ImportHotwordsAction.
            Text("全局热词（永久生效） · ${global.value.size}/100", style = MaterialTheme.typography.titleSmall)
        }
        if (global.value.isEmpty()) {
            item {
                Text(
                    text = "（演讲结束时会询问是否导入）",
                    color = Color(0xFF5F6B7A),
                    fontSize = 13.sp
                )
            }
        } else {
            // Unlike session rows, removing a global row calls HotwordLibraryHolder.remove, which
            // takes the word out of the permanent library.
            items(global.value) { word ->
                HotwordRow(
                    word,
                    onRemove = remember(word) { { HotwordLibraryHolder.remove(word) } }
                )
            }
        }
    }
}
