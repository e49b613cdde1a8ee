/*
 * Composable top app bar with a fixed title, the back button from ScriptCardScreenBackIconLambda,
 * and the theme's surface colour as its container. Opting in is needed because Material 3 marks
 * TopAppBar as experimental.
 */
package com.raltero.app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

internal class ScriptCardScreenTopBarLambda(private val onBack: () -> Unit) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        val backIcon = ScriptCardScreenBackIconLambda(onBack)
        TopAppBar(title = { Text("\u8bdd\u672f\u5361\u7247") }, navigationIcon = { backIcon() }, colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface))
    }
}
