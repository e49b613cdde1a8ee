/*
 * Negates the index, so index 3 gives -3 and 0 stays 0.
 */
package com.raltero.app.ui.components

object SlideOutToLeftStep : (Int) -> Int {
    override fun invoke(index: Int): Int = -index
}
