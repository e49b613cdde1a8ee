package com.raltero.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.TodoUiState

// "已加载全部" hint shown at the end of the list
internal class TodoSummaryItemLambda(private val uiState: State<TodoUiState>) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Full width with 12dp padding, so the text sits centered across the list.
        Box(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                "已加载全部 ${uiState.value.totalCount} 条",
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
                fontSize = 11.sp
            )
        }
    }
}
