/*
 * Shows a one-line count of search results in the onSurfaceVariant colour with bodySmall style;
 * only results.size is read.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.SearchHit

internal class SearchResultItemContent(
    private val results: List<SearchHit>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope) {
        Text("找到 ${results.size} 条相关记录", color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall)
    }
}
