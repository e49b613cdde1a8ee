/*
 * Picks the test button's content from a flag fixed at construction: a small spinner while a test
 * runs, otherwise a text label. Because the flag is a constructor value, the caller must build a
 * new instance whenever the testing state changes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class VoiceConfigButtonContent(
    private val isTesting: Boolean,
) {
    @Composable
    @Suppress("FunctionName", "UnusedReceiverParameter")
    operator fun RowScope.invoke() {
        if (isTesting) {
            // The 14 dp size and 2 dp stroke keep the spinner small inside the row.
            CircularProgressIndicator(
                modifier = Modifier.size(14.dp),
                strokeWidth = 2.dp,
            )
        } else {
            Text("测试")
        }
    }
}
