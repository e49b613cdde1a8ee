package com.raltero.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UsageBillViewModel : ViewModel() {

    private val _usage = MutableStateFlow<UsageBadgeState>(UsageBadgeState.Loading)
    val usage: StateFlow<UsageBadgeState> = _usage.asStateFlow()

    private val _period = MutableStateFlow("")
    val period: StateFlow<String> = _period.asStateFlow()

    /**
     * Loading starts as soon as the view model is created, so usage shows Loading until the
     * request finishes.
     */
    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            loadUsageBillRequest(this@UsageBillViewModel, "")
        }
    }
}
