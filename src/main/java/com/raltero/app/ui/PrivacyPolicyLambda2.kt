package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.material3.Icon
import com.google.android.gms.internal.mlkit_vision_common.f6_2

@Composable
fun PrivacyPolicyLambda2() {
                // Screen readers announce this description, so keep it if the icon is swapped.
                Icon(f6_2.a(), contentDescription = "返回")
}
