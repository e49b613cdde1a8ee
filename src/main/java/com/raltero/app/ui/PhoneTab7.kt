/*
 * Renders the phone-camera guidance: exposure and zoom steps from a CameraUiGuide, an optional
 * note, a toggle that reveals the mode navigation paths, and a button that opens the system
 * camera. The toggle state is hoisted, so showGuidePath comes in and onToggleGuide goes out, and
 * the caller owns the flag. The children are emitted unwrapped into the caller's layout.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.camera.CameraUiGuide

@Composable
internal fun PhoneTab7(
    guide: CameraUiGuide,
    onToggleGuide: () -> Unit,
    showGuidePath: Boolean,
    context: Context,
) {
    Text("曝光：${guide.exposureStep}", fontSize = 12.sp)
    Spacer(Modifier.height(4.dp))
    Text("变焦：${guide.zoomStep}", fontSize = 12.sp)
    // A blank extraNote hides the whole icon and note row rather than leaving an empty line.
    if (guide.extraNote.isNotBlank()) {
        Spacer(Modifier.height(4.dp))
        Row {
            // The null contentDescription marks the info icon as decorative for accessibility
            // services.
            Icon(Icons.Outlined.Info, null, Modifier.size(14.dp),
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f))
            Spacer(Modifier.width(4.dp))
            Text(guide.extraNote, fontSize = 11.sp,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f))
        }
    }
    Spacer(Modifier.height(8.dp))
    OutlinedButton(onClick = onToggleGuide) {
        // The label text flips with the same flag that controls the path block below.
        GuideToggleLabel(showGuidePath)
    }
    if (showGuidePath) {
        Spacer(Modifier.height(6.dp))
        // Each path list is joined with arrows, for example ["A", "B"] becomes "A → B". An empty
        // list leaves only the prefix.
        Text("专业模式：" + guide.proPath.joinToString(" → "), fontSize = 12.sp)
        Spacer(Modifier.height(2.dp))
        Text("人像模式：" + guide.portraitPath.joinToString(" → "), fontSize = 12.sp)
        Spacer(Modifier.height(2.dp))
        Text("夜景模式：" + guide.nightPath.joinToString(" → "), fontSize = 12.sp)
    }
    Spacer(Modifier.height(10.dp))
    // The onClick lambda is built from the context on each recomposition, and the button's content
    // is a prebuilt composable lambda rather than an inline block.
    Button(
        onClick = OpenCameraAction(context),
        modifier = Modifier.fillMaxWidth(),
        content = PhotoCoachScreenLambda12.content,
    )
    // This caption stays visible whatever the toggle state.
    Text(
        "正式出片建议用系统相机：厂商的计算摄影流水线不对第三方 App 开放",
        fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
        modifier = Modifier.padding(top = 4.dp)
    )
}
