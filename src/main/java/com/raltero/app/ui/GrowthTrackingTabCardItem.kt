/*
 * Wraps GrowthTrackingTabCardContent in a full-width Card with 16 dp rounded corners, drawn as one
 * lazy list item.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope

class GrowthTrackingTabCardItem(
    private val context: Context
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            content = { GrowthTrackingTabCardContent(context)(this) }
        )
    }
}
