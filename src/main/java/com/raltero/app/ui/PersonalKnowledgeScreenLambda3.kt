package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.s6_2

internal object PersonalKnowledgeScreenLambda3 {
    /**
     * Screen readers announce "添加知识", since the icon has no visible label.
     */
    val content: @Composable () -> Unit = {
        Icon(s6_2.a(), "添加知识")
    }
}
