/*
 * Holds the AI memory screen's state in a StateFlow and runs all store work in IO-dispatcher
 * coroutines. Changing the search query or category first writes that field into the state, then
 * triggers a reload through loadMemories. Adding and deleting each launch their own coroutine that
 * changes the store and then reloads.
 */
package com.raltero.app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AiMemoryViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Internal, so other code in the module can write to it; observers read the same values
     * through the read-only state below.
     */
    internal val mutableState = MutableStateFlow(MemoryUiState(false, emptyList(), "", null, false))
    val state: StateFlow<MemoryUiState> = mutableState.asStateFlow()

    fun loadMemories() {
        // The loading flag is set on the calling thread before the IO work starts; nothing in this
        // class clears it.
        mutableState.value = mutableState.value.copy(loading = true)
        viewModelScope.launch(Dispatchers.IO) { loadMemoriesFromStore() }
    }

    /** 搜索词变化后按新词重新加载 */
    fun setSearchQuery(query: String) {
        mutableState.value = mutableState.value.copy(searchQuery = query)
        loadMemories()
    }

    /** 分类筛选，null 为全部 */
    fun setFilterCategory(category: String?) {
        mutableState.value = mutableState.value.copy(filterCategory = category)
        loadMemories()
    }

    fun addMemory(priority: Int, category: String, topic: String, content: String) {
        // priority is the first parameter here but is passed as the last argument to
        // addMemoryAndReload.
        viewModelScope.launch(Dispatchers.IO) { addMemoryAndReload(category, topic, content, priority) }
    }

    fun deleteMemory(id: String) {
        viewModelScope.launch(Dispatchers.IO) { deleteMemoryAndReload(id) }
    }
}
