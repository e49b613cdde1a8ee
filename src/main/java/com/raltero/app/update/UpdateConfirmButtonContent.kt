/*
 * Draws the update dialog's confirm button, which calls onConfirmUpdate when tapped and is not
 * shown while a download runs; isForce switches both the container colour and the label text.
 */
package com.raltero.app.update

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import com.raltero.app.ui.proseColor

internal class UpdateConfirmButtonContent(
    private val onConfirmUpdate: () -> Unit,
    private val isForce: Boolean,
    private val downloading: State<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Reading downloading.value ties recomposition to that state, so the button disappears
        // when it turns true and comes back when it turns false.
        if (!downloading.value) {

            Button(
                onClick = onConfirmUpdate,
                shape = RoundedCornerShape(10.dp),
                colors = if (isForce) {
                    ButtonDefaults.buttonColors(containerColor = proseColor())
                } else {
                    ButtonDefaults.buttonColors()
                },
            ) { UpdateButtonLabel(isForce) }
        }
    }
}

@Composable
private fun RowScope.UpdateButtonLabel(isForce: Boolean) {
    Text(if (isForce) "立即升级" else "立即更新")
}
