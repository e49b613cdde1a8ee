/*
 * Captures a moment, its analysis and its type in a lambda that renders MomentCard.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

fun keyMomentCardContent(
    moment: String,
    analysis: String,
    type: String
): @Composable () -> Unit = {
    
MomentCard(moment, analysis, type)
}
