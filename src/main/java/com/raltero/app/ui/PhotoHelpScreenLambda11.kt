/*
 * Renders one fixed label meaning "brief" in the theme's small label typography.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
private fun PhotoHelpScreenLambda11() {
                        Text("简短", style = MaterialTheme.typography.labelSmall)
                    
}
