/*
 * Renders one lazy-list item: a row with a text field and an add button, then a caption under the
 * row. The field reads and writes the shared input state. The button adds the trimmed text to the
 * shared HotwordLibraryHolder store. On success it clears the field; either way it reports the
 * result through notifySnackbar, using the given coroutine scope and snackbar host state. Because
 * the field and the button share one MutableState, whatever the user typed is what the button
 * adds.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.g8_2
import androidx.compose.material3.v8_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import hotword.HotwordLibraryHolder
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

/**
 * Compose item content for a lazy list, held as a function object of item scope, composer and
 * change flags, with the field state and snackbar plumbing captured at construction.
 */
internal class HotwordInputItem(
    private val input: MutableState<String>,
    private val scope: CoroutineScope,
    private val snackbarHostState: androidx.compose.material3.c7_2,
) : Lambda<Unit>(3), Function3<androidx.compose.foundation.lazy.b_2, Composer, Int, Unit> {
    override fun invoke(itemScope: androidx.compose.foundation.lazy.b_2, composer: Composer, i: Int): Unit {
        // When the change flags show no relevant change and the composer permits skipping, the
        // whole item is skipped and the previous output stays.
        if ((i and 0x51) == 16) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        val verticalAlignment = androidx.compose.ui.b_2.n
        val inputState = input
        val coroutineScope = scope
        val hostState = snackbarHostState
        val composerImpl = composer as androidx.compose.runtime.n_2
        // Row holding the text field and the add button
        composerImpl.d0(693286680)
        val modifier = androidx.compose.ui.m_2.a
        val measurePolicy = androidx.compose.foundation.layout.f1_2.a(androidx.compose.foundation.layout.l_2.a,
            verticalAlignment, composerImpl)
        composerImpl.d0(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.p()
        val createNode = androidx.compose.ui.node.g_2.b
        val skippableContent = androidx.compose.ui.layout.s_2.m(modifier)
        if (composerImpl.a_2 !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(createNode)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composerImpl, localMap, androidx.compose.ui.node.g_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        if (composerImpl.O || composerImpl.R() != compositeKeyHash) {
            androidx.camera.camera2.internal.n_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, skippableContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
        // The field shows the current state value, so a recomposition after the state changes
        // redraws the new text.
        val value = inputState.value
        if (!(1.0f > 0.0)) {
            val message = com.raltero.app.util.StringSteps.concatFloat("invalid weight ", 1.0f, "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        // Weight 1 with fill set lets the text field take the row width that the button and spacer
        // leave over.
        val weightElement = LayoutWeightElement(com.google.android.gms.internal.mlkit_vision_common.e6_2.g(1.0f,
            Float.MAX_VALUE), true)
        composerImpl.d0(-1190426940)
        // The value-change handler is remembered across recompositions
        var remembered: Any? = composerImpl.R()
        if (remembered === androidx.compose.runtime.i_2.a) {
            remembered = { text: String -> inputState.value = text }
            composerImpl.p0(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onValueChange = remembered as (String) -> Unit
        composerImpl.t(false)
        androidx.compose.material3.m5_2.b(value, onValueChange, weightElement, false, false, null, HotwordLibraryLambdas.inputLabel,
            null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerImpl,
            1572912, 12582912, 0, 8257464)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(modifier, 8f), composerImpl)
        androidx.compose.material3.j_2.c({
            // Surrounding whitespace is dropped before adding, so "  Alice " is stored as "Alice";
            // input that is empty or only blanks trims to "" and the click does nothing.
            val v = inputState.value.trim()
            if (v.length == 0) return@c
            // The store's add result picks the branch: true clears the field and shows an added
            // message with the word, false keeps the text and shows a message naming a duplicate
            // or the 100-entry limit.
            if (HotwordLibraryHolder.store.add(v)) { inputState.value = ""; notifySnackbar(coroutineScope, hostState, "已添加：$v") } else notifySnackbar(coroutineScope, hostState, "添加失败：重复或已达上限 100")
        }, null, false, null, null, null, null, null, null, HotwordLibraryLambdas.addButtonContent, composerImpl, 805306368, 510)
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
        // The caption style is read from the current typography.
        val captionStyle = (composerImpl.m(x8_2.a) as v8_2).o
        // The caption repeats the 100-entry limit and notes that sentences in transcription
        // results can be added by long press.
        g8_2.b("上限 100 个；也可在转写结果中长按句子一键加入。", null,
            (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).s, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composerImpl, 0, 0, 65530)
    }

}
