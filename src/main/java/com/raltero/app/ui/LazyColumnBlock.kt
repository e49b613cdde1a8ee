/*
 * Builds the lazy column's items with one entry per practice, keyed by id and with no content
 * type, each rendered through LazyItemContent.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.raltero.app.data.PersonalKnowledgeItem
import kotlinx.coroutines.CoroutineScope

class LazyColumnBlock(
    val practices: MutableState<List<PersonalKnowledgeItem>>,
    val scope: CoroutineScope
) : (LazyListScope) -> Unit {
    override operator fun invoke(lazyListScope: LazyListScope) {
        // Read once, so the key, content type and row content all index this same list, which
        // keeps indexes consistent across the three lambdas.
        val items = practices.value
        lazyListScope.items(
            items.size,
            LazyKeyProxy(::practiceKey, items),
            LazyContentTypeProxy(LazyContentTypeNull, items)
        ) { index ->
            LazyItemContent(items, index, scope, practices)
        }
    }
}
