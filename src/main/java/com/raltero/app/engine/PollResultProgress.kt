/*
 * Wraps segment progress as a phase-message callback, always reporting fraction 1 with a
 * segment-number prefix.
 */
package com.raltero.app.engine

internal class PollResultProgress(
    private val onProgress: (Int, Int, Float, String) -> Unit,
    private val segNo: Int,
    private val totalSegs: Int
) : (String) -> Unit {
    override fun invoke(phaseMsg: String) {
        onProgress(segNo, totalSegs, 1f, "第 $segNo/$totalSegs 段 $phaseMsg")
    }
}
