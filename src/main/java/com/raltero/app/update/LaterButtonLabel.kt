/*
 * A singleton row-scoped slot lambda that supplies a button label.
 */
package com.raltero.app.update

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/**
 * 更新对话框中“稍后再说”按钮的文本。
 */
object LaterButtonLabel : (RowScope, Composer, Int) -> Unit {
    /**
     * This is a hard-coded literal, not a string resource, so it does not follow the device
     * locale.
     */
    override fun invoke(scope: RowScope, callback: Composer, frame: Int) {
        Text("稍后再说")
    }
}
