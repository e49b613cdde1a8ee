/*
 * Shows a copy icon whose content description, read out by accessibility services, is the Chinese
 * word for copy.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy

internal val DocumentScanLambda53: @Composable () -> Unit = { Icon(Icons.Filled.ContentCopy, contentDescription = "复制") }
