package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composable

/**
 * Option label "简短" ("Brief"), styled the same as the "详细" option.
 */
@Composable
private fun PhotoHelpScreenLambda11() {
                        Text("简短", style = x8_2.a.current.o)
                    
}
