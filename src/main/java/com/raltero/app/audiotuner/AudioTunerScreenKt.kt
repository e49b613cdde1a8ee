/*
 * Builds the three-step tuner screen in Compose. It collects the view model's state, drives a
 * pager from that state's stage, and sends each page's buttons back to view-model calls.
 * Microphone permission is checked on first composition and requested if missing; once it is
 * granted, calibration starts automatically, guarded by a remembered flag. Camera capture goes
 * through a permission launcher and a preview-picture launcher, and a captured bitmap is
 * JPEG-compressed, Base64-encoded and passed to the view model. Each page only reads the shared
 * state, and the spectrum bars turn band levels into bar heights and colours.
 */
package com.raltero.app.audiotuner

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.background
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltero.app.ui.AdaptiveScaffold
import kotlinx.coroutines.launch

/**
 * Order must match the pager's pages: index 0 is calibration, 1 is analysis, and the pager's else
 * branch draws advice. Each tab shows as "index+1. title", for example "2. 频谱分析".
 */
internal val tabTitles = listOf("试听校对", "频谱分析", "调音建议")

/**
 * 智能调音台页面。
 *
 * 三个步骤：
 *   1) 试听校对
 *   2) 频谱分析
 *   3) 调音建议
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AudioTunerScreen(
    onBack: () -> Unit,
    viewModel: AudioTunerViewModel = viewModel(),
) {
    val context = LocalContext.current
    // Every page reads this one collected snapshot, so any new state from the view model
    // recomposes the whole screen.
    val state by viewModel.state.collectAsState()
    val scope = androidx.compose.runtime.rememberCoroutineScope()

    // The first page comes from the stage ordinal, so the stage enum's order must line up with the
    // page order above.
    val pagerState = rememberPagerState(initialPage = state.stage.ordinal, pageCount = AudioTunerPageCount)
    // Because the tab row reads the pager's current page, a swipe also moves the tab highlight.
    val selectedTab by remember { derivedStateOf { pagerState.currentPage } }

    // 阶段推进时，分页自动跳到对应页。
    androidx.compose.runtime.LaunchedEffect(state.stage) {
        val target = state.stage.ordinal
        // The effect restarts only when the stage changes. Manual swipes or tab taps do not change
        // the stage, so the pager may stay on another page until the next stage change pulls it
        // back.
        if (pagerState.currentPage != target) pagerState.animateScrollToPage(target)
    }

    // This starts false even if the permission is already held; the Unit-keyed effect below sets
    // it on first composition.
    var hasRecordPermission by remember { mutableStateOf(false) }
    // This flag limits the automatic startCalibration to once. A denial resets it, so a later
    // grant from the page's request button starts calibration again.
    var hasAutoStarted by remember { mutableStateOf(false) }
    var pendingCameraToken by remember { mutableStateOf<Boolean?>(null) }
    var cameraLaunchToken by remember { mutableStateOf<Boolean?>(null) }

    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted ->
        hasRecordPermission = granted
        if (!granted) {
            hasAutoStarted = false
            Toast.makeText(context, "未授予录音权限，无法开始测试", Toast.LENGTH_LONG).show()
        }
    }

    androidx.compose.runtime.LaunchedEffect(Unit) {
        // Because the effect is keyed on Unit, this check runs only on first composition; later
        // changes arrive through the launcher callback.
        val alreadyGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO,
        ) == PackageManager.PERMISSION_GRANTED
        if (alreadyGranted) {
            hasRecordPermission = true
        } else if (!hasAutoStarted) {
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicturePreview(),
    ) { bitmap: Bitmap? ->
        if (bitmap != null) {
            // The bitmap is compressed at quality 80 into memory, and NO_WRAP keeps the Base64
            // text on a single line with no line breaks.
            viewModel.analyzeConsolePhoto(
                java.io.ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                    .let { android.util.Base64.encodeToString(it.toByteArray(), android.util.Base64.NO_WRAP) }
            )
        } else {
            // A null bitmap means no picture was returned, so both capture markers are cleared.
            pendingCameraToken = null
            cameraLaunchToken = null
        }
    }

    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted ->
        if (granted) {
            // TakePicturePreview takes no input, so null is passed, and the camera opens right
            // after the grant.
            cameraLauncher.launch(null)
        } else {
            pendingCameraToken = null
            cameraLaunchToken = null
            Toast.makeText(context, "未授予相机权限，无法拍摄调音台", Toast.LENGTH_LONG).show()
        }
    }

    // This is shared by the calibration page's capture button and the advice page's photo button;
    // both pass true.
    fun launchCameraForAutoSelection(autoMatch: Boolean) {
        pendingCameraToken = autoMatch
        // The launch marker is set only for autoMatch; false leaves it null.
        cameraLaunchToken = if (autoMatch) true else null

        val hasCameraPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA,
        ) == PackageManager.PERMISSION_GRANTED

        // Launches at once when camera permission is already held; otherwise asks for it first.
        if (hasCameraPermission) {
            cameraLauncher.launch(null)
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    AdaptiveScaffold(
        topBar = {
            TopAppBar(
                title = { Text("智能调音台") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = "返回")
                    }
                },
            )
        },
    ) { _, paddingValues ->
        // 获得录音权限后自动开始校对，只触发一次。
        LaunchedEffect(hasRecordPermission) {
            // Keyed on the permission flag, this runs after a grant, and the hasAutoStarted check
            // stops later recompositions from starting calibration again.
            if (hasRecordPermission && !hasAutoStarted) {
                hasAutoStarted = true
                viewModel.startCalibration()
            }
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // The error card appears above the tabs only while state.error is non-null; the local
            // val lets the smart cast reach Text.
            val err = state.error; if (err != null) Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)) {
                Text(err, color = MaterialTheme.colorScheme.onErrorContainer, modifier = Modifier.padding(12.dp))
            }
            TabRow(selectedTabIndex = selectedTab) {
                tabTitles.forEachIndexed { index, title ->
                    Tab(
                        selected = selectedTab == index,
                        onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                        text = { Text("${index + 1}. $title") },
                    )
                }
            }
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
            ) { page ->
                when (page) {
                    0 -> CalibratePage(
                        state = state,
                        hasPermission = hasRecordPermission,
                        onRequestPermission = { permissionLauncher.launch(Manifest.permission.RECORD_AUDIO) },
                        onPlayTone = AudioTunerScreenPlayTone(viewModel),
                        onStartCalibration = { viewModel.startCalibration() },
                        onCaptureTuningPanel = { launchCameraForAutoSelection(true) },
                        onSkipCapture = { viewModel.skipCalibration() },
                    )
                    1 -> AnalyzePage(
                        state = state,
                        hasPermission = hasRecordPermission,
                        onConfirmHomeOrder = { viewModel.startAnalysis() },
                        onIdentifyCab = { viewModel.stopAnalysis() },
                        onMeasureRoom = { viewModel.startRoomMeasurement() },
                        onPlayTone = AudioTunerScreenPlayTone(viewModel),
                    )
                    else -> AdvisePage(
                        state = state,
                        onDirectAdvice = { viewModel.requestDirectAdvice() },
                        onPhotoAdvice = { launchCameraForAutoSelection(true) },
                        onClear = { viewModel.clearAdvice() },
                    )
                }
            }
            // The disclaimer is shown under every page, whatever the stage.
            Text("说明：手机麦克风非校准测量设备，以上分析为相对听感参考，不等同于专业声学测量。",
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
        }
    }
}

@Composable
private fun CalibratePage(
    state: TunerUiState,
    hasPermission: Boolean,
    onRequestPermission: () -> Unit,
    onPlayTone: () -> Unit,
    onStartCalibration: () -> Unit,
    onCaptureTuningPanel: () -> Unit,
    onSkipCapture: () -> Unit,
) {
    // Every page scrolls vertically with its own remembered scroll state.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        SectionCard(
            title = "第一步 · 试听校对",
            subtitle = "确认手机能正常收音，并记录环境噪声基线",
        ) {
            // Without the microphone the start button asks for it; the body's own hint says so.
            CalibratePageContent(hasPermission, onSkipCapture, onPlayTone,
                if (hasPermission) onStartCalibration else onRequestPermission, state).invoke()
            // The capture button is shown whether or not the microphone permission is held.
            Button(onClick = onCaptureTuningPanel) { Text("拍摄调音台") }
        }
    }
}

@Composable
fun AnalyzePage(
    state: TunerUiState,
    hasPermission: Boolean,
    onConfirmHomeOrder: () -> Unit,
    onIdentifyCab: () -> Unit,
    onMeasureRoom: () -> Unit,
    onPlayTone: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        SectionCard(
            title = "第二步 · 频谱分析",
            subtitle = "播放音乐或演唱，实时看频段与诊断",
        ) {
            // Without the microphone, a text hint replaces the bars, but the three buttons below
            // stay available.
            if (!hasPermission) {
                Text("需要录音权限", style = MaterialTheme.typography.bodySmall)
            } else {
                // Before any report exists, deviations is null, so every bar uses the primary
                // colour.
                SpectrumBars(state.bands, state.report?.deviations)
            }
            Button(onClick = onConfirmHomeOrder) { AudioTunerLambda5(this) }
            TextButton(onClick = onIdentifyCab) { AudioTunerLambda6(this) }
            OutlinedButton(onClick = onPlayTone) { AudioTunerLambda3(this) }
        }
        RoomSection(state = state, onMeasure = onMeasureRoom)
    }
}

@Composable
internal fun AdvisePage(
    state: TunerUiState,
    onDirectAdvice: () -> Unit,
    onPhotoAdvice: () -> Unit,
    onClear: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        SectionCard(
            title = "第三步 · 调音建议",
            subtitle = "直接给建议，或拍调音台给针对性指导",
        ) {
            // Unlike the analysis page, this draws the bars without a permission check, using
            // whatever levels the state holds.
            SpectrumBars(state.bands, state.report?.deviations)
            AdvisePageContent(state, onDirectAdvice, onPhotoAdvice, onClear)
        }
    }
}

// ──────────────────────────────────────────────────────────────────────────
// 卡片壳
// ──────────────────────────────────────────────────────────────────────────

// SectionCard: one body, in SectionCardContent.kt.

/**
 * 各频段柱状图：电平 -70..0 dB 映射为柱高；偏高染 error 色，偏低染 tertiary 色。
 */
@Composable
private fun SpectrumBars(
    levels: Map<SpectrumAnalyzer.Band, Double>,
    deviations: Map<SpectrumAnalyzer.Band, Double>?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(150.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Bands are drawn left to right in enum order. A band missing from levels is treated as
        // -70 dB.
        SpectrumAnalyzer.Band.values().forEach { band ->
            val level = levels[band] ?: -70.0
            // For example, -35 dB gives (35/70) = 0.5, which is a 55 dp bar. Both -70 and -80 fall
            // to the 0.03 floor, about 3.3 dp, so a bar never vanishes, and anything at or above 0
            // dB is capped at 1.0.
            val ratio = ((level + 70.0) / 70.0).coerceIn(0.03, 1.0)
            val deviation = deviations?.get(band) ?: 0.0
            // The thresholds differ on each side: above +5 uses the error colour, below -6 uses
            // tertiary, and exactly 5 or -6 stays primary.
            val color = when {
                deviation > 5.0 -> MaterialTheme.colorScheme.error
                deviation < -6.0 -> MaterialTheme.colorScheme.tertiary
                else -> MaterialTheme.colorScheme.primary
            }
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Bottom,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height((110 * ratio).dp)
                        .clip(RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
                        .background(color),
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(band.short, color = color, fontSize = 10.sp)
                Text(
                    level.toInt().toString(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 9.sp,
                )
            }
        }
    }
}
