/*
 * Renders a comparison list: for each uri and ReviewResult pair it prints a numbered heading, then
 * the preview from ReviewPhotoPreview using the view model and context, then the same metric lines
 * as the single-photo view with tighter spacing. Dividers go only between entries, found by
 * comparing each index with the list's last index. All content comes from the constructor
 * arguments, so the list reflects them as they were at construction.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.raltero.app.viewmodel.PhotoCoachViewModel
import com.raltero.app.viewmodel.ReviewResult
import kotlin.math.abs
import kotlin.math.roundToInt

// One block per reviewed photo, separated by a thin divider.
internal class ReviewTabLambda3(
    private val reviewList: List<Pair<String, ReviewResult>>,
    private val vm: PhotoCoachViewModel,
    private val context: Context,
) {
    @Composable
    fun invoke() {
        // Each pair is destructured into its uri and result, and an empty list renders nothing.
        reviewList.forEachIndexed { idx, (uri, rv) ->
            Spacer(Modifier.height(4.dp))
            // Heading numbers start at 1 while idx starts at 0.
            Text("第 ${idx + 1} 张", fontSize = 13.sp, fontWeight = FontWeight.Bold)
            ReviewPhotoPreview(vm, context, uri)
            Spacer(Modifier.height(4.dp))
            if (rv.exifText.isNotBlank()) {
                Text(
                    "拍摄参数：${rv.exifText}",
                    fontSize = 11.sp,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = .6f)
                )
            }
            // Here the spacer sits before the exposure line and appears only when that line shows,
            // so a blank summary adds no gap.
            if (rv.exposureSummary.isNotBlank()) {
                Spacer(Modifier.height(2.dp))
                Text(rv.exposureSummary, fontSize = 11.sp, color = MaterialTheme.colorScheme.tertiary)
            }
            Spacer(Modifier.height(4.dp))
            Text("清晰度：${rv.sharpText}", fontSize = 13.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(4.dp))
            // The rounding matches the single-photo view, so an underRatio of 0.05 shows as 5% and
            // a meanBrightness of 127.6 shows as 128/255.
            Text(
                "平均亮度 ${rv.meanBrightness.roundToInt()}/255 · 过曝 ${(rv.overRatio * 100f).roundToInt()}% · 暗部 ${(rv.underRatio * 100f).roundToInt()}%",
                fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = .6f)
            )
            // This line shows only for a shift of magnitude at least 5 or noise above 30, so a
            // shift of exactly 5 qualifies but noise of exactly 30 does not.
            if (abs(rv.colorShift) >= 5f || rv.noiseLevel > 30f) {
                Spacer(Modifier.height(2.dp))
                val sb = StringBuilder()
                if (abs(rv.colorShift) >= 5f) sb.append(
                    "色偏 ${if (rv.colorShift > 0) "暖" else "冷"} ${abs(
                        rv.colorShift
                    ).roundToInt()}% · "
                )
                if (rv.noiseLevel > 30f) sb.append("暗部噪点 ${rv.noiseLevel.roundToInt()}")
                Text(
                    sb.toString(),
                    fontSize = 11.sp,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = .6f)
                )
            }
            Spacer(Modifier.height(4.dp))
            rv.issues.forEach { iss ->
                Row(modifier = Modifier.padding(vertical = 1.dp)) {
                    Text("·", fontSize = 12.sp)
                    Spacer(Modifier.width(6.dp))
                    Text(iss, fontSize = 12.sp)
                }
            }
            // Skipping the divider after the last entry keeps a trailing rule off the end, and
            // with one photo no divider is drawn.
            if (idx != reviewList.lastIndex) {
                Spacer(Modifier.height(10.dp))
                Box(
                    Modifier.fillMaxWidth().height(1.dp)
                        .background(MaterialTheme.colorScheme.outlineVariant.copy(alpha = .4f))
                )
            }
        }
    }
}
