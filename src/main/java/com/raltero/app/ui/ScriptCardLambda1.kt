/*
 * Shows the fixed bold text 话术速查卡片 ("script quick-reference cards"), and takes no parameters.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object ScriptCardLambda1 {
    @Composable
    operator fun invoke() {
        Text("话术速查卡片", fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
    }
}
