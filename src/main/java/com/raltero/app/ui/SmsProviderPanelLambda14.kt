/*
 * Draws the filled ArrowDropDown icon. Its contentDescription is null, so accessibility services
 * treat it as decorative.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown

internal object SmsProviderPanelLambda14 {
    val iconContent: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null)
    }
}
