/*
 * Draws one labelled bar row for each SpectrumAnalyzer.Band, in entries order. Both maps are read
 * by band key. The bands map sets how much of the bar is filled. The deviations map supplies a
 * signed dB value, shown as colored text on the right, and adds a midpoint marker on the bar. A
 * band missing from either map still gets a row, so the layout stays aligned.
 */
package com.raltero.app.audiotuner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun SpectrumBars(
    bands: Map<SpectrumAnalyzer.Band, Double>,
    deviations: Map<SpectrumAnalyzer.Band, Double>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SpectrumAnalyzer.Band.entries.forEach { band ->
            val value = (bands[band] ?: 0.0).coerceIn(0.0, 1.0)
            val dev = deviations[band]
            // Thresholds apply to |dev| and include the boundary. For example, -0.8 and exactly
            // 1.0 use primary, 2.5 and exactly 3.0 use amber, -4.0 uses red, and null uses the
            // muted color.
            val devColor = when {
                dev == null -> androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant
                kotlin.math.abs(dev) <= 1.0 -> androidx.compose.material3.MaterialTheme.colorScheme.primary
                kotlin.math.abs(dev) <= 3.0 -> androidx.compose.ui.graphics.Color(0xFFFFB300)
                else -> androidx.compose.ui.graphics.Color(0xFFE53935)
            }
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(band.label, modifier = Modifier.width(48.dp), style = androidx.compose.material3.MaterialTheme.typography.labelMedium)
                    // weight(1f) gives the track whatever width remains after the 48dp label, the
                    // spacer and the 62dp text. BoxWithConstraints exposes that width as maxWidth.
                    BoxWithConstraints(modifier = Modifier.weight(1f)) {
                        Box(modifier = Modifier.fillMaxWidth().height(10.dp).background(androidx.compose.material3.MaterialTheme.colorScheme.secondaryContainer))
                        // The Box children overlap, so the fill is drawn over the track. With
                        // maxWidth 200dp and value 0.25, the fill is 50dp wide.
                        Box(modifier = Modifier.width(maxWidth * value.toFloat()).height(10.dp).background(androidx.compose.material3.MaterialTheme.colorScheme.primary))
                        // The marker sits at half of maxWidth and is only drawn when the band has
                        // a deviation.
                        if (dev != null) {
                            // 中点参考线（0 dB）
                            Box(modifier = Modifier.align(androidx.compose.ui.Alignment.CenterStart).offset(x = (maxWidth * 0.5f)).width(1.dp).height(14.dp).background(androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f)))
                        }
                    }
                    // Together with the Row's 8dp spacing on both sides, this spacer leaves 24dp
                    // between the bar and the dB text.
                    Spacer(Modifier.width(8.dp))
                    // dB 偏离文字
                    if (dev != null) {
                        // A plus sign is added for zero and positive values, while negatives get
                        // their minus from the format. For example, 2.34 becomes "+2.3 dB" and
                        // -1.26 becomes "-1.3 dB".
                        val sign = if (dev >= 0) "+" else ""
                        Text(
                            "$sign${"%.1f".format(dev)} dB",
                            modifier = Modifier.width(62.dp),
                            textAlign = TextAlign.End,
                            style = androidx.compose.material3.MaterialTheme.typography.labelSmall,
                            color = devColor,
                        )
                    } else {
                        // An empty 62dp Text keeps rows without a deviation the same width, so
                        // their bars line up with the other rows.
                        Text("", modifier = Modifier.width(62.dp))
                    }
                }
            }
        }
    }
}
