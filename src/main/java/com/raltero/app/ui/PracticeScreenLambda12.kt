/*
 * Wraps the tips content from PracticeScreenLambda11 in a full-width card with rounded corners. It
 * is typed as a LazyItemScope lambda so it can serve as one entry of a lazy list.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object PracticeScreenLambda12 {
    val content: @Composable LazyItemScope.() -> Unit = {
        val modifier = Modifier.fillMaxWidth(1.0f)
        val colors = CardDefaults.cardColors(containerColor = Color(0xFFFFF8E1))
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(12.dp),
            colors = colors,
            content = PracticeScreenLambda11.content
        )
    }

}
