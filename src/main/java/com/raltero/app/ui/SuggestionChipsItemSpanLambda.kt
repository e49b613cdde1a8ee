/*
 * Adapts a per-item span function to the lazy grid's index-based form. It passes the scope
 * unchanged together with items[i], so i must lie within items' bounds.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class SuggestionChipsItemSpanLambda(
    private val span: (scope: LazyGridItemSpanScope, t: Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, i: Int): GridItemSpan =
        span(scope, items[i])
}
