package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.e6_2

internal object TeamMembersScreenLambda3 {
    @Composable
    operator fun invoke() {
        // Screen readers announce this icon as "邀请成员" (invite member).
        Icon(e6_2.G(), "邀请成员")
    }
}
