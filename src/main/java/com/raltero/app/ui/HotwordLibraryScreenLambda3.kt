package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.d9_2

/**
 * Icon-only control, so "批量导入" is its only accessible label.
 */
internal val `HotwordLibraryScreenLambda3`: @Composable () -> Unit = { Icon(imageVector = d9_2.b(), contentDescription = "批量导入") }
