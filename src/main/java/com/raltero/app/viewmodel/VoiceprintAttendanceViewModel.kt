/*
 * Keeps the voiceprint attendance screen's state in a StateFlow and starts IO coroutines that
 * fetch records for today or for recent days. Both loaders set loading and clear any error on the
 * calling thread before the fetch is launched.
 */
package com.raltero.app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VoiceprintAttendanceViewModel(app: Application) : AndroidViewModel(app) {

    internal val TAG = "AttendanceVM"
    internal val mutableState = MutableStateFlow(AttendanceUiState(false, emptyList(), emptyList(), "", 0L, 0, null))
    val state: StateFlow<AttendanceUiState> = mutableState.asStateFlow()

    /**
     * SimpleDateFormat is not thread-safe; here it is only used on the caller's thread in
     * loadToday.
     */
    internal val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    fun loadToday() {
        val today = dateFormat.format(Date())
        // selectedDate is set to today's yyyy-MM-dd string before the fetch, and the same string
        // is passed to fetchByDate.
        mutableState.value = mutableState.value.copy(loading = true, selectedDate = today, error = null)
        viewModelScope.launch(Dispatchers.IO) { fetchByDate(today) }
    }

    fun loadRecentDays(days: Int) {
        // Unlike loadToday, this leaves selectedDate unchanged.
        mutableState.value = mutableState.value.copy(loading = true, error = null)
        viewModelScope.launch(Dispatchers.IO) { fetchRecentDays(days) }
    }
}
