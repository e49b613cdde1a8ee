package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_common.i9_2
import com.google.android.gms.internal.mlkit_vision_common.j9_2

/**
 * 展开/折叠图标内容。
 */
private class ExpandIconContent(
    private val expanded: MutableState<Boolean>
) : @androidx.compose.runtime.Composable () -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke() {
        // Reads expanded.value, so the icon recomposes whenever the toggle changes that same
        // state. A null contentDescription leaves it unlabelled for accessibility services.
        Icon(
            imageVector = if (expanded.value) i9_2.a() else j9_2.a(),
            contentDescription = null, modifier = Modifier.size(18.dp), tint = Color(0xFF6A1B9A)
        )
    }
}
