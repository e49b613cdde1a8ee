/*
 * Composable label for the read-aloud button. It reads isReading during composition, so it
 * recomposes and switches between the stop and start text whenever reading toggles.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class ReadButtonContent(
    private val isReading: State<Boolean>
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(thiz: RowScope) {
        Text(if (isReading.value) "停止朗读" else "朗读")
    }
}
