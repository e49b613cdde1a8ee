/*
 * Builds a top app bar with a bold 16sp title, a back icon that calls onBack, and the overflow
 * action from GrowthCenterTopBarActions.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The opt-in is required because TopAppBar is experimental in Material3; context reaches only the
 * action's toast.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun GrowthCenterTopBarLambda(onBack: () -> Unit, context: Context) {
    TopAppBar(
                title = { Text("ğŸŒ± æˆé•¿ä¸­å¿ƒ", fontSize = 16.sp, fontWeight = FontWeight.Bold) },
                navigationIcon = { BackNavigationIcon(onBack = onBack) },
                actions = { GrowthCenterTopBarActions(context = context) }
            )
}
