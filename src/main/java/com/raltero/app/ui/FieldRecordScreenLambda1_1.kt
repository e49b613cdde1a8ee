/*
 * Composes an icon button whose content is FieldRecordBackIcon and whose click runs the captured
 * onBack callback.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

// Back button shown as the top bar's navigation icon.
class FieldRecordScreenLambda1_1(
    private val onBack: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // onBack is handed over as the click handler itself, so each tap calls it directly with no
        // extra state.
        IconButton(onClick = onBack) {
            FieldRecordBackIcon()
        }
    }
}
