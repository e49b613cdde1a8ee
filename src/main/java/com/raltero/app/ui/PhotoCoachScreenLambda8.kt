/*
 * Composable content lambda that shows one fixed Chinese label.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val PhotoCoachScreenLambda8 = @Composable { Text("成片回评") }
