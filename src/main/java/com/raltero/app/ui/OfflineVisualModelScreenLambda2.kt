package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/**
 * The icon is Icons.AutoMirrored.Filled.ArrowBack. Its accessibility label is "返回".
 */
internal val OfflineVisualModelScreenLambda2: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") 
}
