package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Captures label and value so InfoRow can be passed as a slot.
 */
fun infoRowContent(label: String, value: String): @Composable () -> Unit = {
    
InfoRow(label, value)
}
