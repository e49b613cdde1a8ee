/*
 * Renders the diagnostic text for one reviewed photo from a ReviewResult: optional
 * shooting-parameter and exposure lines, a sharpness line, a brightness and clipping line, an
 * optional colour-cast and noise line, and one bulleted row per issue. Output is emitted straight
 * into whatever layout calls invoke, so the caller's container decides how items stack, and
 * nothing here holds state.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.ReviewResult
import kotlin.math.abs
import kotlin.math.roundToInt

internal class ReviewTab4Lambda1(
    private val r: ReviewResult,
) {
    @Composable
    fun invoke() {
        // A blank EXIF string skips both the line and its 4dp spacer, so no empty gap is left.
        if (r.exifText.isNotBlank()) {
            Text(
                "拍摄参数：${r.exifText}",
                fontSize = 11.sp,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = .6f)
            )
            Spacer(Modifier.height(4.dp))
        }
        if (r.exposureSummary.isNotBlank()) {
            Text(
                r.exposureSummary,
                fontSize = 11.sp,
                color = MaterialTheme.colorScheme.tertiary
            )
            Spacer(Modifier.height(4.dp))
        }
        Text("清晰度：${r.sharpText}", fontSize = 13.sp, fontWeight = FontWeight.Medium)
        Spacer(Modifier.height(4.dp))
        // Ratios are read as fractions and shown as whole percents, so an overRatio of 0.123
        // becomes 12%, while brightness is rounded and shown against 255.
        Text(
            "平均亮度 ${r.meanBrightness.roundToInt()}/255 · 过曝 ${(r.overRatio * 100f).roundToInt()}% · 暗部 ${(r.underRatio * 100f).roundToInt()}%",
            fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = .6f)
        )
        // The extra line appears only when the colour shift reaches 5 in magnitude or noise
        // exceeds 30, and each test is repeated inside so either part can be added on its own.
        if (abs(r.colorShift) >= 5f || r.noiseLevel > 30f) {
            Spacer(Modifier.height(2.dp))
            val sb = StringBuilder()
            // The sign picks the warm or cool label and the magnitude is rounded, so a shift of
            // -7.4 shows the cool label with 7%.
            if (abs(r.colorShift) >= 5f) sb.append(
                "色偏 ${if (r.colorShift > 0) "暖" else "冷"} ${abs(r.colorShift)
                    .roundToInt()}% · "
            )
            if (r.noiseLevel > 30f) sb.append("暗部噪点 ${r.noiseLevel.roundToInt()}")
            Text(
                sb.toString(),
                fontSize = 11.sp,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = .6f)
            )
        }
        Spacer(Modifier.height(8.dp))
        // An empty issues list draws nothing after the 8dp spacer.
        r.issues.forEach { iss ->
            Row(modifier = Modifier.padding(vertical = 2.dp)) {
                Text("·", fontSize = 12.sp)
                Spacer(Modifier.width(6.dp))
                Text(iss, fontSize = 12.sp)
            }
        }
    }
}
