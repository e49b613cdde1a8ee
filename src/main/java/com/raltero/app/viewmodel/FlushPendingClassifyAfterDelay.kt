package com.raltero.app.viewmodel

import kotlinx.coroutines.delay

/**
 * 延迟 roleClassifyDelayMs 后 flush 待分类缓冲。
 */
internal suspend fun SessionViewModel.flushPendingClassifyAfterDelay() {
    // Params are looked up on each call, so the delay is current.
    delay(selectEngineParams().roleClassifyDelayMs)
    flushPendingClassify()
}
