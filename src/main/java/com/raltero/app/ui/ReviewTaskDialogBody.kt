/*
 * Builds the review dialog's body as one column: the task title, an optional score line, an
 * optional shortened summary and a text field bound to reviewText. Edits go through a
 * ReviewTaskDialogTextChange handler that is kept in the composer slot, so the same handler writes
 * into reviewText on every later pass. The field shows reviewText.value as read on each pass, so
 * whatever the handler stores is what appears next.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.DispatchTask

internal class ReviewTaskDialogBody(private val task: DispatchTask, private val reviewText: MutableState<String>) : Function2<Composer, Int, Unit> {
    override fun invoke(Composer: Composer, changed: Int) {
        if ((changed and 0b1011) != 0b0010 || !(Composer as ComposerImpl).G()) {
        val impl = Composer as ComposerImpl
        // Column
        impl.d0(-483455358)
        val modifier = Modifier
        val columnPolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, androidx.compose.ui.b_2.q,
                impl)
        impl.d0(-1323940314)
        val columnHash = impl.P
        val columnLocals = impl.p()
        val constructor = androidx.compose.ui.node.g_2.b
        val columnContent = androidx.compose.ui.layout.s_2.m(modifier)
        if (impl.a_2 !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        impl.g0()
        if (impl.O) {
            impl.o(constructor)
        } else {
            impl.s0()
        }
        androidx.compose.runtime.o_2.p(impl, columnPolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(impl, columnLocals, androidx.compose.ui.node.g_2.e)
        val setHash = androidx.compose.ui.node.g_2.g
        if (impl.O || impl.R() != columnHash) {
            androidx.camera.camera2.internal.n_2.u(columnHash, impl, columnHash, setHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, columnContent, androidx.compose.runtime.j2_2(impl), impl, 2058660585)
        val colorScheme = androidx.compose.material3.i1_2.a
        g8_2.b("任务：${task.title}", null, (impl.m(colorScheme) as androidx.compose.material3.g1_2).s, 13.sp, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, impl, 3072, 0, 131058)
        // This key and the t(false) after the if run whether or not the score line is drawn, so
        // the group calls stay balanced for any score.
        impl.d0(576674312)
        // Only a positive score is shown; 0 or a negative value hides both the 4f gap and the
        // line. For example, reviewScore 85 shows "AI评分：85分".
        if (task.reviewScore > 0) {
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, 4f), impl)
            g8_2.b("AI评分：${task.reviewScore}分", null, (impl.m(colorScheme) as androidx.compose.material3.g1_2).a, 13.sp, null,
                    androidx.compose.ui.text.font.s_2.f, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, impl, 199680, 0, 131026)
        }
        impl.t(false)
        impl.d0(576674604)
        // An empty or whitespace-only summary is hidden. A longer one is cut to its first 100
        // characters, so a 250-character summary shows characters 0 to 99 after the prefix, at
        // 12.sp.
        if (task.reviewSummary.isNotBlank()) {
            androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, 4f), impl)
            g8_2.b("AI总结：${task.reviewSummary.take(100)}", null, (impl.m(colorScheme) as androidx.compose.material3.g1_2).s, 12.sp, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, impl, 3072, 0, 131058)
        }
        impl.t(false)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifier, 12f), impl)
        val text = reviewText.value
        val fieldModifier = androidx.compose.foundation.layout.k1_2.e(modifier, 1.0f)
        val shape = RoundedCornerShape(8.dp)
        impl.d0(576675050)
        // R() returns what an earlier pass stored in this slot. Only when it is Composer.Empty, on
        // the first pass, is a new handler built and stored with p0; reviewText is not compared
        // afterwards.
        var onValueChange = impl.R()
        if (onValueChange == androidx.compose.runtime.Composer.Empty) {
            onValueChange = ReviewTaskDialogTextChange(reviewText)
            impl.p0(onValueChange)
        }
        impl.t(false)
        androidx.compose.material3.m5_2.b(text, onValueChange as Function1<String, Unit>, fieldModifier, false, false, null,
                TaskScreenSingletons.reviewLabel, TaskScreenSingletons.reviewPlaceholder, null, null, null, null, null,
                false, null, null, null, false, 6, 3, null, shape, null, impl, 14156208, 905969664, 0, 5504824)
        androidx.camera.camera2.internal.n_2.z(impl, false, true, false, false)
        } else {
            (Composer as ComposerImpl).W()
        }
    }
}
