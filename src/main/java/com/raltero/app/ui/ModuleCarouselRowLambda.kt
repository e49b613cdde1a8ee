/*
 * Returns a LazyListScope block that adds one item per module using ModuleCarouselItemLambda.
 * Because the key is null, the list keys items by position.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope

internal fun ModuleCarouselRowLambda(
    modules: List<ModuleItem>,
    onClicks: List<() -> Unit>,
): LazyListScope.() -> Unit = {
    val itemCount = modules.size
    val content = ModuleCarouselItemLambda(
        modules = modules,
        onClicks = onClicks,
    )

    items(
        itemCount,
        null,
        itemContent = content,
    )
}
