/*
 * Forwards upload fractions as segment progress with a whole-percent message.
 */
package com.raltero.app.engine

internal class UploadRespProgress(
    private val onProgress: (Int, Int, Float, String) -> Unit,
    private val segNo: Int,
    private val totalSegs: Int
) : (Float) -> Unit {
    override fun invoke(fraction: Float) {
        // For example 0.456 becomes 45.6 and prints as 46.
        val pct = "%.0f".format(fraction * 100)
        onProgress(segNo, totalSegs, fraction, "正在上传第 $segNo/$totalSegs 段... $pct%")
    }
}
