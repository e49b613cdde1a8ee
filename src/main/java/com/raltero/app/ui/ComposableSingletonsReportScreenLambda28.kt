package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.t7_2

/**
 * The description matches Lambda21's label, keeping the share action's wording consistent.
 */
@Composable
internal fun ComposableSingletonsReportScreenLambda28() {
    Icon(t7_2.b(), "分享给组织")
}
