/*
 * Shows a method name as a small padded label.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The text is upper-cased before display, so "post" shows as "POST", and it is colored with
 * pouchTint().
 */
@Composable
internal fun MethodBadge(method: String) {
    Text(
        method.uppercase(), color = pouchTint(), fontSize = 10.sp,
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
    )
}
