/*
 * Maps an index to index / 8, so 0–7 give 0 and 17 gives 2.
 */
package com.raltero.app.ui.components

object ListItemEnterStep : (Int) -> Int {
    override fun invoke(index: Int): Int = index / 8
}
