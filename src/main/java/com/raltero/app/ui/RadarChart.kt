package com.raltero.app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.rememberTextMeasurer

/**
 * 能力雷达图：每个维度一条轴，分数按 maxScore 折算到半径上。网格与数据多边形由 RadarChartCanvasLambda1 画，
 * 维度名（及分数）由 RadarChartLabelLambda2 画在外圈。
 */
@Composable
fun RadarChart(
    dimensions: List<RadarDimension>,
    maxScore: Double = 10.0,
    modifier: Modifier = Modifier,
    fillColor: Color = MaterialTheme.colorScheme.primary.copy(alpha = 0.25f),
    strokeColor: Color = MaterialTheme.colorScheme.primary,
    gridColor: Color = MaterialTheme.colorScheme.outlineVariant,
    labelColor: Color = MaterialTheme.colorScheme.onSurface,
    scoreColor: Color = MaterialTheme.colorScheme.primary,
    showScores: Boolean = true,
) {
    val textMeasurer = rememberTextMeasurer()
    val labelStyle = MaterialTheme.typography.labelSmall
    val scoreStyle = MaterialTheme.typography.labelSmall
    val n = dimensions.size
    Canvas(modifier) {
        RadarChartCanvasLambda1(n, gridColor.value.toLong(), dimensions, maxScore, fillColor.value.toLong(), strokeColor.value.toLong())(this)
        RadarChartLabelLambda2(n, textMeasurer, dimensions, labelStyle, labelColor.value.toLong(), showScores, scoreStyle, scoreColor.value.toLong())(this)
    }
}

/** 以阶段 id → 分数画雷达图，轴名取 STAGE_LABELS。 */
@Composable
fun RadarChart(data: List<Pair<String, Number>>, maxValue: Double = 10.0, modifier: Modifier = Modifier) {
    RadarChart(
        dimensions = data.map { (key, score) -> RadarDimension(key, STAGE_LABELS[key] ?: key, score.toDouble()) },
        maxScore = maxValue,
        modifier = modifier,
    )
}

/** 维度 → 分数表转成 [RadarChart] 的 data；不是数字的值略去。 */
internal fun toRadarData(scores: Map<String, Any>): List<Pair<String, Number>> =
    scores.mapNotNull { (key, value) -> (value as? Number)?.let { key to it } }

/** 学生成长雷达图：每个维度一条轴，轴名取 StudentGrowthAdvisor.dimensionLabels，分数满分 100。 */
@Composable
fun RadarChart(dimensions: List<com.raltero.app.data.StudentGrowthDimension>, modifier: Modifier = Modifier) {
    RadarChart(
        dimensions = dimensions.map {
            RadarDimension(it.dimension, com.raltero.app.engine.innovation.StudentGrowthAdvisor.dimensionLabels[it.dimension] ?: it.dimension, it.score.toDouble())
        },
        maxScore = 100.0,
        modifier = modifier,
    )
}
