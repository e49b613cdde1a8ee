/*
 * Renders a dismissible intro banner for the photo coach: a bold title and a three-step hint on
 * the left, and a close button on the right. Visibility comes from the shared showIntro state.
 * Tapping close hides the banner and saves intro_seen as true in the given SharedPreferences.
 */
package com.raltero.app.ui

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun photoCoachIntro(prefs: SharedPreferences, showIntro: MutableState<Boolean>) {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width the close button leaves. Long hint text
        // then wraps instead of pushing the button off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text("三步学会用摄影教练", fontSize = 13.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(4.dp))
            // The three steps are joined into one string so they wrap as a single paragraph.
            Text(
                "① 把手机对准被摄体（不是对准相机）→ " +
                    "② 看 EV 与建议（数值由规则引擎计算）→ " +
                    "③ 点下方按钮去系统相机按建议拍",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
            )
        }
        // The state is cleared first so the banner hides at once. apply() writes the flag
        // asynchronously, so the tap does not wait on disk.
        IconButton(onClick = {
            showIntro.value = false
            prefs.edit().putBoolean("intro_seen", true).apply()
        }) { Icon(Icons.Filled.Close, contentDescription = "关闭") }
    }
}
