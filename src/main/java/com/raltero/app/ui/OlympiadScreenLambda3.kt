/*
 * Renders a lazy-list item header "选择奥赛科目" in bold titleMedium text, inset by padding.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The text sits inside the item with 16 dp horizontal and 8 dp vertical padding. The explicit bold
 * fontWeight overrides any weight defined by titleMedium.
 */
internal val OlympiadScreenLambda3: @Composable LazyItemScope.() -> Unit = {
    Text(
        "选择奥赛科目",
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium,
    ) 
}
