/*
 * Renders the rear-lens picker: a horizontally scrolling row of filter chips, one per active lens
 * in the capability state, followed by a safe-shutter hint for the chosen lens. The selected index
 * is a constructor value and is not read from the view model here, so a chip's highlight only
 * moves when a new instance is built with the new index. Each chip's click is a LensSelectAction
 * bound to that chip's position.
 */
package com.raltero.app.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Timer
import com.raltero.app.viewmodel.formatShutter
import com.raltero.app.camera.CameraCapability
import com.raltero.app.viewmodel.PhotoCoachViewModel

internal class PhoneTabLensesLambda(
    private val lensIndex: Int,
    private val capability: State<CameraCapability>,
    private val vm: PhotoCoachViewModel,
) {
    @Composable
    operator fun invoke() {
        // The State is read inside the composable, so a change in capability recomposes this
        // block.
        val lenses = capability.value.getActiveLenses()
        // With no active lenses, only the placeholder message is shown, and neither the chips nor
        // the hint appear.
        if (lenses.isEmpty()) {
            Text("未探测到后置镜头", fontSize = 12.sp)
        } else {
            Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                lenses.forEachIndexed { index, lens ->
                    FilterChip(
                        selected = index == lensIndex,
                        onClick = LensSelectAction(vm, index),
                        label = { LensLabel(lens).invoke() },
                        modifier = Modifier.padding(end = 8.dp),
                    )
                }
            }

            // getOrNull tolerates an index past the end: with 2 lenses and lensIndex 3, no chip is
            // selected and the hint is skipped.
            val selected = lenses.getOrNull(lensIndex)
            if (selected != null) {
                Spacer(modifier = Modifier.height(6.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = Icons.Filled.Timer,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The hint text is formatShutter applied to the lens's crop factor, followed
                    // by one of two suffixes chosen by hasOis.
                    Text(
                        text = "安全快门 " + formatShutter(selected.cropFactor()) +
                            if (selected.hasOis) "（已按光学防抖放宽 2 档）" else "（无机身防抖）",
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                        fontSize = 11.sp,
                    )
                }
            }
        }
    }
}
