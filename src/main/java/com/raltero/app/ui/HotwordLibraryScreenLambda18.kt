package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.w8_2

/**
 * "删除" is the text screen readers announce for this icon-only control.
 */
internal val `HotwordLibraryScreenLambda18`: @Composable () -> Unit = { Icon(imageVector = w8_2.a(), contentDescription = "删除") }
