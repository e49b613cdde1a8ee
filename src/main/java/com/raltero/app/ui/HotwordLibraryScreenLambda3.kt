/*
 * Composable slot that draws the UploadFile icon, with a Chinese content description meaning
 * "batch import" for screen readers.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.UploadFile

internal val `HotwordLibraryScreenLambda3`: @Composable () -> Unit = { Icon(imageVector = Icons.Default.UploadFile, contentDescription = "批量导入") }
