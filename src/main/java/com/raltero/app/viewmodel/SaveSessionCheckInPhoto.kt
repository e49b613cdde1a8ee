/*
 * Attaches a check-in photo and the current location to the active session, first in the database
 * row and then in the UI state. It does nothing when there is no session id or no stored row.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

/**
 * 保存签到照片和定位到当前会话。
 */
internal suspend fun SessionViewModel.persistSessionCheckInPhoto(photoPath: String) {
    val sid = uiState.value.sessionId
    if (sid.isEmpty()) return

    val existing = database.sessionDao().getSession(sid) ?: return

    // 在 IO 线程获取定位
    val loc = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        // The location lookup runs on the IO dispatcher so it stays off the caller's thread.
        com.raltero.app.engine.AudioPipeline.getCurrentLocation(getApplication())
    }
    // Without a location the row gets 0.0 coordinates and the "定位失败" text as the address.
    val lat = loc?.latitude ?: 0.0
    val lon = loc?.longitude ?: 0.0
    val addr = loc?.address ?: "定位失败"

    // 保存到数据库（更新现有 session 行）
    val dao = database.sessionDao()
    dao.updateSession(existing.copy(
        latitude = lat,
        longitude = lon,
        locationAddress = addr,
        checkInPhotoPath = photoPath,
        updatedAt = System.currentTimeMillis(),
    ))

    // 更新 UI 状态
    _uiState.update { it.copy(
        checkInPhotoPath = photoPath,
        checkInLocation = addr,
        checkInDone = true,
    ) }

    android.util.Log.i("SessionViewModel",
        "Check-in saved: photo=$photoPath, location=$addr")
}
