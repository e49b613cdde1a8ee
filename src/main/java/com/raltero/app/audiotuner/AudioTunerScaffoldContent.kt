/*
 * Renders the tuner screen body inside the scaffold padding: an error card when needed, a tab row,
 * a horizontal pager and a fixed disclaimer at the bottom. It reads UI values from the state
 * holders given to the constructor. User actions go to the view model, or to the permission
 * launcher when microphone or camera permission is missing. The camera action first stores a new
 * cache file and its content URI in the shared mutable state, so the camera result can be matched
 * to that file afterwards.
 */
package com.raltero.app.audiotuner

import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AudioTunerScaffoldContent(
    private val pagerState: PagerState,
    private val state: State<TunerUiState>,
    private val selectedTab: State<Int>,
    private val scope: CoroutineScope,
    private val micGranted: MutableState<Boolean>,
    private val viewModel: AudioTunerViewModel,
    private val permissionLauncher: ManagedActivityResultLauncher<Array<String>, Boolean>,
    private val context: Context,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val camGranted: MutableState<Boolean>,
    private val tempPhotoFile: MutableState<File?>,
    private val photoUri: MutableState<Uri?>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) { Column(modifier = Modifier.fillMaxSize().padding(padding), horizontalAlignment = Alignment.CenterHorizontally) {
            // The card appears only while the UI state carries a non-null error, so a null error
            // leaves no gap in the column.
            val err = state.value.error; if (err != null) Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)) {
                Text(err, color = MaterialTheme.colorScheme.onErrorContainer, modifier = Modifier.padding(12.dp))
            }
            // The highlight follows selectedTab rather than pagerState, so that state has to track
            // the pager for swipes to move the highlight; taps only scroll the pager.
            TabRow(selectedTabIndex = selectedTab.value) {
                TAB_TITLES.forEachIndexed { i, t ->
                    Tab(selected = selectedTab.value == i, onClick = { scope.launch { pagerState.animateScrollToPage(i) } },
                        text = { Text(t, fontSize = 12.sp) })
                }
            }
            // weight(1f) gives the pager all height left over by the error card, tab row and
            // disclaimer; page 0 calibrates, page 1 analyzes, and any other index shows the advice
            // page.
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth().weight(1f)) { page ->
                when (page) {
                    // Without RECORD_AUDIO the mic sweep tap only requests the permission, so the
                    // user taps again once it is granted. Import reads the current set's AutoEQ
                    // text at tap time and falls back to "[]" when it is blank.
                    0 -> CalibratePage(state = state.value, hasMicPerm = micGranted.value,
                        onStartTtsSweep = { viewModel.startSweepMeasurement() },
                        onStartMicTtsSweep = { if (micGranted.value) viewModel.startMicSweepMeasurement() else permissionLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO)) },
                        onImportJson = { viewModel.importEq(viewModel.state.value.curSet.autoEqJson.ifBlank { "[]" }) })
                    // The room check reads viewModel.state at tap time, not the composed
                    // state.value, so a second tap during a running measurement is ignored. A
                    // missing microphone permission is requested instead of starting.
                    1 -> AnalyzePage(state = state.value, hasMicPerm = micGranted.value,
                        onStartRealtime = { if (micGranted.value) viewModel.startRealtimeAnalysis() else permissionLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO)) },
                        onStopRealtime = { viewModel.stopRealtimeAnalysis() },
                        onStartRoom = { if (micGranted.value) { if (!viewModel.state.value.isMeasuring) viewModel.startRoomMeasurement() } else permissionLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO)) })
                    else -> AdvisePage(state = state.value,
                        onRequestAdvice = { viewModel.requestDirectAdvice() },
                        onPhotoConsole = {
                            if (!camGranted.value) { permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA)); return@AdvisePage }
                            val f = File(context.cacheDir, "tuner_console_${System.currentTimeMillis()}.jpg")
                            tempPhotoFile.value = f
                            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", f)
                            photoUri.value = uri; cameraLauncher.launch(uri)
                        },
                        onClearAdvice = { viewModel.clearAdvice() })
                }
            }
            // The disclaimer sits outside the pager, so it shows on every tab.
            Text("说明：手机麦克风非校准测量设备，以上分析为相对听感参考，不等同于专业声学测量。",
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
            }
        }
}
