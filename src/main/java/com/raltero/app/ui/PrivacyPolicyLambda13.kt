package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.material3.Icon
import com.google.android.gms.internal.mlkit_vision_common.f6_2

@Composable
fun PrivacyPolicyLambda13() {
                // This uses the same back label as PrivacyPolicyLambda2, so change both together.
                Icon(f6_2.a(), contentDescription = "返回")
}
