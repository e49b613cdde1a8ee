package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.s6_2

/**
 * The description matches FavoriteScriptScreenLambda10's text, so both name the action
 * identically.
 */
internal val FavoriteScriptScreenLambda3: @Composable () -> Unit = {
    Icon(s6_2.a(), "添加自定义话术")
}
