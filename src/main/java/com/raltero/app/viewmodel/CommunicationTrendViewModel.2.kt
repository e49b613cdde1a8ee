package com.raltero.app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.RalteRoApp
import com.raltero.app.data.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** 沟通轨迹 ViewModel — 负责生成趋势数据与洞察文案，绝不直接操作 UI。 */
class CommunicationTrendViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Throws ClassCastException unless the Application is RalteRoApp.
     */
    private val db: AppDatabase = (app as RalteRoApp).database

    private val _state = MutableStateFlow(TrendUiState(false, emptyList(), 0, 0L, 0, 0.0, 0, "", false, null, 30))
    val state: StateFlow<TrendUiState> = _state.asStateFlow()

    private val tag = "CommTrendVM"

    // ── 1. 加载趋势数据 ──

    fun loadTrend(rangeDays: Int) {
        // Set synchronously before the IO work, so the loading flag and new range show at once and
        // any old error is cleared.
        _state.value = _state.value.copy(isLoading = true, errorMessage = null, rangeDays = rangeDays)
        viewModelScope.launch(Dispatchers.IO) {
            fetchTrend(rangeDays)
        }
    }

    // ── 2. 按需生成 AI 洞察 ──

    fun generateAiInsight() {
        // The insight is built from this snapshot, even if a later load replaces the state.
        val s = _state.value
        // With no trends there is nothing to analyse, and the loading flag is never set.
        if (s.dailyTrends.isEmpty()) return
        _state.value = s.copy(isInsightLoading = true)
        viewModelScope.launch(Dispatchers.IO) {
            fetchAiInsight(s)
        }
    }
}
