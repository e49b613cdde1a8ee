package com.raltero.app.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private fun SessionViewModel.onCleared() {
        val sid = uiState.value.sessionId
        viewModelScope.launch {
            val s = database.sessionDao().getSession(sid)
            // Only active sessions move to pending_review. Sessions with any other status keep it.
            if (s != null && s.status == "active") {
                database.sessionDao().updateStatus(sid, "pending_review")
                Log.i("SessionViewModel", "Session $sid status -> pending_review (ViewModel cleared, recording stopped)")
            }
        }
    }
