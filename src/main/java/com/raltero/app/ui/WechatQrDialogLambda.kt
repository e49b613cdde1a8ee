/*
 * Stores the dismiss callback and change flags so the runtime can re-run WechatQrDialog with a
 * fresh Composer when it recomposes.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

// ── 微信二维码弹窗 ─────────────────────────────────────────────────────

// Restart block that re-invokes WechatQrDialog on recomposition.
internal class WechatQrDialogLambda(
    private val onDismiss: () -> Unit,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, i: Int) {
        // Or-ing in 1 sets the lowest change bit, which forces the dialog body to run instead of
        // being skipped.
        WechatQrDialog(onDismiss,composer,updateChangedFlags(changed or 1))
    }
}
