/*
 * Renders one small hint string as a composable function object, coloured from the theme's
 * onErrorContainer role.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class FeatureGateHintLambda(
    private val hint: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The colour is read from MaterialTheme at composition, so it follows the active theme,
        // while the 11sp size scales with the user's font setting.
        Text(
            text = hint,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
            color = MaterialTheme.colorScheme.onErrorContainer,
            fontSize = 11.sp
        )
    }
}
