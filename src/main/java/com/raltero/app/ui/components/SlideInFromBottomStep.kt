/*
 * Maps an index to index / 4, so 0–3 give 0 and 9 gives 2.
 */
package com.raltero.app.ui.components

object SlideInFromBottomStep : (Int) -> Int {
    override fun invoke(index: Int): Int = index / 4
}
