package com.raltero.app.viewmodel

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Run by onCleared while recording; viewModelScope is already cancelled then, so this has its own IO scope. */
internal fun SessionViewModel.markPendingReviewOnCleared() {
        val sid = uiState.value.sessionId
        CoroutineScope(Dispatchers.IO).launch {
            val s = database.sessionDao().getSession(sid)
            // Only active sessions move to pending_review. Sessions with any other status keep it.
            if (s != null && s.status == "active") {
                database.sessionDao().updateStatus(sid, "pending_review")
                Log.i("SessionViewModel", "Session $sid status -> pending_review (ViewModel cleared, recording stopped)")
            }
        }
    }
