/*
 * Provides a small label-style badge reading "super admin".
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object AiSettingsLambda21 {
    /**
     * The onPrimaryContainer colour contrasts with a primaryContainer surface, which this Text
     * does not draw itself. Padding of 6 dp by 2 dp sets the badge size.
     */
    val content: @Composable () -> Unit = {
        Text("超管", modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = MaterialTheme.colorScheme.onPrimaryContainer, style = MaterialTheme.typography.labelSmall)
    }
}
