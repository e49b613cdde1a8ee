package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.j7_2

internal object OrgStatsScreenLambda3 {
    @Composable
    operator fun invoke(i: LazyItemScope) {
        // Header item that opens the department visit statistics section of the lazy list.
        sectionTitle("部门拜访统计", j7_2.a())
    }
}
