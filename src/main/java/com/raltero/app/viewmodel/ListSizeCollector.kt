/*
 * Forwards each list's size to the downstream collector, turning lists into counts.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class ListSizeCollector(private val downstream: FlowCollector<Int>) : FlowCollector<List<*>> {

        override suspend fun emit(value: List<*>) {
            downstream.emit(value.size)
        }
    }
