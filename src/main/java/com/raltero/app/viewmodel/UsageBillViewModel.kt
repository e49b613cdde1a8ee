/*
 * Holds a usage load state that starts as Loading.INSTANCE and a period string that starts empty,
 * exposing both as read-only flows. Constructing the view model starts a load with an empty string
 * argument.
 */
package com.raltero.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UsageBillViewModel : ViewModel() {

    internal val mutableUsage = MutableStateFlow<LoadState>(Loading.INSTANCE)
    val usage: StateFlow<LoadState> = mutableUsage.asStateFlow()

    internal val mutablePeriod = MutableStateFlow("")
    val period: StateFlow<String> = mutablePeriod.asStateFlow()

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            // Runs in viewModelScope, so it is cancelled when the view model is cleared.
            load("")
        }
    }
}
