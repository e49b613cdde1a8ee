/*
 * Swaps the entry at index with the previous one and reports the new order joined with commas.
 */
package com.raltero.app.ui

import kotlin.collections.joinToString
import kotlin.jvm.functions.Function0

private class MoveUpAction(private val index: Int, private val order: List<String>, private val onValueChange: (String) -> Unit) : Function0<Unit> {
    override fun invoke() {
        // Index 0 does nothing. For [a,b,c] with index 2, the result is "a,c,b".
        if (index > 0) {
            val newOrder = order.toMutableList().apply { val tmp = this[index]; this[index] = this[index - 1]; this[index - 1] = tmp }
            onValueChange(newOrder.joinToString(","))
        }
    }
}
