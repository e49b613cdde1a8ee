/*
 * Draws the lesson-content toggle icon from b0_2.m(). Its tint is read from the shared
 * showLessonContent state on each invoke, so it follows the toggle that TopBarActions flips
 * through ToggleLessonContent.
 */
package com.raltero.app.ui

import androidx.compose.material3.g1_2
import androidx.compose.material3.i1_2
import androidx.compose.material3.t3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.s_2
import com.google.android.gms.internal.mlkit_vision_common.b0_2

// 课文对照图标，开启时着色
internal class LessonContentIcon(
    private val showLessonContent: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        val icon = b0_2.m()
        val composerImpl = composer as ComposerImpl
        composerImpl.d0(-156001149)
        // When true, the tint is field a of the g1_2 read through m(i1_2.a); when false, it is the
        // constant s_2.d.
        val tint = if (showLessonContent.value) (composerImpl.m(i1_2.a) as g1_2).a else s_2.d
        composerImpl.t(false)
        t3_2.b(icon, "课文对照", null, tint, composerImpl, 48, 4)
    }
}
