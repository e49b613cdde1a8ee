/*
 * No-op default for the reading callback; every ScoredItem is discarded.
 */
package com.raltero.app.ui.components

import com.raltero.app.camera.ScoredItem

/**
 * 调用方未传 onReading 时使用的默认回调，不做任何处理。
 */
internal object CoachViewfinderReadingIgnored : (ScoredItem) -> Unit {
    override fun invoke(scored: ScoredItem) = Unit
}
