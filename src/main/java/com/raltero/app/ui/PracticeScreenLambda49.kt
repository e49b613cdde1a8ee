/*
 * Shows a fixed prompt label using Text's default styling, with no receiver.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun Text2() {
    Text(
        text = "指出不符之处",
    )
}
