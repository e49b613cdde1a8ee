/*
 * Supplies the body of an action card as a composable content function that receives a scope, a
 * Composer and change bits. Unless the skip test passes, it sets up three layouts in turn. The
 * first holds an 8f marker given priorityColor and a 12f gap. The second is weighted and holds the
 * action's title and, only for non-blank text, its description. The third holds two 36f controls
 * wired to onExecute and onDismiss. The captured values are read-only, so showing another action
 * takes a new instance.
 */
package com.raltero.app.ui.screen

import androidx.camera.camera2.internal.n_2
import androidx.compose.foundation.i_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.layout.k1_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.d_2
import androidx.compose.runtime.j2_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.z_2
import androidx.compose.ui.layout.s_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.text.font.FontWeight
import com.google.android.gms.internal.mlkit_vision_common.e6_2
import com.raltero.app.agent.AgentAction

/* Content of the ActionCard */
internal class ActionCardContent1(
    private val priorityColor: Long,
    private val action: AgentAction,
    private val onExecute: () -> Unit,
    private val onDismiss: () -> Unit,
) : (v_2, Composer?, Int) -> Unit {
    /**
     * thisCard is never read. Each layout setup below follows one order: a d0 key, a measure
     * value, hash P and context p(), the applier check, o(factory) or s0() chosen by O, the g_2.f
     * and g_2.e setters, n_2.u when O is set or R() differs from P, then n_2.v. A new layout must
     * repeat all of these steps.
     */
    override fun invoke(thisCard: v_2, composer: Composer?, changed: Int) {
            // Masking with 0x51 keeps bits 0x01, 0x10 and 0x40, so the test passes only when 0x10
            // is set and the other two are clear. For example, 0x12 masks to 0x10, and if G() is
            // true only W() runs; 0x11 masks to 0x11, so the card is built.
            if ((changed and 0x51) == 0x10 && (composer as ComposerImpl).G()) {
                composer.W()
            } else {
                // This cast has no null check, so a null composer throws here or in the test
                // above.
                composer as ComposerImpl
                val modifier = Modifier
                val painter = androidx.compose.foundation.layout.b_2.u(k1_2.e(modifier, 1.0f), 16f)
                val startAlignment = androidx.compose.ui.b_2.n
                composer.d0(693286680)
                val rowArrangement = l_2.a
                val rowPolicy = f1_2.a(rowArrangement, startAlignment, composer)
                composer.d0(-1323940314)
                val compoundHashKey = composer.P
                val compositionLocalContext = composer.p()
                val factory = g_2.b
                val paddedRow = s_2.m(painter)
                // Read once and reused by all three setups; when false, each setup calls o_2.w and
                // throws NullPointerException before any node work.
                val hasApplier = composer.a_2 is d_2
                if (!hasApplier) {
                    com.google.android.gms.internal.mlkit_common.o_2.w()
                    throw NullPointerException()
                }
                composer.g0()
                if (composer.O) {
                    composer.o(factory)
                } else {
                    composer.s0()
                }
                val setPolicy = g_2.f
                androidx.compose.runtime.o_2.p(composer, rowPolicy, setPolicy)
                val setLocalContext = g_2.e
                androidx.compose.runtime.o_2.p(composer, compositionLocalContext, setLocalContext)
                val composition = g_2.g
                if (composer.O || composer.R() != compoundHashKey) {
                    n_2.u(compoundHashKey, composer, compoundHashKey, composition)
                }
                n_2.v(0, paddedRow, j2_2(composer), composer, 2058660585)
                androidx.compose.foundation.layout.o_2.a(i_2.f(androidx.compose.ui.draw.g_2.b(k1_2.p(modifier, 8f), f0.g_2.a), priorityColor, z_2.a_2), composer, 0)
                
                androidx.compose.foundation.layout.b_2.e(k1_2.s(modifier, 12f), composer)
                
                // The weight is the constant 1.0f, so this passes; a weight of zero or below would
                // throw with a message built by concatFloat.
                if (!(1.0f > 0.0)) {
                    val message = com.raltero.app.util.StringSteps.concatFloat("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // The inner layout gets this weighted element with true as its second argument, so
                // the text takes whatever width the marker, gap and controls leave.
                val contentWeight = LayoutWeightElement(e6_2.g(1.0f, Float.MAX_VALUE), true)
                composer.d0(-483455358)
                val colPolicy = u_2.a(l_2.c, androidx.compose.ui.b_2.q, composer)
                composer.d0(-1323940314)
                val compoundHashKey2 = composer.P
                val compositionLocalContext2 = composer.p()
                val paddedCol = s_2.m(contentWeight)
                if (!hasApplier) {
                    com.google.android.gms.internal.mlkit_common.o_2.w()
                    throw NullPointerException()
                }
                composer.g0()
                if (composer.O) {
                    composer.o(factory)
                } else {
                    composer.s0()
                }
                androidx.compose.runtime.o_2.p(composer, colPolicy, setPolicy)
                androidx.compose.runtime.o_2.p(composer, compositionLocalContext2, setLocalContext)
                if (composer.O || composer.R() != compoundHashKey2) {
                    n_2.u(compoundHashKey2, composer, compoundHashKey2, composition)
                }
                n_2.v(0, paddedCol, j2_2(composer), composer, 2058660585)
                
                // Title and description differ in size (15 against 13), in FontWeight.d, which
                // only the title gets, and in the fourteenth argument (1 against 2).
                TextKt.b(action.title, null, z_2.d(4280166715L), g5.a.l(15), null, FontWeight.d, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer,
                        200064, 3120, 120786)
                
                // d0(1496923964) runs whether or not the description is blank, so both paths make
                // the same calls around the if.
                composer.d0(1496923964)
                // An empty or whitespace-only description is skipped together with the 4f spacer
                // above it.
                if (action.description.isNotBlank()) {
                    androidx.compose.foundation.layout.b_2.e(k1_2.g(modifier, 4f), composer)
                    TextKt.b(action.description, null, z_2.d(4284773515L), g5.a.l(13), null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, null,
                            composer, 3456, 3120, 120818)
                }
                n_2.z(composer, false, false, true, false)
                composer.t(false)
                
                composer.d0(693286680)
                val buttonPolicy = f1_2.a(rowArrangement, androidx.compose.ui.b_2.k, composer)
                composer.d0(-1323940314)
                val compoundHashKey3 = composer.P
                val compositionLocalContext3 = composer.p()
                val paddedButton = s_2.m(modifier)
                if (!hasApplier) {
                    com.google.android.gms.internal.mlkit_common.o_2.w()
                    throw NullPointerException()
                }
                composer.g0()
                if (composer.O) {
                    composer.o(factory)
                } else {
                    composer.s0()
                }
                androidx.compose.runtime.o_2.p(composer, buttonPolicy, setPolicy)
                androidx.compose.runtime.o_2.p(composer, compositionLocalContext3, setLocalContext)
                if (composer.O || composer.R() != compoundHashKey3) {
                    n_2.u(compoundHashKey3, composer, compoundHashKey3, composition)
                }
                n_2.v(0, paddedButton, j2_2(composer), composer, 2058660585)
                
                // Both controls share size and flags; only the callback and the singleton content
                // differ, with agentCenterLambda6 paired with onExecute and agentCenterLambda7
                // with onDismiss.
                val buttonSize = 36f
                // ExecuteIconButton
                androidx.compose.material3.j_2.p(onExecute, k1_2.p(modifier, buttonSize), false, null, null,
                        AgentCenterScreenComposableSingletons.agentCenterLambda6, composer, 196656, 28)
                // DismissIconButton
                androidx.compose.material3.j_2.p(onDismiss, k1_2.p(modifier, buttonSize), false, null, null,
                        AgentCenterScreenComposableSingletons.agentCenterLambda7, composer, 196656, 28)
                n_2.z(composer, false, true, false, false)
                n_2.z(composer, false, true, false, false)
            }

    }
}
