/*
 * Maps an index to index / 4 with integer division: 4–7 give 1.
 */
package com.raltero.app.ui.components

object SlideOutToBottomStep : (Int) -> Int {
    override fun invoke(index: Int): Int = index / 4
}
