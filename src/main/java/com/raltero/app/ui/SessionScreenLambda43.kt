package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.y8_2

/**
 * This icon is 18dp, larger than the 14dp icons above.
 */
internal val SessionScreenLambda43: @Composable () -> Unit = {
    Icon(
        y8_2.a(),
        "\u5386\u53f2\u62a5\u544a",
        Modifier.size(18.dp),
        androidx.compose.material3.i1_2.a.current.j
    )
}
