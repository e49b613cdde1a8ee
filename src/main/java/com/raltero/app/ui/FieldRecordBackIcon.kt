package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.f6_2

/**
 * The description 返回 gives this icon-only button an accessible name.
 */
@Composable
internal fun FieldRecordBackIcon() {
    Icon(
        imageVector = f6_2.a(),
        contentDescription = "返回"
    )
}
