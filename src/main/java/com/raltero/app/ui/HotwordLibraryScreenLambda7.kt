/*
 * RowScope content that shows a single Chinese word meaning "add".
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val `HotwordLibraryScreenLambda7`: @Composable RowScope.() -> Unit = { Text("添加") }
