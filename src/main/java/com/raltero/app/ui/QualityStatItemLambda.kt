/*
 * Wraps a StatItem call with fixed label, value and unit into a composable lambda.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

fun QualityStatItemLambda(label: String, value: String, unit: String): @Composable () -> Unit = {
    StatItem(label, value, unit)
}
