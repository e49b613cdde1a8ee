/*
 * Composable text slot whose Chinese label means "add hotword".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val `HotwordLibraryScreenLambda6`: @Composable () -> Unit = { Text("添加热词") }
