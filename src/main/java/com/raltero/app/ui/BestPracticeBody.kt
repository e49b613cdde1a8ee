/*
 * Shows one of three states for the best-practice list inside the scaffold's padding: a centered
 * spinner while loading, a centered placeholder text when the list is empty, and otherwise a lazy
 * column built from the shared practices state.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.PersonalKnowledgeItem
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun BestPracticeBody(
    padding: PaddingValues,
    loading: MutableState<Boolean>,
    practices: MutableState<List<PersonalKnowledgeItem>>,
    scope: CoroutineScope
) {
    Box(modifier = Modifier.fillMaxSize().padding(padding)) {
        // Loading is checked first, so an empty list during a fetch shows the spinner rather than
        // the empty message.
        if (loading.value) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        } else if (practices.value.isEmpty()) {
            Text(
                "暂无最佳实践沉淀。\n在会话/拜访中表现优秀的回复会被自动沉淀为话术DNA，可在此检索并复制。",
                Modifier.align(Alignment.Center).padding(24.dp),
                style = MaterialTheme.typography.bodyMedium
            )
        } else {
            // LazyColumnBlock reads practices.value when the column builds its items, and passes
            // the same state and scope down so that card taps can update the list.
            LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = LazyColumnBlock(practices, scope)
            )
        }
    }
}
