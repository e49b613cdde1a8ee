/*
 * Renders one fixed label meaning "detailed" in the theme's small label typography.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
private fun PhotoHelpScreenLambda12() {
                        Text("详细", style = MaterialTheme.typography.labelSmall)
                    
}
