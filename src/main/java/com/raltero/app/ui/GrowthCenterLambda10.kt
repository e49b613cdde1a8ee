/*
 * Renders one lazy-list item as a full-width card with 16 dp rounded corners and takes its body
 * from GrowthCenterLambda9.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Card's content slot is ColumnScope-typed, so GrowthCenterLambda9 must have that receiver type.
 */
internal val GrowthCenterLambda10: @Composable LazyItemScope.() -> Unit = {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), content = GrowthCenterLambda9)
}
