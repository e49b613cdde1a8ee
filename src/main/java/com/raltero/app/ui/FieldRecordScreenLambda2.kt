/*
 * Renders the recording screen body from values captured at construction: a card, then a branch
 * chosen by isRecording. The recording branch shows a red indicator, an mm:ss timer derived from
 * recordingDuration and a stop button calling onStopAndGenerate directly. The idle branch shows a
 * microphone prompt and a start button whose handler receives the permission launcher, the toggle
 * callback and the shared hasPermission state. isRecording and recordingDuration are copied
 * values, so a new instance is needed to reflect a changed state or a ticking timer.
 */
package com.raltero.app.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FiberManualRecord
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Body of the field recording screen: recording status and timer, or the start prompt.
class FieldRecordScreenLambda2(
    private val isRecording: Boolean,
    private val recordingDuration: Long,
    private val onStopAndGenerate: () -> Unit,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val onToggleRecording: () -> Unit,
    private val hasPermission: MutableState<Boolean>
) : @Composable (PaddingValues) -> Unit {
    /**
     * fillMaxSize comes first, then the caller's padding, then a fixed 16 dp, so the two paddings
     * add up: a 64 dp top value puts the card 80 dp below the slot's edge.
     */
    @Composable
    override fun invoke(padding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The card's content is FieldRecordLambda3, drawn above both branches on the
            // primaryContainer color, with a 32 dp gap below it.
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
                content = FieldRecordLambda3
            )
            Spacer(modifier = Modifier.height(32.dp))
            // Exactly one branch renders; each puts its 120 dp button between a 32 dp and a 16 dp
            // spacer and ends with a small hint faded to 50 percent.
            if (isRecording) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // No content description here; screen readers get the status from the red text
                    // beside it.
                    Icon(
                        Icons.Filled.FiberManualRecord,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color.Red
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        "录音中",
                        color = Color.Red,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // The timer below treats recordingDuration as whole seconds: 125 gives 125 / 60 =
                // 2 and 125 % 60 = 5, shown as 02:05. Minutes are not wrapped into hours, so 3600
                // shows 60:00 and 6000 or more widens past two digits.
                Spacer(modifier = Modifier.height(8.dp))
                // Elapsed time as mm:ss
                Text(
                    String.format("%02d:%02d", recordingDuration / 60, recordingDuration % 60),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.displayLarge
                )
                Spacer(modifier = Modifier.height(32.dp))
                // A 60 dp corner radius on a 120 dp square makes the button a circle; the click
                // calls onStopAndGenerate directly, with no confirmation step in between.
                Button(
                    onClick = onStopAndGenerate,
                    modifier = Modifier.size(120.dp),
                    shape = RoundedCornerShape(60.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Red)
                ) {
                    Text("结束")
                }
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    "录音结束后将自动生成实战报告",
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    style = MaterialTheme.typography.bodySmall
                )
            } else {
                // Idle state: a large decorative mic icon at 30 percent primary alpha, with no
                // content description.
                Icon(
                    Icons.Filled.Mic,
                    contentDescription = null,
                    modifier = Modifier.size(80.dp),
                    tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    "准备好后点击开始录音",
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(32.dp))
                // A new handler object is built on every composition of this branch; hasPermission
                // is passed as the MutableState itself rather than its current value, so the
                // handler can read and write the same state the caller holds.
                Button(
                    onClick = FieldRecordScreenLambda2_1_2(permissionLauncher, onToggleRecording, hasPermission),
                    modifier = Modifier.size(120.dp),
                    shape = RoundedCornerShape(60.dp)
                ) {
                    Text("开始")
                }
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    "录音过程中可正常使用手机",
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
