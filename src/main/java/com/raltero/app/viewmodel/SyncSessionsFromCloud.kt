/*
 * Returns at once; the sync runs in viewModelScope, so clearing the view model cancels it.
 */
package com.raltero.app.viewmodel

import androidx.lifecycle.viewModelScope
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 取当前用户 id；非空时在 IO 线程上从云端同步该用户的会话。
 */
internal fun syncSessionsFromCloud(model: HomeViewModel) {
    // Same id lookup as refreshHomeStats: a null id falls back, and a blank one skips the sync.
    val perUserUid = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
    if (perUserUid.isBlank()) return
    model.viewModelScope.launch(Dispatchers.IO) {
        model.runCloudSessionSync(perUserUid)
    }
}
