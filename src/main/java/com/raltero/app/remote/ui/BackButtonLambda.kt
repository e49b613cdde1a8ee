package com.raltero.app.remote.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

/**
 * 返回按钮的图标
 */
internal val BackButtonLambda: @Composable () -> Unit = {
  Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
}
