/*
 * Unlocked share of the total, e.g. 3 of 4 gives 0.75f; a zero total gives 0f.
 */
package com.raltero.app.ui

class UnlockProgress(
    private val totalCount: Int,
    private val unlockedCount: Int,
) : Function0<Float> {
    override fun invoke(): Float = if (totalCount > 0) unlockedCount.toFloat() / totalCount else 0f
}
