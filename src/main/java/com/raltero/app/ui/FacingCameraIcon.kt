/*
 * Provides the camera-facing icon as a composable lambda. It skips work when nothing changed and
 * builds a vector image named Filled.CameraFront the first time. That image is passed, with a
 * label chosen from facingBack, to a material3 call.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.s_2
import com.google.android.gms.internal.mlkit_vision_common.u7_2
import com.raltero.app.audiotuner.AudioTunerComposeUtil

internal class FacingCameraIcon(
    private val facingBack: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Change flags masked with 0xb equal 2 only when no argument changed; if the composer also
        // allows skipping, the previous output is kept and nothing below runs.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The icon is built once and cached in a shared static field.
        var front = u7_2.a
        // While the field is null, every call rebuilds the path. Once it is set, every
        // FacingCameraIcon instance shares it, since it lives on u7_2 and not on this object.
        if (front == null) {
            val builder = androidx.compose.ui.graphics.vector.e_2(
                "Filled.CameraFront",
                24f,
                24f,
                24f,
                24f,
                0L,
                0,
                false,
                96,
            )
            val fill = androidx.compose.ui.graphics.u0_2(s_2.b)
            val path = AudioTunerComposeUtil.buildPath(0, 10.0f, 20.0f, 5.0f, 20.0f)
            path.o(2.0f)
            path.h(5.0f)
            path.o(2.0f)
            path.j(3.0f, -3.0f)
            path.j(-3.0f, -3.0f)
            path.o(2.0f)
            path.b()
            path.k(14.0f, 20.0f)
            path.o(2.0f)
            path.h(5.0f)
            path.o(-2.0f)
            path.h(-5.0f)
            path.b()
            path.k(12.0f, 8.0f)
            path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.m(-0.9f, -2.0f, -2.0f, -2.0f)
            path.m(-1.99f, 0.9f, -1.99f, 2.0f)
            path.l(10.9f, 8.0f, 12.0f, 8.0f)
            h0.a.A(path, 17.0f, 0.0f, 7.0f, 0.0f)
            path.d(5.9f, 0.0f, 5.0f, 0.9f, 5.0f, 2.0f)
            path.o(14.0f)
            path.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.h(10.0f)
            path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.i(19.0f, 2.0f)
            path.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.b()
            path.k(7.0f, 2.0f)
            path.h(10.0f)
            path.o(10.5f)
            path.e(0.0f, -1.67f, -3.33f, -2.5f, -5.0f, -2.5f)
            path.m(-5.0f, 0.83f, -5.0f, 2.5f)
            path.i(7.0f, 2.0f)
            path.b()
            androidx.compose.ui.graphics.vector.e_2.a(builder, path.a_2, 0, fill)
            front = builder.b()
            // u7_2.a is assigned only after builder.b() returns, so a later call that finds it
            // non-null skips the whole path build.
            u7_2.a = front
        }
        // facingBack.value is read here during composition, so toggling the flag recomposes this
        // lambda and switches the label between its two strings. The cached image is the same for
        // both values.
        androidx.compose.material3.t3_2.b(
            front,
            if (facingBack.value) "切换到前置" else "切换到后置",
            androidx.compose.foundation.i_2.f(
                androidx.compose.foundation.layout.k1_2.p(androidx.compose.ui.m_2.a, 22),
                s_2.c(
                    s_2.b,
                    0.45f,
                ),
                f0.g_2.a(11),
            ),
            s_2.e,
            composer,
            3072,
            0,
        )
    }
}
