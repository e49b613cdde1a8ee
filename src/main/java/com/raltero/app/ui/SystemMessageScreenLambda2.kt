package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.c7_2
import kotlin.jvm.internal.Lambda

object SystemMessageScreenLambda2 : Lambda<Unit>(2), @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The icon is the only content, so this description labels the action for accessibility.
        Icon(c7_2.b(), contentDescription = "刷新")
    }
}
