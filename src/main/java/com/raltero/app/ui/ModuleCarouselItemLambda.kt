/*
 * Builds the content lambda for each carousel index. Each index reads the module and the click
 * handler at the same position and shows the module in a 148 dp wide rounded card.
 */
package com.raltero.app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Both lists are captured and indexed in parallel, so onClicks needs an entry for every index of
 * modules. Index 2 shows modules[2], and a tap runs onClicks[2].
 */
internal fun ModuleCarouselItemLambda(
    modules: List<ModuleItem>,
    onClicks: List<() -> Unit>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val module = modules[index]

    Card(
        modifier = Modifier
            .width(148.dp)
            .clickable { onClicks[index]() },
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 1.dp
        ),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    ) {
        ModuleCarouselChipContent(module = module)
    }
}
