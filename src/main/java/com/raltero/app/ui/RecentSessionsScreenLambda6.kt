package com.raltero.app.ui

import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.Icon
import androidx.compose.material3.i1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.w8_2

internal object RecentSessionsScreenLambda6 {

    /**
     * The icon is announced as "Delete" and sized 20 dp through k1_2.p. Its tint is read from
     * i1_2.a.current each time this composes.
     */
    val content: @Composable () -> Unit = {
        Icon(
            imageVector = w8_2.a(),
            contentDescription = "删除",
            modifier = k1_2.p(Modifier, 20.dp),
            tint = i1_2.a.current.w
        )
    }
}
