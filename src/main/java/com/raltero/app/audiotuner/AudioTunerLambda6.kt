/*
 * Composable content for a Row slot: a 16 dp stop icon, a 4 dp spacer, then a fixed label. The
 * sizes match the play slot, so switching between the two keeps the button's width steady.
 */
package com.raltero.app.audiotuner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Stop

internal object AudioTunerLambda6 {
    @Composable
    operator fun invoke(
        rowScope: RowScope,
    ) {
        // A null description hides this icon from accessibility services, and the label below it
        // is what gets read aloud.
        Icon(Icons.Filled.Stop, contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        Text("停止")
    }
}
