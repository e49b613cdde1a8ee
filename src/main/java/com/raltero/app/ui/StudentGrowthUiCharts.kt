package com.raltero.app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.raltero.app.data.StudentGrowthDimension
import com.raltero.app.data.StudentGrowthLog
import org.json.JSONArray

// Left out of the build (README, "Left out"): the evidence card and radar chart of the growth
// profile, moved unchanged from StudentGrowthUi.kt. Their bodies (EvidenceCardContent,
// radarChartDraw) are the compiled form of the screen and have no source.

@Composable
fun EvidenceCard(
    dimension: StudentGrowthDimension,
    logs: List<StudentGrowthLog>,
    plans: List<StudentGrowthLog>,
) {
    val expanded = remember { mutableStateOf(false) }
    // Malformed or non-array evidenceIds JSON yields an empty list instead of an exception during
    // composition.
    val evidenceIds = try {
        val arr = JSONArray(dimension.evidenceIds)
        (0 until arr.length()).map { arr.getString(it) }
    } catch (_: Exception) { emptyList() }
    Card(
        modifier = Modifier.fillMaxWidth()
    ) {
        EvidenceCardContent(evidenceIds, dimension, plans, expanded, logs)
    }
}

@Composable
fun RadarChart(values: List<Float>, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) {
    Canvas(modifier = modifier) {
        radarChartDraw(values)
    }
}

