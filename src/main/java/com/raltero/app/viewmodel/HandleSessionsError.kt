/*
 * Parameters mirror a Flow catch block's collector receiver and thrown error, so it can serve as
 * that handler.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.Session
import kotlinx.coroutines.flow.FlowCollector

// sessions 流上游出错时记录日志，并降级为发出空列表。
internal suspend fun handleSessionsError(it: FlowCollector<List<Session>>, e: Throwable) {
    android.util.Log.e("HomeVM", "sessions flow crashed: ${e.message}")
    it.emit(emptyList())
}
