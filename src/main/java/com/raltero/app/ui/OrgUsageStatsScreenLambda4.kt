/*
 * Emits one lazy list item that wraps the usage empty-state row in a full-width Card shaped by
 * CardShapes.of(12).
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import shapes.CardShapes

internal object OrgUsageStatsScreenLambda4 {
    @Composable
    operator fun invoke(i: LazyItemScope) {
        Card(Modifier.fillMaxWidth(), shape = CardShapes.of(12)) {
            // Passes the card's ColumnScope receiver along so OrgUsageStatsScreenLambda3 builds
            // its row inside the card.
            OrgUsageStatsScreenLambda3(this)
        }
    }
}
