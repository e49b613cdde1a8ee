/*
 * Function that looks up a band's deviation in the given map, returning 0.0 for bands not present.
 */
package com.raltero.app.audiotuner

private class TuningAdvisorAnalyzeDev1(private val deviations: Map<SpectrumAnalyzer.Band, Double>) : Function1<SpectrumAnalyzer.Band, Double> {
    override operator fun invoke(b: SpectrumAnalyzer.Band): Double = (deviations)[b] ?: 0.0
}
