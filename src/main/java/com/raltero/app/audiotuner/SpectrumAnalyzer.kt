package com.raltero.app.audiotuner

/** The frequency bands that the spectrum analysis measures. */
object SpectrumAnalyzer {
    /**
     * The ranges tile 20 to 16000 Hz with no gap: each band's hiHz equals the next band's loHz. For
     * example, BASS runs from 60 to 250 Hz, 190 Hz wide.
     *
     * The parameters come in the order label, short label, then the two limits.
     */
    enum class Band(val label: String, val short: String, val loHz: Int, val hiHz: Int) {
        SUB("\u8d85\u4f4e\u9891", "Sub", 20, 60),
        BASS("\u4f4e\u9891", "Bass", 60, 250),
        LOW_MID("\u4e2d\u4f4e\u9891", "LoMid", 250, 500),
        MID("\u4e2d\u9891", "Mid", 500, 2000),
        UPPER_MID("\u4e2d\u9ad8\u9891", "HiMid", 2000, 4000),
        PRESENCE("\u4e34\u573a\u611f", "Pres", 4000, 6000),
        AIR("\u7a7a\u6c14\u611f", "Air", 6000, 16000);
    }
}
