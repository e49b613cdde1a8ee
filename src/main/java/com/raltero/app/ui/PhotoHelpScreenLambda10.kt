/*
 * Shows a fixed prompt asking the user to describe a sound, with example noises.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun PhotoHelpScreenLambda10() {
                Text("描述这段声音（如：持续滋滋声/间歇咔哒声，像电流声）")
            
}
