/*
 * Composes a single text element that shows the message given at construction.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class TaskScreen5_3(private val msg: String) {
    @Composable
    operator fun invoke() {
        Text(text = msg)
    }

}
