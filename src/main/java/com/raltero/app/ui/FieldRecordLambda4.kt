/*
 * Supplies the content for a stop-recording control: a 32 dp stop icon stacked over a 12 sp label,
 * centered horizontally. The RowScope receiver matches slots such as a Button's content parameter.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Stop

internal val FieldRecordLambda4: @Composable RowScope.() -> Unit = {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The null content description leaves the label below as the readable text for
        // accessibility services.
        Icon(Icons.Default.Stop, null, modifier = Modifier.size(32.dp))
        Text("停止录音", fontSize = 12.sp)
    }
}
