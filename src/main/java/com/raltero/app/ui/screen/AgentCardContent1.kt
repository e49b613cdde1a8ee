/*
 * Supplies the body of an agent card as a composable content function that receives a scope, a
 * Composer and change bits. After the same 0x51 skip test as the action card, it sets up an outer
 * layout with a 48f tile showing a fixed symbol, a 12f gap and a weighted column. A control wired
 * to onRun follows the column. The column holds the agent's name beside a status badge built from
 * statusColor and statusText, then the description, then three MiniStat entries. All six layout
 * setups share the hasApplier flag, factory and setters read near the top.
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
import com.raltero.app.viewmodel.AgentDisplayInfo
import com.raltero.app.audiotuner.AudioTunerComposeUtil
import kotlin.Unit

/* Content of the AgentCard */
internal class AgentCardContent1(
    private val onRun: () -> Unit,
    private val agent: AgentDisplayInfo,
    private val statusColor: Long,
    private val statusText: String,
) : (v_2, Composer?, Int) -> Unit {
    /**
     * thisCard is never read, and a null composer throws at the first cast on either branch. Every
     * layout below is set up with the same ordered steps, ending in n_2.v with key 2058660585, so
     * inserting one means copying all of them.
     */
    override fun invoke(thisCard: v_2, composer: Composer?, changed: Int) {
            // For changed = 0x10 with G() true, only W() runs. For 0x50 the mask gives 0x50, so
            // the card is built even when G() is true.
            if ((changed and 0x51) == 0x10 && (composer as ComposerImpl).G()) {
                composer.W()
            } else {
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
                // Checked before each of the six setups; if false, the first setup, the outer one,
                // calls o_2.w and throws NullPointerException.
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
                val boxModifier = k1_2.p(modifier, 48f)
                // cornerRadius 12f is passed to f0.g_2.a for the tile. It is also the width of the
                // gap after the tile and of both gaps between the stats, so changing it moves all
                // four.
                val cornerRadius = 12f
                val boxMod = androidx.compose.ui.draw.g_2.b(boxModifier, f0.g_2.a(cornerRadius))
                val rectangleShape = z_2.a_2
                val colorLine = i_2.f(boxMod, z_2.d(4293849855L), rectangleShape)
                composer.d0(733328855)
                // The tile's layout is given b_2.e and false; the badge's layout later differs
                // only by b_2.a and its own element.
                val boxPolicy = androidx.compose.foundation.layout.o_2.c(androidx.compose.ui.b_2.e, false, composer)
                composer.d0(-1323940314)
                val compoundHashKey2 = composer.P
                val compositionLocalContext2 = composer.p()
                val paddedBox = s_2.m(colorLine)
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
                androidx.compose.runtime.o_2.p(composer, boxPolicy, setPolicy)
                androidx.compose.runtime.o_2.p(composer, compositionLocalContext2, setLocalContext)
                if (composer.O || composer.R() != compoundHashKey2) {
                    n_2.u(compoundHashKey2, composer, compoundHashKey2, composition)
                }
                n_2.v(0, paddedBox, j2_2(composer), composer, 2058660585)
                // The tile text is a fixed string, not taken from agent, so every card shows the
                // same tile.
                TextKt.b("\ud83e\udd16", null, 0L, g5.a.l(24), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3078, 0, 131062)
                n_2.z(composer, false, true, false, false)
                androidx.compose.foundation.layout.b_2.e(k1_2.s(modifier, cornerRadius), composer)
                if (!(1.0f > 0.0)) {
                    val message = com.raltero.app.util.StringSteps.concatFloat("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // The column gets the weighted element, so it takes the width left after the tile,
                // the gap and the onRun control.
                val contentWeight = LayoutWeightElement(e6_2.g(1.0f, Float.MAX_VALUE), true)
                composer.d0(-483455358)
                val colPolicy = u_2.a(l_2.c, androidx.compose.ui.b_2.q, composer)
                composer.d0(-1323940314)
                val compoundHashKey3 = composer.P
                val compositionLocalContext3 = composer.p()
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
                androidx.compose.runtime.o_2.p(composer, compositionLocalContext3, setLocalContext)
                if (composer.O || composer.R() != compoundHashKey3) {
                    n_2.u(compoundHashKey3, composer, compoundHashKey3, composition)
                }
                n_2.v(0, paddedCol, j2_2(composer), composer, 2058660585)
                composer.d0(693286680)
                // The name line reuses startAlignment, while the stats line below uses b_2.k, the
                // same value the action card's controls use.
                val titlePolicy = f1_2.a(rowArrangement, startAlignment, composer)
                composer.d0(-1323940314)
                val compoundHashKey4 = composer.P
                val compositionLocalContext4 = composer.p()
                val paddedTitle = s_2.m(modifier)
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
                androidx.compose.runtime.o_2.p(composer, titlePolicy, setPolicy)
                androidx.compose.runtime.o_2.p(composer, compositionLocalContext4, setLocalContext)
                if (composer.O || composer.R() != compoundHashKey4) {
                    n_2.u(compoundHashKey4, composer, compoundHashKey4, composition)
                }
                n_2.v(0, paddedTitle, j2_2(composer), composer, 2058660585)
                
                // agent.name gets FontWeight.d and size 15 with 0 in the fourteenth argument; the
                // description below gets 2 there and no weight.
                TextKt.b(agent.name, null, z_2.d(4280166715L), g5.a.l(15), null, FontWeight.d, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        200064, 0, 131026)
                
                // badgePadding 8f has three uses: the gap after the name, the first of the two
                // values b_2.v applies around the badge with 2f, and the value passed to
                // spacerThenStartGroup. One change moves all three.
                val badgePadding = 8f
                androidx.compose.foundation.layout.b_2.e(k1_2.s(modifier, badgePadding), composer)
                // Status badge
                val statBoxBg = androidx.compose.ui.draw.g_2.b(modifier, f0.g_2.a)
                // statusColor feeds both the badge background, via s_2.c with 0.1f, and the badge
                // text unchanged, so the two always come from the same value.
                val statBoxColor = i_2.f(statBoxBg, androidx.compose.ui.graphics.s_2.c(statusColor, 0.1f), rectangleShape)
                val statMod = androidx.compose.foundation.layout.b_2.v(statBoxColor, badgePadding, 2f)
                
                composer.d0(733328855)
                val statBoxPolicy = androidx.compose.foundation.layout.o_2.c(androidx.compose.ui.b_2.a, false, composer)
                composer.d0(-1323940314)
                val compoundHashKey5 = composer.P
                val compositionLocalContext5 = composer.p()
                val paddedStatBox = s_2.m(statMod)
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
                androidx.compose.runtime.o_2.p(composer, statBoxPolicy, setPolicy)
                androidx.compose.runtime.o_2.p(composer, compositionLocalContext5, setLocalContext)
                if (composer.O || composer.R() != compoundHashKey5) {
                    n_2.u(compoundHashKey5, composer, compoundHashKey5, composition)
                }
                n_2.v(0, paddedStatBox, j2_2(composer), composer, 2058660585)
                TextKt.b(statusText, null, statusColor, g5.a.l(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                        131058)
                n_2.z(composer, false, true, false, false)
                n_2.z(composer, false, true, false, false)
                androidx.compose.foundation.layout.b_2.e(k1_2.g(modifier, 4f), composer)
                // Unlike the action card, the description is passed without a blank check, so an
                // empty description still keeps its 4f spacer and text call.
                TextKt.b(agent.description, null, z_2.d(4284773515L), g5.a.l(12), null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer,
                        3456, 3120, 120818)
                // The other row setups call d0(693286680) before their measure value, but the
                // stats line does not. That key goes to spacerThenStartGroup together with
                // badgePadding instead, so replacing this call must keep the key.
                AudioTunerComposeUtil.spacerThenStartGroup(modifier, badgePadding, composer, 693286680)
                val statsPolicy = f1_2.a(rowArrangement, androidx.compose.ui.b_2.k, composer)
                composer.d0(-1323940314)
                val compoundHashKey6 = composer.P
                val compositionLocalContext6 = composer.p()
                val paddedStats = s_2.m(modifier)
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
                androidx.compose.runtime.o_2.p(composer, statsPolicy, setPolicy)
                androidx.compose.runtime.o_2.p(composer, compositionLocalContext6, setLocalContext)
                if (composer.O || composer.R() != compoundHashKey6) {
                    n_2.u(compoundHashKey6, composer, compoundHashKey6, composition)
                }
                n_2.v(0, paddedStats, j2_2(composer), composer, 2058660585)
                // pendingActions and totalResults go to MiniStat unchanged; only successRate is
                // converted to text.
                MiniStat("\u5f85\u529e", agent.pendingActions, composer, 6)
                androidx.compose.foundation.layout.b_2.e(k1_2.s(modifier, cornerRadius), composer)
                MiniStat("\u6267\u884c", agent.totalResults, composer, 6)
                androidx.compose.foundation.layout.b_2.e(k1_2.s(modifier, cornerRadius), composer)
                // The rate is scaled by 100 and truncated by toInt, not rounded. For example,
                // 0.857 gives 85.7 and shows 85%, 1.2 shows 120%, and NaN shows 0%.
                MiniStat("\u6210\u529f\u7387", (agent.successRate * 100).toInt().toString() + "%", composer, 6)
                n_2.z(composer, false, true, false, false)
                n_2.z(composer, false, true, false, false)
                // Unlike the action card's controls, this one gets null instead of a sized element
                // and 30 instead of 28 as its last argument, with agentCenterLambda8 as content.
                androidx.compose.material3.j_2.p(onRun, null, false, null, null,
                        AgentCenterScreenComposableSingletons.agentCenterLambda8, composer, 196608, 30)
                // This last n_2.z follows the onRun control and matches the outer layout set up
                // first.
                n_2.z(composer, false, true, false, false)
            }


    }
}
