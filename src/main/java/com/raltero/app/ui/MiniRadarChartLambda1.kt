/*
 * Holds the arguments of a MiniRadarChart call and replays them as a RadarChart call. The untyped
 * invoke casts its two arguments to Composer and Int and forwards them to the typed invoke. The
 * typed invoke ignores the Int and resolves defaults from defaultBits.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/** Applies MiniRadarChart's defaults and draws a RadarChart without scores. */
internal class MiniRadarChartLambda1(private val dimensions: List<RadarDimension>, private val maxScore: Double, private val modifier: Modifier, private val changed: Int, private val defaultBits: Int) : Lambda<Any>(2), Function2<Any?, Any?, Any> { override fun invoke(p1: Any?, p2: Any?): Any { invoke(p1 as Composer, (p2 as Number).toInt()); return Unit }
    fun invoke(composer: Composer, i: Int) {
        // Bit 0 is set on the captured flags before they are masked into RadarChart's own changed
        // value.
        val changedFlags = changed or 1
        // Bit 2 of defaultBits selects the 10.0 fallback and bit 4 selects a bare Modifier; for
        // example, defaultBits = 6 yields score 10.0 but keeps the captured modifier.
        val score = if ((defaultBits and 2) != 0) 10.0 else maxScore
        val chartModifier = if ((defaultBits and 4) != 0) Modifier else modifier
// All colors go in as 0L, and defaultBits 248 sets bits 3 through 7. Only bits 0x70 and 0x380 of
// changedFlags are kept and combined with the constant 0x6000008.
RadarChart(
            dimensions =dimensions,
            maxScore =score,
            modifier =chartModifier,
            fillColor = 0L,
            strokeColor = 0L,
            gridColor = 0L,
            labelColor = 0L,
            scoreColor = 0L,
            showScores =false,
            composer =composer,
            changed = changedFlags and 0x70 or 0x6000008 or (changedFlags and 0x380),
            defaultBits = 248,
        )
    }
}
