/*
 * Emits the body of a card for entering a visit purpose, as a three-argument lambda called with
 * the card's ColumnScope, the composer and change flags. The four constructor values are captured
 * once and read on every call. The purpose text and its callback feed the text field, and
 * templateApplied decides whether the button wired to onApplyTemplate appears. Nodes are emitted
 * in a fixed nesting: an outer column holding a row (icon, title, weighted spacer, optional
 * button), then the field. The call sequence mirrors that nesting, so steps must not be reordered.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.layout.k1_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.y0_2
import androidx.compose.material3.g1_2
import androidx.compose.material3.g8_2
import androidx.compose.material3.i1_2
import androidx.compose.material3.k5_2
import androidx.compose.material3.m5_2
import androidx.compose.material3.t3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.d_2
import androidx.compose.runtime.j2_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.g_2
import com.google.android.gms.internal.mlkit_vision_common.e6_2
import com.google.android.gms.internal.mlkit_vision_common.u8_2
import kotlin.jvm.internal.Lambda

/** Card content: title row with an optional apply-template button, followed by the purpose text field. */
internal class VisitPurposeInputLambda1(
    private val purpose: String,
    private val onPurposeChange: Function1<String, Unit>,
    private val templateApplied: Boolean,
    private val onApplyTemplate: Function0<Unit>
) : Lambda<Unit>(3), Function3<ColumnScope, Composer?, Int, Unit> {

    override fun invoke(card: ColumnScope, composer: Composer?, changed: Int) {
        // When the masked change flags equal 16 and the composer's G() check returns true, W() is
        // called and the body returns without emitting anything. Any other flag value always emits
        // the content again.
        if ((changed and 0x51) == 16) {
            val skippingComposer = composer as ComposerImpl
            if (skippingComposer.G()) {
                skippingComposer.W()
                return
            }
        }
        val modifier = Modifier
        // The outer column gets the base Modifier combined with 14f, while the row below uses the
        // plain Modifier.
        val columnModifier = androidx.compose.foundation.layout.b_2.u(modifier, 14f)
        val purposeValue = purpose
        val purposeChange = onPurposeChange
        val applied = templateApplied
        val applyTemplate = onApplyTemplate
        val composerImpl = composer as ComposerImpl
        composerImpl.d0(-483455358)
        val columnPolicy = u_2.a(l_2.c, androidx.compose.ui.b_2.q, composerImpl)
        composerImpl.d0(-1323940314)
        // The key hash and locals are read before the node is created so they can be written onto
        // it afterwards with the setters from g_2.
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.p()
        val nodeConstructor = g_2.b
        val columnContent = androidx.compose.ui.layout.s_2.m(columnModifier)
        // The applier check is computed once and reused for the row. Without a d_2 applier, both
        // places throw NullPointerException and nothing is emitted.
        val hasApplier = composerImpl.a_2 is d_2
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        // When the composer's O flag is set, a new node is built from g_2.b; otherwise s0() is
        // called instead.
        if (composerImpl.O) {
            composerImpl.o(nodeConstructor)
        } else {
            composerImpl.s0()
        }
        val setMeasurePolicy = g_2.f
        o_2.p(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = g_2.e
        o_2.p(composerImpl, columnLocals, setLocals)
        val setKeyHash = g_2.g
        // The key hash is written only for a freshly built node, or when R() differs from the hash
        // read above.
        if (composerImpl.O || composerImpl.R() != columnKeyHash) {
            androidx.camera.camera2.internal.n_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, columnContent, j2_2(composerImpl), composerImpl, 2058660585)
        val rowAlignment = androidx.compose.ui.b_2.n
        composerImpl.d0(693286680)
        val rowPolicy = f1_2.a(l_2.a, rowAlignment, composerImpl)
        composerImpl.d0(-1323940314)
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.p()
        val rowContent = androidx.compose.ui.layout.s_2.m(modifier)
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeConstructor)
        } else {
            composerImpl.s0()
        }
        o_2.p(composerImpl, rowPolicy, setMeasurePolicy)
        o_2.p(composerImpl, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.R() != rowKeyHash) {
            androidx.camera.camera2.internal.n_2.u(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        // The row repeats the column's setup steps, but uses the policy from f1_2.a and the plain
        // modifier.
        rowContent.invoke(j2_2(composerImpl), composerImpl, 0)
        composerImpl.d0(2058660585)
        val icon = u8_2.a()
        val iconModifier = k1_2.p(modifier, 18f)
        val localColorScheme = i1_2.a
        // The icon tint and the field's focused color both read field a of the same theme value,
        // so they match; the title uses field q.
        val iconTint = (composerImpl.m(localColorScheme) as g1_2).a
        t3_2.b(icon, null, iconModifier, iconTint, composerImpl, 432, 0)
        val iconSpacer = k1_2.s(modifier, 6f)
        androidx.compose.foundation.layout.b_2.e(iconSpacer, composerImpl)
        val titleWeight = androidx.compose.ui.text.font.s_2.f
        val titleSize = g5.a.l(15)
        val titleColor = (composerImpl.m(localColorScheme) as g1_2).q
        val text = "拜访目的"
        g8_2.b(text, null, titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199686, 0, 131026)
        if (!(1.0f > 0.0)) {
            val message = com.raltero.app.util.StringSteps.concatFloat("invalid weight ", 1.0f, "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        // A weight element with fill true gives this spacer the row's free width, so anything
        // emitted after it sits at the row's end.
        val weightSpacer = LayoutWeightElement(e6_2.g(1.0f, Float.MAX_VALUE), true)
        androidx.compose.foundation.layout.b_2.e(weightSpacer, composerImpl)
        composerImpl.d0(-2142762139)
        // The button exists only while templateApplied is false; once it is true, the row ends at
        // the spacer. Its padding uses 8f horizontally and 0f vertically.
        if (!applied) {
            val horizontalPadding = 8f
            val verticalPadding = 0f
            val buttonPadding = y0_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            val buttonContent = SessionScreenLambdas.applyTemplateButtonContent
            androidx.compose.material3.j_2.y(applyTemplate, null, false, null, null, null, null, buttonPadding, null, buttonContent, composerImpl, 817889280, 382)
        }
        // The row's children end here, and the text field that follows is emitted after them.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, false, true, false)
        composerImpl.t(false)
        val fieldModifier = androidx.media3.common.z0_2.h(modifier, 8f, composerImpl, modifier, 1.0f)
        val fieldShape = f0.g_2.a(12)
        val focusedColor = (composerImpl.m(localColorScheme) as g1_2).a
        val textFieldColor = ThemeColors.textFieldColor()
        val fieldColors = k5_2.d(0L, 0L, 0L, 0L, focusedColor, textFieldColor, 0L, 0L, 0L, 0L, composerImpl, 2147477503)
        val placeholder = SessionScreenLambdas.purposePlaceholder
        // Edits go straight to the captured callback, and the text is not held here. The field
        // therefore changes only when the caller builds this lambda again with a new purpose
        // value.
        m5_2.b(purposeValue, purposeChange, fieldModifier, false, false, null, null, placeholder, null, null, null, null, null, false, null, null, null, false, 6, 3, null, fieldShape, fieldColors, composerImpl, 12583296, 905969664, 0, 1310584)
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
    }
}
