/*
 * Swaps the entry at index with the next one and reports the new order as a comma-joined string.
 */
package com.raltero.app.ui

import kotlin.collections.joinToString
import kotlin.jvm.functions.Function0

private class MoveDownAction(private val index: Int, private val order: List<String>, private val onValueChange: (String) -> Unit) : Function0<Unit> {
    override fun invoke() {
        // The last entry stays put. For [a,b,c] with index 0, the result is "b,a,c".
        if (index < order.size - 1) {
            val newOrder = order.toMutableList().apply { val tmp = this[index]; this[index] = this[index + 1]; this[index + 1] = tmp }
            onValueChange(newOrder.joinToString(","))
        }
    }
}
