package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.ka_2

/**
 * Icon for reading the Chinese aloud; its description is what screen readers announce for it.
 */
internal val WordDetailScreenLambda11: @Composable () -> Unit = {
    androidx.compose.material3.Icon(
        imageVector = ka_2.b(),
        contentDescription = "朗读中文",
        modifier = androidx.compose.ui.Modifier.size(18.dp),
        tint = classicalPoemColor()
    )
}
