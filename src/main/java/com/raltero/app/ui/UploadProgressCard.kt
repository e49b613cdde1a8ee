/*
 * Draws the upload card row: a leading indicator followed by the current progress message. The
 * indicator is p5_2.c while uploading is true or the message contains "上传" or "读取". Otherwise an
 * icon from c8_2.a() or f9_2.a() is chosen by whether the message contains "成功", with a matching
 * tint. The message comes from the mutable uploadProgress state, so changing that string both
 * updates the text and can switch the indicator branch.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.layout.k1_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.material3.g1_2
import androidx.compose.material3.g8_2
import androidx.compose.material3.i1_2
import androidx.compose.material3.p5_2
import androidx.compose.material3.t3_2
import androidx.compose.material3.v8_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.b3_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.j2_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.layout.s_2
import androidx.compose.ui.m_2
import androidx.compose.ui.node.g_2
import com.google.android.gms.internal.mlkit_vision_common.c8_2
import com.google.android.gms.internal.mlkit_vision_common.f9_2
import com.raltero.app.audiotuner.AudioTunerComposeUtil

// Card composable that displays the upload/reading progress inside the progress card
internal class UploadProgressCard(
    private val uploading: b3_2<Boolean>,
    private val uploadProgress: e1_2<String>,
) : (v_2, j_2, Int) -> Unit {
    override fun invoke(card: v_2, composer: j_2, i: Int) {
        // The body is skipped only when i masked by 0x51 equals 16 and G() is true, after W() is
        // called.
        if ((i and 0x51) == 16) {
            val skipComposer = composer as n_2
            if (skipComposer.G()) {
                skipComposer.W()
                return
            }
        }
        val modifier = m_2.a
        val paddedModifier = b_2.u(modifier, 16f)
        val alignment = androidx.compose.ui.b_2.n
        val composerImpl = composer as n_2
        composerImpl.d0(693286680)
        // The row policy combines l_2.a with alignment b_2.n, and the padded modifier is used for
        // the row content.
        val measurePolicy = f1_2.a(l_2.a, alignment, composerImpl)
        composerImpl.d0(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.p()
        val constructor = g_2.b
        val content = s_2.m(paddedModifier)
        if (composerImpl.a_2 !is d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        composerImpl.g0()
        if (composerImpl.O) composerImpl.o(constructor) else composerImpl.s0()
        o_2.p(composerImpl, measurePolicy, g_2.f)
        o_2.p(composerImpl, localMap, g_2.e)
        val setCompositeKeyHash = g_2.g
        // The key-hash setter runs only when O is set or R() differs from the value read from P.
        if (composerImpl.O || composerImpl.R() != compositeKeyHash) {
            androidx.camera.camera2.internal.n_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, content, j2_2(composerImpl), composerImpl, 2058660585)
        // Example: uploading false with "上传成功" still takes this branch because it contains "上传".
        // The success icon appears only for messages that have neither keyword and do contain
        // "成功".
        if (uploading.value || uploadProgress.value.contains("上传") || uploadProgress.value.contains("读取")) {
            composerImpl.d0(667067060)
            // The indicator is sized by k1_2.p with 20f, the same as the icon in the other branch,
            // so the text start stays aligned.
            p5_2.c(2, 0, 390, 26, 0L, 0L, composerImpl, k1_2.p(modifier, 20f))
            composerImpl.t(false)
        } else {
            composerImpl.d0(667067216)
            // The "成功" test runs twice, once for the icon and once for the tint, so both always
            // agree for a given message. Success tint is field a, and anything else uses field w.
            val icon = if (uploadProgress.value.contains("成功")) c8_2.a() else f9_2.a()
            val iconModifier = k1_2.p(modifier, 20f)
            val tint = if (uploadProgress.value.contains("成功")) {
                composerImpl.d0(667067719)
                val color = (composerImpl.m(i1_2.a) as g1_2).a
                composerImpl.t(false)
                color
            } else {
                composerImpl.d0(667067842)
                val color = (composerImpl.m(i1_2.a) as g1_2).w
                composerImpl.t(false)
                color
            }
            // The icon gets a null content description and the 20f modifier built above.
            t3_2.b(icon, null, iconModifier, tint, composerImpl, 432, 0)
            composerImpl.t(false)
        }
        // layoutAndGetStateValue receives the base modifier, 12f and the progress state; its
        // result is cast to String and drawn with style k.
        g8_2.b(AudioTunerComposeUtil.layoutAndGetStateValue(modifier, 12f, composerImpl, uploadProgress) as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.m(x8_2.a) as v8_2).k, composerImpl, 0, 0, 65534)
        // This closes the row after both the indicator and the text.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
    }
}
