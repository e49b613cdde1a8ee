package com.raltero.app.audiotuner

/** HorizontalPager 页数：() -> Int */
internal object AudioTunerPageCount : () -> Int { override operator fun invoke(): Int = tabTitles.size }
