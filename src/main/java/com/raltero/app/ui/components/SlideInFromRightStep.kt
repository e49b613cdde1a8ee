/*
 * Returns the index unchanged, so each index gets its own step.
 */
package com.raltero.app.ui.components

object SlideInFromRightStep : (Int) -> Int {
    override fun invoke(index: Int): Int = index
}
