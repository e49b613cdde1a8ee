/*
 * Composable content for the dialog's dismiss control: it passes the stored onDismiss callback to
 * j_2.y along with SmsProviderPanelSingletons.lambda11.
 */
package com.raltero.app.ui

import androidx.compose.material3.j_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class SmsProviderEditDialogLambda2(
        private val onDismiss: Function0<Unit>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Runs the body unless changed masked with 0xb equals 2 while the composer is skipping.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            val onDismiss: Function0<Unit> = this.onDismiss
            j_2.y(
                    onDismiss,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    SmsProviderPanelSingletons.lambda11,
                    composer,
                    805306368,
                    510
            )
        } else {
            // Keeps the previous output when neither condition forces a new composition.
            composer.skipToGroupEnd()
        }
    }
}
