/*
 * Text change handler that keeps at most four digits in sizeInput and passes their value to
 * setMinSizeMB.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.KnowledgeScanViewModel

internal class SizeInputChangeLambda(
    private val viewModel: KnowledgeScanViewModel,
    private val sizeInput: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        // Keep at most four digits of the typed text
        sizeInput.value = input.filter { it.isDigit() }.take(4)
        // For example, "12a345" becomes "1234" and sends 1234, while "abc" becomes empty, gives
        // null and sends 0; four digits cap the value at 9999.
        val size: Int? = sizeInput.value.toIntOrNull()
        if (size != null) {
            viewModel.setMinSizeMB(size)
        } else {
            viewModel.setMinSizeMB(0)
        }
    }
}
