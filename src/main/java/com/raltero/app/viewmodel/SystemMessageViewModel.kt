/*
 * Exposes system messages from the app database's DAO as StateFlows shared in viewModelScope, and
 * starts a refresh in an IO coroutine. The cast below requires the Application to be RalteRoApp.
 */
package com.raltero.app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltero.app.RalteRoApp
import com.raltero.app.data.SystemMessage
import com.raltero.app.data.SystemMessageDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SystemMessageViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Requires the Application to be RalteRoApp; otherwise the cast throws ClassCastException.
     */
    val dao: SystemMessageDao = (application as RalteRoApp).database.systemMessageDao()

    /**
     * WhileSubscribed(5000) keeps the DAO flow collected for 5 seconds after the last observer
     * leaves; emptyList is shown until the first emission.
     */
    val allMessages: StateFlow<List<SystemMessage>> = dao.getAllMessages()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val unreadMessages: StateFlow<List<SystemMessage>> = dao.getUnreadMessages()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * This collects getUnreadMessages separately from unreadMessages, so observing both keeps two
     * upstream collections running.
     */
    val unreadCount: StateFlow<Int> = dao.getUnreadMessages()
        .map { it.size }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    fun refresh() {
        // Each call launches its own coroutine; overlapping calls are not serialized.
        viewModelScope.launch(Dispatchers.IO) { refreshSystemMessages() }
    }

}
