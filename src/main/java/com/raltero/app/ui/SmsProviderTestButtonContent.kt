/*
 * Draws the contents of the test-send button: a 16dp spinner while testing is true, otherwise a
 * 16dp send icon, followed by a 4dp gap and the label.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send

@Composable
fun RowScope.SmsProviderTestButtonContent(testing: MutableState<Boolean>) {
    // Reading testing.value subscribes this composable to the flag that SmsProviderTestAction sets
    // and runSmsProviderTest clears, so the icon swaps without other wiring.
    if (testing.value) CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
    else Icon(Icons.Filled.Send, null, Modifier.size(16.dp))
    Spacer(Modifier.width(4.dp))
    Text("测试发送")
}
