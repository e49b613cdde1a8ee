/*
 * Draws a settings card where the user picks the speech engine from two radio options. When the
 * cached-speech count passed in at construction is positive, it also shows that count with a clear
 * button. Each radio mark is read from the shared engine state, so a change to its value
 * recomposes the marks. The click handlers are built by onSelectAndroid and onSelectCloud from
 * prefs and engine, and by onClearCache from context. Because cacheCount is a plain constructor
 * value, the shown count and the clear row only change when a new card is built.
 */
package com.raltero.app.ui

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.unit.dp

internal class TtsEngineSettingCard(private val cacheCount: Int, private val engine: MutableState<String>, private val prefs: SharedPreferences, private val context: Context) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        // Every child chain starts from this empty Modifier, so padding or weight on one element
        // never carries into another.
        val modifier = Modifier
        Column(modifier = modifier.padding(14.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weight 1 makes the title column take all the row width left over.
                Column(modifier = modifier.weight(1f)) {
                    Text(
                        "语音合成引擎",
                        fontWeight = FontWeight.Medium
                    )
                    Text(
                        "优先使用星辰 TTS（云端高质量）；失败自动降级到 Android 系统 TTS",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
            Spacer(modifier = modifier.height(10.dp))
            Row(modifier = modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                // Marked only when the stored value is exactly "android"; any other string leaves
                // this option unmarked.
                RadioButton(
                    selected = engine.value == "android",
                    onClick = TtsEngineAndroidSelect(
                        prefs,
                        engine
                    )
                )
                Spacer(modifier = modifier.width(8.dp))
                Column {
                    Text("Android 系统 TTS（默认优先）", fontWeight = FontWeight.Medium)
                    Text(
                        "免费，离线，延迟最低；各品牌自带引擎（华为小艺/小米小爱等）",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
            Row(modifier = modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                // Marked only for the exact value "qcloud". Both checks compare the same string,
                // so at most one option is marked, and none when the value matches neither.
                RadioButton(
                    selected = engine.value == "qcloud",
                    onClick = TtsEngineQcloudSelect(
                        prefs,
                        engine
                    )
                )
                Spacer(modifier = modifier.width(8.dp))
                // Weight 1 lets the long description wrap inside the remaining width instead of
                // pushing past the row.
                Column(modifier = modifier.weight(1f)) {
                    Text("星辰 TTS（云端高质量）", fontWeight = FontWeight.Medium)
                    Text(
                        "高质量，按 IP 自动选方言音色；需联网",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
            // Zero or a negative count hides the whole cache row; for example, 3 shows the text
            // for 3 cached items plus the clear button.
            if (cacheCount > 0) {
                Spacer(modifier = modifier.height(6.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        "已缓存 " + cacheCount + " 条语音",
                        modifier = modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    TextButton(
                        onClick = TtsEngineClearCache(context)
                    ) {
                        Text("清除")
                    }
                }
            }
        }
    }
}
