/*
 * Builds the knowledge-base stats card body from a shared KbStats state. It lays out a column with
 * a title, a usage bar and a row of storage size and ready/total counts, then optional provider
 * and processing lines. The usage percent goes through e6_2.j with bounds 0 and 100. That one
 * value feeds both a remembered UsageProgress lambda and the colour choice at 80. The column and
 * the nested row repeat the same node setup steps with shared setter locals.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.f1_2
import androidx.compose.foundation.layout.k1_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.material3.g8_2
import androidx.compose.material3.p5_2
import androidx.compose.runtime.b3_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j2_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.layout.s_2
import androidx.compose.ui.m_2
import androidx.compose.ui.node.g_2
import androidx.media3.common.z0_2
import com.google.android.gms.internal.mlkit_vision_common.e6_2
import com.raltero.app.audiotuner.AudioTunerComposeUtil
import com.raltero.app.data.KbStats

// Card content for displaying knowledge base storage statistics and usage progress
internal class StatsCard(private val stats: b3_2<KbStats>) : (v_2, j_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(card: v_2, composer: j_2, i: Int) {
        // Only i masked by 0x51 equal to 16, with G() true, returns early after W(). Every other
        // flag combination draws the whole card.
        if ((i and 0x51) == 16) {
            val skipComposer = composer as n_2
            if (skipComposer.G()) {
                skipComposer.W()
                return
            }
        }
        // The same base m_2.a seeds the padded column modifier, the full-width bar and the text
        // spacer modifiers built later.
        val modifier = m_2.a
        val paddedModifier = b_2.u(modifier, 16f)
        val composerImpl = composer as n_2
        composerImpl.d0(-483455358)
        val columnPolicy = u_2.a(l_2.c, androidx.compose.ui.b_2.q, composerImpl)
        composerImpl.d0(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.p()
        val constructor = g_2.b
        val content = s_2.m(paddedModifier)
        // hasApplier is computed once and reused for the row setup below. When it is false,
        // mlkit_common o_2.w() runs before g0() in both places.
        val hasApplier = composerImpl.a_2 is d_2
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        composerImpl.g0()
        // The flag O chooses between o(constructor) and s0(), and the row repeats this branch with
        // the same constructor.
        if (composerImpl.O) composerImpl.o(constructor) else composerImpl.s0()
        val setMeasurePolicy = g_2.f
        // The setters g_2.f, g_2.e and g_2.g are held in locals so the row can apply the same ones
        // to its own policy, local map and key hash.
        o_2.p(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocalMap = g_2.e
        o_2.p(composerImpl, localMap, setLocalMap)
        val setCompositeKeyHash = g_2.g
        // The key-hash setter runs only when O is set or R() differs from the hash read from P.
        if (composerImpl.O || composerImpl.R() != compositeKeyHash) {
            androidx.camera.camera2.internal.n_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, content, j2_2(composerImpl), composerImpl, 2058660585)
        val titleStyle = androidx.compose.material3.j_2.T(composerImpl).i
        g8_2.b("存储用量", null, 0L, 0L, null, androidx.compose.ui.text.font.s_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 196614, 0, 65502)

        // layoutThenGetValue receives the base modifier, 8f and the stats state, and its result is
        // cast to KbStats before usagePercent is taken.
        val usage = e6_2.j((AudioTunerComposeUtil.layoutThenGetValue(modifier, 8f, composerImpl, stats) as KbStats).usagePercent, 0.0F, 100.0F)
        composerImpl.d0(667069214)
        // p0 stores a new UsageProgress only when d(usage) is true or R() returns i_2.a. Otherwise
        // the lambda already returned by R() is reused.
        val usageChanged = composerImpl.d(usage)
        var rememberedProgress = composerImpl.R()
        if (usageChanged || rememberedProgress == i_2.a) {
            rememberedProgress = UsageProgress(usage)
            composerImpl.p0(rememberedProgress)
        }
        // The unchecked cast is why the Suppress annotation exists; the branch above only stores
        // UsageProgress, which is a () -> Float.
        val usageProgress = rememberedProgress as () -> Float
        composerImpl.t(false)
        val fullWidth = k1_2.e(modifier, 1.0F)
        val barHeight = 6f
        val barModifier = k1_2.g(fullWidth, barHeight)
        // Strictly above 80 picks field w of j_2.Q(composerImpl), so usage 85 gives w and usage 80
        // gives a. Each branch brackets its read with its own d0 key and t(false).
        val barColor = if (usage > 80.0F) {
            composerImpl.d0(667069446)
            val color = androidx.compose.material3.j_2.Q(composerImpl).w
            composerImpl.t(false)
            color
        } else {
            composerImpl.d0(667069551)
            val color = androidx.compose.material3.j_2.Q(composerImpl).a
            composerImpl.t(false)
            color
        }
        // The bar receives the remembered lambda rather than the float, along with the full-width
        // 6-high modifier and the colour chosen above.
        p5_2.f(usageProgress, barModifier, barColor, 0L, 0, composerImpl, 48, 24)

        // barHeight is reused here as an argument to z0_2.h, together with the base modifier and
        // 1.0F, to produce the row modifier.
        val rowModifier = z0_2.h(modifier, barHeight, composerImpl, modifier, 1.0F)
        val arrangement = l_2.g
        composerImpl.d0(693286680)
        // The row uses arrangement l_2.g and alignment b_2.k, unlike the column policy built from
        // l_2.c and b_2.q.
        val rowPolicy = f1_2.a(arrangement, androidx.compose.ui.b_2.k, composerImpl)
        composerImpl.d0(-1323940314)
        val rowKeyHash = composerImpl.P
        val rowLocalMap = composerImpl.p()
        val rowContent = s_2.m(rowModifier)
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        composerImpl.g0()
        if (composerImpl.O) composerImpl.o(constructor) else composerImpl.s0()
        o_2.p(composerImpl, rowPolicy, setMeasurePolicy)
        o_2.p(composerImpl, rowLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.R() != rowKeyHash) {
            androidx.camera.camera2.internal.n_2.u(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, rowContent, j2_2(composerImpl), composerImpl, 2058660585)
        // This reads stats.value directly, not through the helper used for usagePercent.
        val storageDisplay = stats.value.storageDisplay
        val storageStyle = androidx.compose.material3.j_2.T(composerImpl).l

        g8_2.b(storageDisplay, null, androidx.compose.material3.j_2.Q(composerImpl).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, storageStyle, composerImpl, 0, 0, 65530)

        // For example, 3 ready out of 5 total renders as "3/5 文档就绪".
        val s = "${stats.value.readyDocuments}/${stats.value.totalDocuments} 文档就绪"
        val readyStyle = androidx.compose.material3.j_2.T(composerImpl).l
        g8_2.b(s, null, androidx.compose.material3.j_2.Q(composerImpl).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, readyStyle, composerImpl, 0, 0, 65530)
        // This closing call follows the row's two text lines and comes before the provider group
        // opened with 667070596.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)

        composerImpl.d0(667070596)
        // An empty storageProvider skips the line. "obs" and "cos" map to fixed labels, and any
        // other code such as "s3" renders as "存储: s3".
        if (stats.value.storageProvider.length > 0) {
            val storageProvider = stats.value.storageProvider
            val s2 = "存储: " + when (storageProvider) {
                "obs" -> "天翼云磁盘存储"
                "cos" -> "腾讯云COS(已停用)"
                else -> stats.value.storageProvider
            }
            val providerStyle = androidx.compose.material3.j_2.T(composerImpl).l
            val providerColor = androidx.compose.material3.j_2.Q(composerImpl).j
            g8_2.b(s2, b_2.y(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), providerColor, g5.a.l(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, providerStyle, composerImpl, 3120, 0, 65520)
        }

        // restartGroupAndGetValue takes the composer, false, a key and the stats state. Its
        // KbStats result gates the line, which is shown only when processingDocuments is positive;
        // the message itself reads stats.value.
        if ((AudioTunerComposeUtil.restartGroupAndGetValue(composerImpl, false, 1044505801, stats) as KbStats).processingDocuments > 0) {
            val s3 = "${stats.value.processingDocuments} 个文档处理中..."
            val processingStyle = androidx.compose.material3.j_2.T(composerImpl).l
            val processingColor = androidx.compose.material3.j_2.Q(composerImpl).j
            g8_2.b(s3, b_2.y(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), processingColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, processingStyle, composerImpl, 48, 0, 65528)
        }

        // These two closing calls run after both optional lines, whichever of them were drawn.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, false, true, false)
        composerImpl.t(false)
    }
}
