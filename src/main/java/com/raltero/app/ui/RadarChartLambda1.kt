/*
 * Captures every RadarChart argument together with changed and defaultBits. The untyped invoke
 * casts its arguments to Composer and Int and calls the typed invoke. The typed invoke ignores the
 * Int and repeats the call with a new Composer.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/** Re-invokes RadarChart with the same arguments on recomposition. */
internal class RadarChartLambda1(private val dimensions: List<RadarDimension>, private val maxScore: Double, private val modifier: Modifier, private val fillColor: Long, private val strokeColor: Long, private val gridColor: Long, private val labelColor: Long, private val scoreColor: Long, private val showScores: Boolean, private val changed: Int, private val defaultBits: Int) : Lambda<Any>(2), Function2<Any?, Any?, Any> { override fun invoke(p1: Any?, p2: Any?): Any { invoke(p1 as Composer, (p2 as Number).toInt()); return Unit }
    fun invoke(composer: Composer, i: Int) {
// All captured values pass through unchanged except changed, which gets bit 0 set. Because
// defaultBits is forwarded as is, RadarChart reapplies the same defaults.
RadarChart(
            dimensions =dimensions,
            maxScore =maxScore,
            modifier =modifier,
            fillColor =fillColor,
            strokeColor =strokeColor,
            gridColor =gridColor,
            labelColor =labelColor,
            scoreColor =scoreColor,
            showScores =showScores,
            composer =composer,
            changed = changed or 1,
            defaultBits = defaultBits,
        )
    }
}
