package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.a9_2
import kotlin.jvm.internal.Lambda

object SystemMessageScreenLambda3 : Lambda<Unit>(2), @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Screen readers read this description because the icon shows no text.
        Icon(a9_2.a(), contentDescription = "全部已读")
    }
}
