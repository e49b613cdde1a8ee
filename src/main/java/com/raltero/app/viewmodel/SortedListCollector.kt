package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class SortedListCollector(private val downstream: FlowCollector<List<TodoStatus>>) : FlowCollector<List<TodoStatus>> {
    override suspend fun emit(value: List<TodoStatus>) {
        // 未完成的排前面，已完成的排后面；同组内按创建时间倒序
        val all = value.sortedWith(Comparator { a, b ->
            if (a.isCompleted != b.isCompleted) a.isCompleted.compareTo(b.isCompleted)
            else b.createdAt.compareTo(a.createdAt)
        })
        downstream.emit(all)
    }
}
