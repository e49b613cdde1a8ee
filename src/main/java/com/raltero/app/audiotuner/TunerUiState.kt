/*
 * Holds the whole tuner screen's state as one immutable value, copied for each change. It starts
 * in the CALIBRATE stage with both levels at -120.0. Nullable results stay null until their step
 * produces them, and error stays null while nothing has failed.
 */
package com.raltero.app.audiotuner

data class TunerUiState(
    val stage: AudioTunerViewModel.Stage = AudioTunerViewModel.Stage.CALIBRATE,
    val calibrating: Boolean = false,
    val countdown: Int = 0,
    val noiseFloorDb: Double? = null,
    val levelDb: Double = -120.0,
    val peakDb: Double = -120.0,
    val clipped: Boolean = false,
    val bands: Map<SpectrumAnalyzer.Band, Double> = emptyMap(),
    val report: TuningReport? = null,
    val analyzing: Boolean = false,
    val advising: Boolean = false,
    val advice: String? = null,
    val adviceFromPhoto: Boolean = false,
    val measuringRoom: Boolean = false,
    val roomCountdown: Int = 0,
    val roomReport: RoomReport? = null,
    val error: String? = null,
)
