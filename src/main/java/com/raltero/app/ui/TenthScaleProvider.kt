/*
 * Returns s divided by ten as a Float, so 7 gives 0.7.
 */
package com.raltero.app.ui

open class TenthScaleProvider(private val s: Int) : ()-> Float{
    override fun invoke(): Float {
        return (s) / 10f
    }
}
