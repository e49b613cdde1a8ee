/*
 * Draws a follow-up question card inside a column scope: a header with an icon and a label, a
 * fixed hint line, a scrollable history of question and answer bubbles when answers is non-empty,
 * a loading row when isLoading is set, an error line when isError is set, and an input row with a
 * text field beside a submit control. All inputs come from constructor fields and are read once
 * per invoke call, top to bottom, in the order the parts appear on screen. questionText is the
 * only mutable state. The text field's change handler and the submit handler both receive it, and
 * the submit control is enabled from its current value. onAsk is reached only through
 * SubmitQuestionHandler.
 */
package com.raltero.app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.layout.k1_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.g1_2
import androidx.compose.material3.g8_2
import androidx.compose.material3.i1_2
import androidx.compose.material3.v8_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.raltero.app.audiotuner.LayoutHelpers
import com.raltero.app.ui.components.StyledText
import com.raltero.app.viewmodel.ErrorResult3
import com.raltero.app.viewmodel.UiResult
import kotlin.Pair
import kotlin.jvm.internal.Lambda

/**
 * Consolidates the rendering logic for the Diagnosis Ask Card, including the Q&A history list,
 * loading indicators, error states, and the input area.
 */
internal class DiagnosisAskCardLambda2(
    private val answers: List<Pair<String, String>>,
    private val scrollState: ScrollState,
    private val isLoading: Boolean,
    private val isError: Boolean,
    private val askState: UiResult,
    private val onAsk: (String) -> Unit,
    private val questionText: MutableState<String>
) : Lambda<Unit>(3), (ColumnScope, Composer, Int) -> Unit {
    /**
     * Emits every child through composer in screen order. The same setup sequence (group key,
     * locals, measured modifier, applier check, updaters) repeats for each container below, so a
     * change to one container's setup usually needs the same change in the others.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0x51) == 16) {
            val skipComposer = composer as androidx.compose.runtime.n_2
            if (skipComposer.G()) {
                skipComposer.W()
                return
            }
        }
        val modifierCompanion = androidx.compose.ui.m_2.a
        // 16 is the outer padding, and it is reused later as the value passed with the loading
        // element's modifier, so changing it affects both.
        val padding = 16f
        val modifier = androidx.compose.foundation.layout.b_2.u(modifierCompanion, padding)
        // The fields are copied to locals once. Every branch below reads these copies, so the card
        // is drawn from one snapshot of its inputs for this call; questionText's value is the
        // exception, and it is read again wherever it is used.
        val ask = answers
        val state = scrollState
        val loading = isLoading
        val error = isError
        val state2 = askState
        val obj = onAsk
        val state3 = questionText
        val composerImpl = composer as androidx.compose.runtime.n_2
        composerImpl.d0(-483455358)
        val verticalArrangement = l_2.c
        val horizontalAlignment = androidx.compose.ui.b_2.q
        val layout2 = u_2.a(verticalArrangement, horizontalAlignment, composerImpl)
        composerImpl.d0(-1323940314)
        val compositeKey = composerImpl.P
        val localMap = composerImpl.p()
        val factory = androidx.compose.ui.node.g_2.b
        val measured2 = androidx.compose.ui.layout.s_2.m(modifier)
        val applier = composerImpl.a_2
        // The applier type is tested once here and the result is reused for the next containers,
        // while later ones test applier again. Each container's setup throws NullPointerException
        // when the applier is not a d_2, so the card cannot be drawn with any other applier.
        val isValidApplier = applier is androidx.compose.runtime.d_2
        if (!isValidApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(factory)
        } else {
            composerImpl.s0()
        }
        val updater5 = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.o_2.p(composerImpl, layout2, updater5)
        val updater6 = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.o_2.p(composerImpl, localMap, updater6)
        val updater9 = androidx.compose.ui.node.g_2.g
        if (composerImpl.O || composerImpl.R() != compositeKey) {
            androidx.camera.camera2.internal.n_2.u(compositeKey, composerImpl, compositeKey, updater9)
        }
        androidx.camera.camera2.internal.n_2.v(0, measured2, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
        val alignment = androidx.compose.ui.b_2.n
        composerImpl.d0(693286680)
        val layout3 = f1_2.a(l_2.a, alignment, composerImpl)
        composerImpl.d0(-1323940314)
        val compositeKey2 = composerImpl.P
        val localMap2 = composerImpl.p()
        val measured3 = androidx.compose.ui.layout.s_2.m(modifierCompanion)
        if (!isValidApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(factory)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, layout3, updater5)
        androidx.compose.runtime.o_2.p(composerImpl, localMap2, updater6)
        if (composerImpl.O || composerImpl.R() != compositeKey2) {
            androidx.camera.camera2.internal.n_2.u(compositeKey2, composerImpl, compositeKey2, updater9)
        }
        measured3.invoke(androidx.compose.runtime.j2_2(composerImpl), composerImpl, 0)
        composerImpl.d0(2058660585)
        val icon = com.google.android.gms.internal.mlkit_vision_common.q_2.b()
        // The icon has size 20 and no description (null). Its tint is color a of the g1_2 value,
        // the same color that tints the question bubbles at factor 0.1 further down.
        val iconModifier = k1_2.p(modifierCompanion, 20f)
        val colorScheme = i1_2.a
        androidx.compose.material3.t3_2.b(icon, null, iconModifier, (composerImpl.m(colorScheme) as g1_2).a, composerImpl, 432, 0)
        val spacing = 8f
        androidx.compose.foundation.layout.b_2.e(k1_2.s(modifierCompanion, spacing), composerImpl)
        val fontWeight = androidx.compose.ui.text.font.s_2.f
        // The header label uses size 15 from g5.a.l and fontWeight. It is a fixed string, so it
        // shows whatever the history, loading or error state is.
        g8_2.b("追问", null, 0L, g5.a.l(15), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199686, 0, 131030)
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
        val smallSpacing = 4f
        androidx.compose.foundation.layout.b_2.e(k1_2.g(modifierCompanion, smallSpacing), composerImpl)
        val hintStyle = (composerImpl.m(x8_2.a) as v8_2).l
        // The hint is also fixed and always drawn. It is coloured with s of the g1_2 value and
        // styled with l of v8_2, and the loading text below uses the same color and style.
        g8_2.b("基于诊断结果提问，如\"第6题为什么判错\"、\"这道题的正确解法\"", null, (composerImpl.m(colorScheme) as g1_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composerImpl, 6, 0, 65530)
        composerImpl.d0(-255870033)
        // History is drawn only when answers has at least one pair. An empty list leaves out the
        // 12 spacer and the scroll container entirely, so the hint is followed straight by the
        // loading row, the error line or the input row.
        if (!ask.isEmpty()) {
            val listSpacing = 12f
            androidx.compose.foundation.layout.b_2.e(k1_2.g(modifierCompanion, listSpacing), composerImpl)
            // The history container scrolls with the caller's scrollState, so its position is held
            // outside this card and survives each redraw. The values 0 and 300 are also passed
            // through k1_2.i.
            val modifier2 = k1_2.i(androidx.compose.foundation.i_2.w(modifierCompanion, state), 0.0f, 300f, 1)
            composerImpl.d0(-483455358)
            val layout5 = u_2.a(verticalArrangement, horizontalAlignment, composerImpl)
            composerImpl.d0(-1323940314)
            val compositeKey3 = composerImpl.P
            val localMap3 = composerImpl.p()
            val measured4 = androidx.compose.ui.layout.s_2.m(modifier2)
            if (!isValidApplier) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
                throw NullPointerException()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.o(factory)
            } else {
                composerImpl.s0()
            }
            androidx.compose.runtime.o_2.p(composerImpl, layout5, updater5)
            androidx.compose.runtime.o_2.p(composerImpl, localMap3, updater6)
            if (composerImpl.O || composerImpl.R() != compositeKey3) {
                androidx.camera.camera2.internal.n_2.u(compositeKey3, composerImpl, compositeKey3, updater9)
            }
            androidx.camera.camera2.internal.n_2.v(0, measured4, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
            composerImpl.d0(-255869784)
            // Pairs are drawn in list order, each as two rows, question first and then answer.
            // Duplicate pairs are drawn twice, since nothing here filters or keys them.
            val iterator = ask.iterator()
            for (entry in iterator) {
                val question = entry.component1()
                val answer = entry.component2()
                // Both rows of a pair pass 1.0 to k1_2.e and pass 0 and smallSpacing (4) to b_2.w.
                // Only the arrangement differs: l_2.b for the question row and l_2.a for the
                // answer row.
                val modifier3 = androidx.compose.foundation.layout.b_2.w(k1_2.e(modifierCompanion, 1.0f), 0.0f, smallSpacing, 1)
                val layout6 = l_2.b
                composerImpl.d0(693286680)
                val rowAlignment = androidx.compose.ui.b_2.k
                val layout7 = f1_2.a(layout6, rowAlignment, composerImpl)
                composerImpl.d0(-1323940314)
                val compositeKey4 = composerImpl.P
                val localMap4 = composerImpl.p()
                val factory2 = androidx.compose.ui.node.g_2.b
                val measured5 = androidx.compose.ui.layout.s_2.m(modifier3)
                if (!isValidApplier) {
                    com.google.android.gms.internal.mlkit_common.o_2.w()
                    throw NullPointerException()
                }
                composerImpl.g0()
                if (composerImpl.O) {
                    composerImpl.o(factory2)
                } else {
                    composerImpl.s0()
                }
                val updater7 = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.o_2.p(composerImpl, layout7, updater7)
                val updater8 = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.o_2.p(composerImpl, localMap4, updater8)
                val updater10 = androidx.compose.ui.node.g_2.g
                if (composerImpl.O || composerImpl.R() != compositeKey4) {
                    androidx.camera.camera2.internal.n_2.u(compositeKey4, composerImpl, compositeKey4, updater10)
                }
                androidx.camera.camera2.internal.n_2.v(0, measured5, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
                val bubbleStyle = (composerImpl.m(x8_2.a) as v8_2).l
                val cornerSmall = 2f
                // The question corner values are 12, 12, 2, 12, while the answer uses 12, 12, 12,
                // 2, so the small value 2 sits in a different position for each side of the
                // exchange.
                val questionShape = androidx.compose.ui.draw.g_2.b(modifierCompanion, f0.g_2.b(listSpacing, listSpacing, cornerSmall, listSpacing))
                val colorScheme2 = i1_2.a
                // The question background combines color a with 0.1, whereas the answer uses color
                // r with 0.5.
                val questionBackground = androidx.compose.ui.graphics.s_2.c((composerImpl.m(colorScheme2) as g1_2).a, 0.1f)
                val shapeDefault = androidx.compose.ui.graphics.z_2.a_2
                val questionModifier = androidx.compose.foundation.i_2.f(questionShape, questionBackground, shapeDefault)
                val bubblePadding = 10f
                // The question is plain text padded by bubblePadding (10) with 0.85 passed through
                // k1_2.e. The answer gets the same 10 and 0.85, so both bubbles share inset and
                // size rule.
                g8_2.b(question, k1_2.e(androidx.compose.foundation.layout.b_2.u(questionModifier, bubblePadding), 0.85f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bubbleStyle, composerImpl, 0, 0, 65532)
                androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
                val modifier4 = androidx.compose.foundation.layout.b_2.w(k1_2.e(modifierCompanion, 1.0f), 0.0f, smallSpacing, 1)
                val layout8 = l_2.a
                composerImpl.d0(693286680)
                val layout9 = f1_2.a(layout8, rowAlignment, composerImpl)
                composerImpl.d0(-1323940314)
                val compositeKey5 = composerImpl.P
                val localMap5 = composerImpl.p()
                val measured6 = androidx.compose.ui.layout.s_2.m(modifier4)
                if (applier !is androidx.compose.runtime.d_2) {
                    com.google.android.gms.internal.mlkit_common.o_2.w()
                    throw NullPointerException()
                }
                composerImpl.g0()
                if (composerImpl.O) {
                    composerImpl.o(factory2)
                } else {
                    composerImpl.s0()
                }
                androidx.compose.runtime.o_2.p(composerImpl, layout9, updater7)
                androidx.compose.runtime.o_2.p(composerImpl, localMap5, updater8)
                if (composerImpl.O || composerImpl.R() != compositeKey5) {
                    androidx.camera.camera2.internal.n_2.u(compositeKey5, composerImpl, compositeKey5, updater10)
                }
                androidx.camera.camera2.internal.n_2.v(0, measured6, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
                // Unlike the question, the answer goes through StyledText at size 12. answerSize
                // is computed inside the loop, once per pair.
                val answerSize = g5.a.l(12)
                StyledText(answer, k1_2.e(androidx.compose.foundation.layout.b_2.u(androidx.compose.foundation.i_2.f(androidx.compose.ui.draw.g_2.b(modifierCompanion, f0.g_2.b(listSpacing, listSpacing, listSpacing, cornerSmall)), androidx.compose.ui.graphics.s_2.c((composerImpl.m(colorScheme2) as g1_2).r, 0.5f), shapeDefault), bubblePadding), 0.85f), answerSize, 0L, 0L, 0L, null, 0, 0, composerImpl, 384, 504)
                androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
            }
            androidx.camera.camera2.internal.n_2.z(composerImpl, false, false, true, false)
            composerImpl.t(false)
        }
        // Runs on both paths, pairing with the d0 call made before the history check. The loading
        // and error sections below follow the same pattern around their own if.
        composerImpl.t(false)
        composerImpl.d0(-255868091)
        // The loading row depends only on isLoading, not on askState, so it shows together with
        // the error line when both flags are true.
        if (loading) {
            LayoutHelpers.spacerThenGroup(modifierCompanion, spacing, composerImpl, 693286680)
            val layout12 = f1_2.a(l_2.a, alignment, composerImpl)
            composerImpl.d0(-1323940314)
            val compositeKey6 = composerImpl.P
            val localMap6 = composerImpl.p()
            val factory3 = androidx.compose.ui.node.g_2.b
            val measured7 = androidx.compose.ui.layout.s_2.m(modifierCompanion)
            if (applier !is androidx.compose.runtime.d_2) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
                throw NullPointerException()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.o(factory3)
            } else {
                composerImpl.s0()
            }
            androidx.compose.runtime.o_2.p(composerImpl, layout12, androidx.compose.ui.node.g_2.f)
            androidx.compose.runtime.o_2.p(composerImpl, localMap6, androidx.compose.ui.node.g_2.e)
            val updater11 = androidx.compose.ui.node.g_2.g
            if (composerImpl.O || composerImpl.R() != compositeKey6) {
                androidx.camera.camera2.internal.n_2.u(compositeKey6, composerImpl, compositeKey6, updater11)
            }
            androidx.camera.camera2.internal.n_2.v(0, measured7, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
            // The element beside the loading text gets padding (16) through k1_2.p, the same call
            // that gave the header icon 20, and 2 as its first argument.
            androidx.compose.material3.p5_2.c(2f, 0, 390, 26, 0L, 0L, composerImpl, k1_2.p(modifierCompanion, padding))
            androidx.compose.foundation.layout.b_2.e(k1_2.s(modifierCompanion, spacing), composerImpl)
            val loadingStyle = (composerImpl.m(x8_2.a) as v8_2).l
            g8_2.b("AI正在思考...", null, (composerImpl.m(i1_2.a) as g1_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, loadingStyle, composerImpl, 6, 0, 65530)
            androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
        }
        composerImpl.t(false)
        composerImpl.d0(-255867567)
        if (error) {
            // isError must only be true while askState is an ErrorResult3. The cast has no check,
            // so any other UiResult here throws ClassCastException and the card fails to draw.
            val errorState = state2 as ErrorResult3
            androidx.compose.foundation.layout.b_2.e(k1_2.g(modifierCompanion, spacing), composerImpl)
            // The message follows a fixed prefix and is coloured with w of the g1_2 value, unlike
            // the hint and loading lines, which use s.
            g8_2.b("回答失败: " + errorState.message, null, (composerImpl.m(i1_2.a) as g1_2).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.m(x8_2.a) as v8_2).l, composerImpl, 0, 0, 65530)
        }
        composerImpl.t(false)
        val modifier5 = androidx.media3.common.z0_2.h(modifierCompanion, 12, composerImpl, modifierCompanion, 1.0f)
        val alignment3 = androidx.compose.ui.b_2.p
        composerImpl.d0(693286680)
        val layout14 = f1_2.a(l_2.a, alignment3, composerImpl)
        composerImpl.d0(-1323940314)
        val compositeKey7 = composerImpl.P
        val localMap7 = composerImpl.p()
        val factory4 = androidx.compose.ui.node.g_2.b
        val measured8 = androidx.compose.ui.layout.s_2.m(modifier5)
        if (applier !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(factory4)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, layout14, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composerImpl, localMap7, androidx.compose.ui.node.g_2.e)
        val updater12 = androidx.compose.ui.node.g_2.g
        if (composerImpl.O || composerImpl.R() != compositeKey7) {
            androidx.camera.camera2.internal.n_2.u(compositeKey7, composerImpl, compositeKey7, updater12)
        }
        androidx.camera.camera2.internal.n_2.v(0, measured8, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
        // This value is read for the text field. The submit enable check reads questionText again
        // later, so both see the same text unless it changes in between.
        val value = state3.value
        if (!(1.0f > 0.0)) {
            val message = com.raltero.app.util.StringSteps.concatFloat("invalid weight ", 1.0f, "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        // Weight 1 with fill set to true lets the text field take whatever width the row has left
        // after the 8 spacer and the submit control.
        val weight2 = LayoutWeightElement(com.google.android.gms.internal.mlkit_vision_common.e6_2.g(1.0f, Float.MAX_VALUE), true)
        // Loading disables the field. The submit control uses the same flag plus a blank check.
        val enabled = !loading
        val color2 = (composerImpl.m(x8_2.a) as v8_2).l
        composerImpl.d0(-1348387200)
        // A new QuestionTextChangeHandler is built only when the value read back equals the i_2.a
        // marker; otherwise that earlier value is reused as the handler. It captures only
        // questionText, which is fixed for this instance, so building it once is enough.
        var leaf6 = composerImpl.R()
        val emptySlot = androidx.compose.runtime.i_2.a
        if (leaf6 == emptySlot) {
            leaf6 = QuestionTextChangeHandler(state3)
            composerImpl.p0(leaf6)
        }
        @Suppress("UNCHECKED_CAST")
        val onQuestionChange = leaf6 as (String) -> Unit
        composerImpl.t(false)
        // The field shows value, reports edits through onQuestionChange and follows enabled.
        // PhotoDiagnosisSingletons.questionPlaceholder and askButtonContent are shared objects
        // that are not built here.
        androidx.compose.material3.m5_2.b(value, onQuestionChange, weight2, enabled, false, color2, null, PhotoDiagnosisSingletons.questionPlaceholder, null, null, null, null, null, false, null, null, null, false, 3, 1, null, null, null, composerImpl, 12582960, 905969664, 0, 7602000)
        androidx.compose.foundation.layout.b_2.e(k1_2.s(modifierCompanion, spacing), composerImpl)
        composerImpl.d0(-1348386719)
        // Unlike the change handler, the submit handler is also rebuilt when the check on obj
        // returns true. It captures onAsk as well as questionText, and reusing an old instance
        // could call an outdated onAsk.
        val onAskChanged = composerImpl.i(obj)
        var submitHandler = composerImpl.R()
        if (onAskChanged || submitHandler == emptySlot) {
            submitHandler = SubmitQuestionHandler(obj, state3)
            composerImpl.p0(submitHandler)
        }
        @Suppress("UNCHECKED_CAST")
        val onSubmit = submitHandler as () -> Unit
        composerImpl.t(false)
        // Enabled only when not loading and the question holds at least one non-whitespace
        // character. For example, "  " is blank, so the control stays disabled, while " a" enables
        // it.
        androidx.compose.material3.j_2.c(onSubmit, null, !loading && !state3.value.isBlank(), null, null, null, null, null, null, PhotoDiagnosisSingletons.askButtonContent, composerImpl, 805306368, 506)
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
    }
}
