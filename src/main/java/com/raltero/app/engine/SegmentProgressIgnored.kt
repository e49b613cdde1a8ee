package com.raltero.app.engine

/** 不需要进度时使用的空回调 */
internal val SegmentProgressIgnored: (Int, Int, Float, String) -> Unit = { _, _, _, _ -> }
