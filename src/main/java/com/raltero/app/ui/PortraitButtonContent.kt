/*
 * Draws the inside of a button: a small spinner and a working label while
 * state.value.preferenceLoading is true, or an icon and an idle label otherwise. It emits its
 * children with no container of its own, so the caller's layout places them.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.PortraitUiState

@Composable
internal fun PortraitButtonContent(state: State<PortraitUiState>) {
    if (state.value.preferenceLoading) {
        CircularProgressIndicator(
            strokeWidth = 2.dp,
            modifier = Modifier.size(16.dp)
        )
        Spacer(Modifier.width(6.dp))
        Text("正在提炼")
    } else {
        // The icon is decorative, so contentDescription is null and accessibility services read
        // only the text label.
        Icon(
            Icons.Filled.AutoAwesome,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(Modifier.width(6.dp))
        Text("提炼我的关注方向")
    }
}
