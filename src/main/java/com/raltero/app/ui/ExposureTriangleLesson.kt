/*
 * Teaches the exposure triangle with three fixed stop lists and two chip-selected modes. Aperture
 * is always set by hand. In "shutter" mode the ISO is set by hand and the shutter speed is solved
 * from the scene EV. In "iso" mode the shutter speed is set by hand and
 * SceneExposure.isoFromExposure supplies the ISO. The scene EV comes from the view model's
 * finished analysis, or is 12 otherwise. Slider positions are held as indices into the lists, and
 * every value is recomputed on each recomposition.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.camera.SceneExposure
import com.raltero.app.viewmodel.PhotoCoachViewModel
import com.raltero.app.viewmodel.SceneAnalysisState
import com.raltero.app.viewmodel.formatShutter
import kotlin.math.pow

/**
 * Each list has seven stops, which matches the seven positions (0..6, steps = 5) of the sliders
 * below.
 */
private val LESSON_ISO = listOf(100, 200, 400, 800, 1600, 3200, 6400)
private val LESSON_SHUTTER = listOf(1 / 1000f, 1 / 500f, 1 / 250f, 1 / 125f, 1 / 60f, 1 / 30f, 1 / 15f)
private val LESSON_APERTURE = listOf(1.8f, 2.8f, 4f, 5.6f, 8f, 11f, 16f)

/**
 * 曝光三角：光圈与 ISO、快门之一由滑块设定，另一项按场景亮度（单反页分析出的 EV，未分析时 EV 12）自动算出。
 */
@Composable
fun ExposureTriangleLesson(vm: PhotoCoachViewModel) {
    val analysis by vm.analysis.collectAsState()
    // Any analysis state other than Done, and a Done without an exposure, falls back to EV 12.
    val ev = (analysis as? SceneAnalysisState.Done)?.exposure?.sceneEv ?: 12f
    // The defaults are ISO 100 (index 0), 1/125 s (index 3) and f/5.6 (index 3), with the shutter
    // computed automatically.
    val isoIdx = remember { mutableStateOf(0) }
    val shutterIdx = remember { mutableStateOf(3) }
    val apIdx = remember { mutableStateOf(3) }
    val autoParam = remember { mutableStateOf("shutter") }
    val aperture = LESSON_APERTURE[apIdx.value]
    // In "iso" mode the shutter slider feeds isoFromExposure. In "shutter" mode the ISO comes
    // straight from its list.
    val iso = if (autoParam.value == "iso") SceneExposure.isoFromExposure(ev, LESSON_SHUTTER[shutterIdx.value], aperture) else LESSON_ISO[isoIdx.value]
    // EV100 = log2(N²/t) − log2(ISO/100) 反解 t
    val shutter = if (autoParam.value == "shutter") SceneExposure.nearestShutterSpeed(aperture * aperture * 100f / (iso * 2f.pow(ev))) else LESSON_SHUTTER[shutterIdx.value]
    Spacer(Modifier.height(12.dp))
    Text("曝光三角（场景 EV ${"%.1f".format(ev)}）", fontWeight = FontWeight.Bold)
    Row {
        FilterChip(selected = autoParam.value == "shutter", onClick = ExposureTriangleAutoShutterSelect(autoParam), label = { Text("快门自动", fontSize = 12.sp) })
        Spacer(Modifier.width(8.dp))
        FilterChip(selected = autoParam.value == "iso", onClick = ExposureTriangleAutoIsoSelect(autoParam), label = { Text("ISO 自动", fontSize = 12.sp) })
    }
    Text("光圈 f/$aperture", fontSize = 12.sp)
    Slider(value = apIdx.value.toFloat(), onValueChange = ExposureTriangleApertureSlider(apIdx), valueRange = 0f..6f, steps = 5)
    // Only the parameter the user controls gets a slider; the automatic one appears only in the
    // result line.
    if (autoParam.value == "shutter") {
        Text("ISO $iso", fontSize = 12.sp)
        Slider(value = isoIdx.value.toFloat(), onValueChange = ExposureTriangleIsoSlider(isoIdx), valueRange = 0f..6f, steps = 5)
    } else {
        Text("快门 ${formatShutter(shutter)}", fontSize = 12.sp)
        Slider(value = shutterIdx.value.toFloat(), onValueChange = ExposureTriangleShutterSlider(shutterIdx), valueRange = 0f..6f, steps = 5)
    }
    // All three values are shown together, whichever of them was computed.
    Text("结果：ISO $iso · f/$aperture · ${formatShutter(shutter)}", fontSize = 13.sp)
}
