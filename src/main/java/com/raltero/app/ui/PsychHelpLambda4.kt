/*
 * Wraps the PsychHelpLambda3 panel in a card with 14dp rounded corners, as one lazy-list item.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal object PsychHelpLambda4 : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(lazyListScope: LazyItemScope) {
        // The container is wordColor() at 8% alpha, and the Card's ColumnScope is passed straight
        // on to PsychHelpLambda3.
        Card(shape = RoundedCornerShape(14.dp), colors = CardDefaults.cardColors(containerColor = wordColor().copy(alpha = 0.08f)), content = { PsychHelpLambda3(this) })
    }
}
