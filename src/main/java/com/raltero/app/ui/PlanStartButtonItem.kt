/*
 * Emits the start button as a lazy-list item: an 8dp gap, then a full-width 48dp rounded button
 * that calls the supplied callback on click, then a 16dp gap.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

class PlanStartButtonItem(private val onStartPractice: () -> Unit) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        Spacer(androidx.compose.ui.Modifier.height(8.dp))
        Button(
            onClick = onStartPractice,
            modifier = androidx.compose.ui.Modifier.fillMaxWidth().height(48.dp),
            enabled = true,
            shape = RoundedCornerShape(12.dp),
        ) {
            Text("开始练习")
        }
        Spacer(androidx.compose.ui.Modifier.height(16.dp))
    }
}
