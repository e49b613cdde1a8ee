/*
 * Composable that shows the delete-confirmation sentence for one session, with the session's scene
 * name in corner brackets.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.data.Session

internal class DeleteConfirmText(
    private val session: Session,
) : @Composable () -> Unit {
    @Composable
    override fun invoke(): Unit {
        // The name is read as a CharSequence so the empty check can use its length, and it is
        // turned into a String only when appended.
        val sceneName: CharSequence = session.sceneName;
        // Sessions without a scene name are shown as the generic scene
        val message: String = StringBuilder()
            .append("确定要删除「")
            .append((if ((sceneName.length == 0)) "通用沟通" else sceneName)
                .toString())
            .append("」的沟通记录吗？此操作不可撤销。")
            .toString();
        Text(message);
    }
}
