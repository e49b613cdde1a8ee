/*
 * Draws the share sheet's body as a column with a fixed title, a summary of the shared content
 * chosen by payload.kind, and one clickable row for each entry of cards, in list order. Each row
 * shows card.icon tinted with card.color, a column holding card.title and card.desc, and a badge
 * labelled "推荐" only when card.recommended is true. Clicking a row runs card.onClick and then
 * onDismiss, so every card action also triggers the dismiss callback. The click lambda is read
 * back through composerImpl.R() and rebuilt only when card or onDismiss changes. The outer column,
 * each card row and each text column repeat the same sequence of composerImpl calls, each with its
 * own measure policy, local map and key hash.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.material3.g8_2
import androidx.compose.material3.v8_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.j_2
import com.raltero.app.SharePayload
import com.raltero.app.ShareIntentBus.ShareKind

/** 底部面板的内容：标题 + 内容摘要 + 卡片列表 */
internal class ShareImportCenterSheetContent(
    private val payload: SharePayload,
    private val cards: List<ShareDestCard>,
    private val onDismiss: () -> Unit,
) : Function3<v_2, j_2, Int, Unit> {
    /**
     * Only the flags in i decide the early skip. The fields payload, cards and onDismiss are fixed
     * at construction, so drawing different content needs a new instance.
     */
    override fun invoke(scope: v_2, composer: j_2, i: Int) {
        // 参数未变化时跳过重组
        if ((i and 0x51) == 16) {
            // The skip needs both the mask test and skipComposer.G() to hold; otherwise the whole
            // body runs. For example, i = 16 gives 16 and 0x51 = 16, so it may skip, while i = 17
            // gives 17 and always draws.
            val skipComposer = composer as androidx.compose.runtime.n_2
            if (skipComposer.G()) {
                skipComposer.W()
                return
            }
        }
        // Every modifier chain below starts from modifierCompanion rather than from modifier. Card
        // rows and spacers therefore do not inherit the outer chain's 1.0F and 24f arguments.
        val modifierCompanion = androidx.compose.ui.m_2.a
        val modifier: androidx.compose.ui.p_2 = androidx.compose.foundation.layout.b_2.u(
            androidx.compose.foundation.layout.k1_2.e(
                modifierCompanion,
                1.0F,
            ),
            24f,
        )
        // spacingSmall (8f) feeds four places: the column arrangement, the element after the
        // title, the element before a badge and the badge shape. Changing it moves all four
        // together.
        val spacingSmall = 8f
        val arrangement: androidx.compose.foundation.layout.j_2 =
            androidx.compose.foundation.layout.l_2.i(spacingSmall)
        val composerImpl = composer as androidx.compose.runtime.n_2
        composerImpl.d0(-483455358)
        // startAlignment is reused by the text column inside every card, so changing it affects
        // both levels.
        val startAlignment: androidx.compose.ui.g_2 = androidx.compose.ui.b_2.q
        val maybeCachedBoxMeasurePolicy: androidx.compose.ui.layout.k0_2 = u_2.a(
            arrangement,
            startAlignment,
            composerImpl,
        )
        composerImpl.d0(-1323940314)
        val currentCompositeKeyHash: Int = composerImpl.P
        val currentCompositionLocalMap: androidx.compose.runtime.q1_2 = composerImpl.p()
        val nodeConstructor = androidx.compose.ui.node.g_2.b
        val skippableContent: androidx.compose.runtime.internal.a =
            androidx.compose.ui.layout.s_2.m(
                modifier,
            )
        // Computed once here and reused for the card-row and text-column checks inside the loop.
        // When it is false, the body throws before any node is emitted.
        val hasValidApplier = composerImpl.a_2 is androidx.compose.runtime.d_2
        if (!hasValidApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }

        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeConstructor)
        } else {
            composerImpl.s0()
        }

        androidx.compose.runtime.o_2.p(composerImpl, maybeCachedBoxMeasurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composerImpl, currentCompositionLocalMap, androidx.compose.ui.node.g_2.e)
        val setKeyHash = androidx.compose.ui.node.g_2.g
        // The key hash is written when composerImpl.O is true or when the value read through R()
        // differs from currentCompositeKeyHash. An unchanged hash is therefore not written again.
        if (composerImpl.O || composerImpl.R() != currentCompositeKeyHash) {
            androidx.camera.camera2.internal.n_2.u(
                currentCompositeKeyHash,
                composerImpl,
                currentCompositeKeyHash,
                setKeyHash,
            )
        }

        androidx.camera.camera2.internal.n_2.v(
            0,
            skippableContent,
            androidx.compose.runtime.j2_2(composerImpl),
            composerImpl,
            2058660585,
        )
        // typographyLocal supplies field h for the title and field l for the summary; card
        // descriptions later read x8_2.a again for field o.
        val typographyLocal: androidx.compose.runtime.c3_2 = x8_2.a
        val titleStyle: androidx.compose.ui.text.f0_2 = (composerImpl.m(typographyLocal) as v8_2).h
        // The title is a fixed string with font value s_2.f and titleStyle. It does not depend on
        // payload or cards.
        g8_2.b(
            "分享内容导入",
            null,
            0L,
            0L,
            null,
            androidx.compose.ui.text.font.s_2.f,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            titleStyle,
            composerImpl,
            196614,
            0,
            65502,
        )
        androidx.compose.foundation.layout.b_2.e(
            androidx.compose.foundation.layout.k1_2.g(
                modifierCompanion,
                spacingSmall,
            ),
            composerImpl,
        )
        // 按分享类型生成内容摘要
        val kind: ShareKind = payload.kind
        // The summary is chosen by ordinal, so it depends on the declaration order of ShareKind.
        // Reordering or inserting constants changes which label each kind receives.
        val kindOrdinal: Int = kind.ordinal
        // Seven ordinals, 0 through 6, are mapped. Any higher ordinal, such as a ShareKind
        // constant added without a branch here, throws NoWhenBranchMatchedException.
        val value: String = when (kindOrdinal) {
            // Kinds 0 and 1 share one fallback label. For kinds 0 to 4, a non-null sourceName
            // always wins over the fixed label.
            0, 1 -> {
                payload.sourceName ?: "音频/视频文件"
            }

            2 -> {
                payload.sourceName ?: "PDF 文件"
            }

            3 -> {
                payload.sourceName ?: "图片"
            }

            4 -> {
                payload.sourceName ?: "办公文档"
            }

            5 -> {
                // Only the first line of the text is shown, cut to 80 characters: "Hello\nWorld"
                // gives "Hello", and a 200-character single line gives its first 80. Empty text
                // gives an empty summary because its first line is "" and not null, so the
                // fallback appears only when text is null.
                payload.text?.lineSequence()?.firstOrNull()?.take(80) ?: "文本内容"
            }

            6 -> {
                // The link is shown whole. Unlike kind 5, it gets no 80-character cut and no
                // first-line split.
                payload.link ?: "链接"
            }

            else -> throw NoWhenBranchMatchedException()
        }
        val summaryStyle: androidx.compose.ui.text.f0_2 = (composerImpl.m(typographyLocal) as v8_2).l
        // The summary's color comes from field s of i1_2.a, the same source card.desc uses below;
        // the title passes no such color.
        g8_2.b(
            value,
            null,
            (composerImpl.m(
                androidx.compose.material3.i1_2.a,
            ) as androidx.compose.material3.g1_2).s,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            2,
            false,
            2,
            0,
            null,
            summaryStyle,
            composerImpl,
            0,
            3120,
            55290,
        )
        // spacingMedium (12f) is shared by the element after the summary, every card's shape and
        // the element after every icon. One change moves all three.
        val spacingMedium = 12f
        androidx.compose.foundation.layout.b_2.e(
            androidx.compose.foundation.layout.k1_2.g(
                modifierCompanion,
                spacingMedium,
            ),
            composerImpl,
        )
        composerImpl.d0(1549478748)
        // Cards are drawn in the order of the list. An empty list leaves only the title, the
        // summary and the trailing 16f element.
        val it: Iterator<ShareDestCard> = cards.iterator()
        while (it.hasNext()) {
            val card = it.next()
            // modifier3 is built fresh for each card from modifierCompanion, and its shape
            // argument comes from spacingMedium.
            val modifier3: androidx.compose.ui.p_2 = androidx.compose.ui.draw.g_2.b(
                androidx.compose.foundation.layout.k1_2.e(
                    modifierCompanion,
                    1.0F,
                ),
                f0.g_2.a(spacingMedium),
            )
            // 点击卡片：执行卡片动作后关闭面板
            composerImpl.d0(-1772747440)
            // Infix or is used instead of ||, so both checks, on card and on onDismiss, run on
            // every pass even when the first one returns true.
            val isChanged: Boolean =
                composerImpl.g(card) or composerImpl.i(onDismiss)
            var isInvalidated: Any? = composerImpl.R()
            // A new lambda is built when either check reported a change or when the value read
            // through R() is i_2.a. Otherwise the earlier lambda is reused, so an unchanged card
            // and onDismiss keep the same click instance.
            if (isChanged || isInvalidated === androidx.compose.runtime.i_2.a) {
                // card.onClick runs before onDismiss. If card.onClick throws, onDismiss is not
                // called, and swapping the two lines would call onDismiss before the card's
                // action.
                isInvalidated = {
                    card.onClick.invoke()
                    onDismiss.invoke()
                }
                composerImpl.p0(isInvalidated)
            }
            // The cast assumes that the value read through R() is the lambda passed to p0 on an
            // earlier pass.
            val onCardClick = isInvalidated as () -> Unit
            composerImpl.t(false)
            // The click modifier wraps modifier3 and receives onCardClick. The 16f is then applied
            // around it with b_2.u, the same call that takes 24f for the outer column.
            val modifier4: androidx.compose.ui.p_2 = androidx.compose.foundation.layout.b_2.u(
                androidx.compose.foundation.i_2.k(
                    modifier3,
                    false,
                    onCardClick,
                    7,
                ),
                16f,
            )
            val startAlign: androidx.compose.ui.h_2 = androidx.compose.ui.b_2.n
            composerImpl.d0(693286680)
            // The card row takes arrangement l_2.a and alignment startAlign (b_2.n), not the
            // column's spacingSmall arrangement or startAlignment (b_2.q).
            val rowPolicy: androidx.compose.ui.layout.k0_2 = androidx.compose.foundation.layout.f1_2.a(
                androidx.compose.foundation.layout.l_2.a,
                startAlign,
                composerImpl,
            )
            composerImpl.d0(-1323940314)
            val rowKeyHash: Int = composerImpl.P
            val rowLocalMap: androidx.compose.runtime.q1_2 = composerImpl.p()
            val rowConstructor = androidx.compose.ui.node.g_2.b
            val rowContent: androidx.compose.runtime.internal.a =
                androidx.compose.ui.layout.s_2.m(
                    modifier4,
                )
            // Reuses the check computed before the title instead of reading composerImpl.a_2
            // again.
            if (!hasValidApplier) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
                throw NullPointerException()
            }

            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.o(rowConstructor)
            } else {
                composerImpl.s0()
            }

            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.o_2.p(composerImpl, rowPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.o_2.p(composerImpl, rowLocalMap, setLocalMap)
            val rowSetKeyHash = androidx.compose.ui.node.g_2.g
            if (composerImpl.O || composerImpl.R() != rowKeyHash) {
                androidx.camera.camera2.internal.n_2.u(rowKeyHash, composerImpl, rowKeyHash, rowSetKeyHash)
            }

            androidx.camera.camera2.internal.n_2.v(
                0,
                rowContent,
                androidx.compose.runtime.j2_2(composerImpl),
                composerImpl,
                2058660585,
            )
            // The icon is drawn with card.color, the same color the badge derives its background
            // and label color from.
            androidx.compose.material3.t3_2.b(
                card.icon,
                null,
                null,
                card.color,
                composerImpl,
                48,
                4,
            )
            androidx.compose.foundation.layout.b_2.e(
                androidx.compose.foundation.layout.k1_2.s(
                    modifierCompanion,
                    spacingMedium,
                ),
                composerImpl,
            )
            if (!(1.0F > 0.0)) {
                val message = com.raltero.app.util.StringSteps.concatFloat("invalid weight ", 1.0F, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // 标题与描述所在的列占满剩余宽度
            val element = LayoutWeightElement(
                com.google.android.gms.internal.mlkit_vision_common.e6_2.g(1.0F, Float.MAX_VALUE),
                true,
            )
            // The text column reuses startAlignment from the outer column but takes arrangement
            // l_2.c rather than the spacingSmall arrangement.
            composerImpl.d0(-483455358)
            val textColumnPolicy: androidx.compose.ui.layout.k0_2 = u_2.a(
                androidx.compose.foundation.layout.l_2.c,
                startAlignment,
                composerImpl,
            )
            composerImpl.d0(-1323940314)
            val textColumnKeyHash: Int = composerImpl.P
            val textColumnLocalMap: androidx.compose.runtime.q1_2 = composerImpl.p()
            val textColumnContent: androidx.compose.runtime.internal.a =
                androidx.compose.ui.layout.s_2.m(
                    element,
                )
            if (!hasValidApplier) {
                com.google.android.gms.internal.mlkit_common.o_2.w()
                throw NullPointerException()
            }

            composerImpl.g0()
            if (composerImpl.O) {
                // rowConstructor is reused here; it holds the same g_2.b value as nodeConstructor,
                // so row and text column are created from one constructor.
                composerImpl.o(rowConstructor)
            } else {
                composerImpl.s0()
            }

            androidx.compose.runtime.o_2.p(composerImpl, textColumnPolicy, setMeasurePolicy)
            androidx.compose.runtime.o_2.p(composerImpl, textColumnLocalMap, setLocalMap)
            // The text column's key hash goes through rowSetKeyHash, the same g_2.g value used for
            // the row and the outer column.
            if (composerImpl.O || composerImpl.R() != textColumnKeyHash) {
                androidx.camera.camera2.internal.n_2.u(
                    textColumnKeyHash,
                    composerImpl,
                    textColumnKeyHash,
                    rowSetKeyHash,
                )
            }

            androidx.camera.camera2.internal.n_2.v(
                0,
                textColumnContent,
                androidx.compose.runtime.j2_2(composerImpl),
                composerImpl,
                2058660585,
            )
            // card.title uses font value s_2.d and passes null for style, unlike the sheet title,
            // which uses s_2.f with titleStyle.
            g8_2.b(
                card.title,
                null,
                0L,
                0L,
                null,
                androidx.compose.ui.text.font.s_2.d,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composerImpl,
                196608,
                0,
                131038,
            )
            val infoText: kotlin.String = card.desc
            // card.desc takes typography field o, while its color comes from the same i1_2.a
            // source as the summary.
            val descStyle: androidx.compose.ui.text.f0_2 = (composerImpl.m(x8_2.a) as v8_2).o
            g8_2.b(
                infoText,
                null,
                (composerImpl.m(
                    androidx.compose.material3.i1_2.a,
                ) as androidx.compose.material3.g1_2).s,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                descStyle,
                composerImpl,
                0,
                0,
                65530,
            )
            androidx.camera.camera2.internal.n_2.z(
                composerImpl,
                false,
                true,
                false,
                false,
            )
            // 推荐卡片显示“推荐”标签
            composerImpl.d0(1549479753)
            // The badge block runs only for recommended cards. Rows for other cards hold just the
            // icon, the spacer and the text column.
            if (card.recommended) {
                androidx.compose.foundation.layout.b_2.e(
                    androidx.compose.foundation.layout.k1_2.s(
                        modifierCompanion,
                        spacingSmall,
                    ),
                    composerImpl,
                )
                // The badge background is derived from card.color with factor 0.15F, and its label
                // uses card.color itself, so both follow each card's own color.
                androidx.compose.material3.i7_2.a(
                    null,
                    f0.g_2.a(spacingSmall),
                    androidx.compose.ui.graphics.s_2.c(card.color, 0.15F),
                    0L,
                    0.0F,
                    0.0F,
                    null,
                    kotlin.jvm.internal.l_2.v(
                        composerImpl,
                        -341938135,
                    ) { composer2: j_2, changed2: Int ->
                        if ((changed2 and 0xb) == 2) {
                            // The badge uses the same skip pattern as the outer body but with mask
                            // 0xb. For example, changed2 = 2 gives 2 and may skip, while changed2
                            // = 3 gives 3 and always draws.
                            val skipComposer2 = composer2 as androidx.compose.runtime.n_2
                            if (skipComposer2.G()) {
                                skipComposer2.W()
                                return@v
                            }
                        }
                        // The label's size argument is g5.a.l(10), a literal shared with nothing
                        // else here. Its color is card.color, matching the icon.
                        val fontSize = g5.a.l(10)
                        val color = card.color
                        g8_2.b(
                            "推荐",
                            androidx.compose.foundation.layout.b_2.v(androidx.compose.ui.m_2.a, 8f, 4f),
                            color,
                            fontSize,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer2,
                            3126,
                            0,
                            131056,
                        )
                    },
                    composerImpl,
                    0xC00000,
                    121,
                )
            }

            androidx.camera.camera2.internal.n_2.z(composerImpl, false, false, true, false)
            composerImpl.t(false)
        }

        // The calls after the loop run once however many cards were drawn, zero included.
        composerImpl.t(false)
        // A literal 16f is used here instead of a named spacing value. The card rows' 16f is a
        // separate literal, so changing one leaves the other as it is.
        androidx.compose.foundation.layout.b_2.e(
            androidx.compose.foundation.layout.k1_2.g(
                modifierCompanion,
                16f,
            ),
            composerImpl,
        )
        composerImpl.t(false)
        composerImpl.t(true)
        composerImpl.t(false)
        composerImpl.t(false)
    }
}
