/*
 * Renders a keyboard layout's label as 11sp text for its segment button.
 */
package com.raltero.app.remote.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
fun RemoteKbmKeyboardLayoutLabel(layout: KeyboardLayout) {
    Text(text = layout.label, fontSize = 11.sp)
}
