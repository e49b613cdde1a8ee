/*
 * Applies a gear recognition reply to the form states. An error only sets the message. A result
 * overwrites brand, model and lens, derives focal length and aperture from the lens text, and
 * clears the error. When both arguments are null, nothing changes.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.GearRecognition

internal class DslrTabGearResultHandler(
    private val gearRecogError: MutableState<String?>,
    private val brand: MutableState<String>,
    private val model: MutableState<String>,
    private val lensModel: MutableState<String>,
    private val focal: MutableState<String>,
    private val aperture: MutableState<String>,
    private val saveAsNew: MutableState<Boolean>
) : Function2<GearRecognition?, String?, kotlin.Unit> {
    override fun invoke(result: GearRecognition?, error: String?) {
        if (error != null) {
            gearRecogError.value = error
        } else if (result != null) {
            brand.value = result.brand
            model.value = result.model
            lensModel.value = result.lens
            // Auto-parse focal length and aperture from lens field
            val lens = result.lens
            // A zoom range such as "24 - 70mm" or "24~70 mm" becomes "24-70".
            val focalMatch = Regex("(\\d+)\\s*[-~]\\s*(\\d+)\\s*mm").find(lens)
            if (focalMatch != null) {
                focal.value = "${focalMatch.groupValues[1]}-${focalMatch.groupValues[2]}"
            } else {
                // Prime fallback: "50mm" gives "50"; with no match, focal keeps its earlier value.
                val singleMatch = Regex("(\\d+)\\s*mm").find(lens)
                if (singleMatch != null) {
                    focal.value = singleMatch.groupValues[1]
                }
            }
            // Case-sensitive: "f/2.8" gives "2.8", while "F2.8" leaves aperture unchanged.
            val apertureMatch = Regex("f/(\\d+(?:\\.\\d+)?)").find(lens)
            if (apertureMatch != null) {
                aperture.value = apertureMatch.groupValues[1]
            }
            gearRecogError.value = null
            saveAsNew.value = true
        }
    }
}
