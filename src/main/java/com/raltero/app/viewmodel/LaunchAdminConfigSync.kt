/*
 * Starts the feature-flag, ASR, TTS and subscription refreshes concurrently in the caller's scope.
 * Joining the returned Job waits only for the subscription refresh.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.launch

internal fun AuthViewModel.launchAdminConfigSync(scope: kotlinx.coroutines.CoroutineScope): kotlinx.coroutines.Job {
    // 各项后台配置分别在独立协程中并行拉取，返回最后一个任务
    scope.launch {
        refreshFeatureFlags()
    }
    scope.launch {
        refreshAsrConfig()
    }
    scope.launch {
        refreshTtsConfig()
    }
    return scope.launch {
        refreshSubscription()
    }
}
