/*
 * Builds the top bar title as one layout node. It gets a measure policy from u_2.a and creates or
 * reuses the node. It then sets the policy, the locals and the composite key hash, and emits a
 * bold 16.sp heading. When currentLesson has a title, a smaller second text follows, so that line
 * appears or disappears as the shared state changes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import androidx.compose.ui.unit.sp
import com.raltero.app.data.Lesson

/**
 * 课文标题组件
 *
 * 作为 TopAppBar 的 title：一列中显示“课文单词”，有当前课文时在下方显示课文标题。
 */
internal class LessonTitleContent(private val currentLesson: State<Lesson?>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        val composerImpl = composer as ComposerImpl
        composerImpl.d0(-483455358)
        val modifier = androidx.compose.ui.m_2.a
        val measurePolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, androidx.compose.ui.b_2.q, composerImpl)
        composerImpl.d0(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.p()
        val constructor = androidx.compose.ui.node.g_2.b
        val skippableContent = androidx.compose.ui.layout.s_2.m(modifier)
        // If composerImpl.a_2 is not a d_2, o_2.w() is called and a NullPointerException is
        // thrown, so no node is created or filled.
        if (composerImpl.a_2 !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(constructor)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composerImpl, localMap, androidx.compose.ui.node.g_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        // The hash setter runs when O is true or when the value from R() differs from the
        // compositeKeyHash captured from P above.
        if (composerImpl.O || composerImpl.R() != compositeKeyHash) {
            androidx.camera.camera2.internal.n_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, skippableContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
        val bold = androidx.compose.ui.text.font.s_2.f
        g8_2.b("课文单词", null, 0L, 16.sp, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composerImpl, 199686, 0, 131030)
        // A null lesson and a lesson with a null title both give null here, and either one skips
        // the second text.
        val title = currentLesson.value?.title
        composerImpl.d0(801502282)
        if (title != null) {
            val fontSize = 11.sp
            // The second line uses 11.sp and a colour built by s_2.c from field b of the g1_2 read
            // via m(i1_2.a) and 0.7f.
            g8_2.b(title, null,
                androidx.compose.ui.graphics.s_2.c((composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).b, 0.7f),
                fontSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composerImpl, 3072, 3120, 120818)
        }
        // These calls run on both paths after the texts, whether or not the title line was
        // emitted.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, false, true, false)
        composerImpl.t(false)
    }
}
