/*
 * Supplies an unscoped content slot that draws a filled circle icon at 18dp. Its null
 * contentDescription marks it as decorative, so accessibility services skip it.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle

internal object PracticeScreenLambda19 {
    val content: @Composable () -> Unit = {
        Icon(Icons.Filled.Circle /* placeholder: the art is missing */, contentDescription = null, modifier = Modifier.size(18.dp))
    }

}
