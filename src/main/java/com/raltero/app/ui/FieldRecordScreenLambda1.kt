/*
 * Stores the back callback and, on each invocation, renders a TopAppBar with a fixed title.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

// Top bar of the field recording screen.
class FieldRecordScreenLambda1(
    private val onBack: () -> Unit
) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // A new FieldRecordScreenLambda1_1 is built from onBack and invoked at once each time the
        // navigation icon slot composes.
        TopAppBar(
            title = { Text("实战录音") },
            navigationIcon = { FieldRecordScreenLambda1_1(onBack)() }
        )
    }
}
