/*
 * RowScope content whose Chinese text means "clear this session's hotwords".
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val `HotwordLibraryScreenLambda9`: @Composable RowScope.() -> Unit = { Text("清空本次会话热词") }
