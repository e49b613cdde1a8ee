/*
 * Draws the speak button icon from ka_2.b(). Its content description and tint switch on
 * isSpeaking, so the button shows the same state that SpeakAction checks on click.
 */
package com.raltero.app.ui

import androidx.compose.material3.g1_2
import androidx.compose.material3.i1_2
import androidx.compose.material3.t3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import com.google.android.gms.internal.mlkit_vision_common.ka_2

// 语音朗读图标，文字和颜色随朗读状态切换
internal class SpeakIcon(
    private val isSpeaking: State<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        val icon = ka_2.b()
        val contentDescription = if (isSpeaking.value) "停止朗读" else "全文朗读"
        val composerImpl = composer as ComposerImpl
        val tint: Long
        // Each branch calls d0 with its own key before reading g1_2 via m(i1_2.a). Speaking takes
        // field a, idle takes field b, and a single t(false) follows either branch.
        if (isSpeaking.value) {
            composerImpl.d0(-155999721)
            tint = (composerImpl.m(i1_2.a) as g1_2).a
        } else {
            composerImpl.d0(-155999682)
            tint = (composerImpl.m(i1_2.a) as g1_2).b
        }
        composerImpl.t(false)
        t3_2.b(icon, contentDescription, null, tint, composer, 0, 4)
    }
}
