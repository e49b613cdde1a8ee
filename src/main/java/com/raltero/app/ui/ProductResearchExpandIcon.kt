package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.i9_2
import com.google.android.gms.internal.mlkit_vision_common.j9_2

internal class ProductResearchExpandIcon(
    private val expanded: androidx.compose.runtime.MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = if (expanded.value) i9_2.a() else j9_2.a(),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color(0xFF00695C),
        )
    }
}
