/*
 * Emits the top bar title as a column: a fixed title text above a status line whose wording and
 * colour follow connectionState. The node gets its measure policy, composition locals and, when
 * needed, its key hash before the modifier materializer runs. The two texts are then emitted in
 * order, followed by the closing call.
 */
package com.raltero.app.remote.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode

/**
 * 顶部栏标题内容：纵向排列的标题文字与连接状态文字
 */
internal class ConnectionStatusContent(
    private val connectionState: State<Int>,
    private val connectedDeviceName: State<String?>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the changed bits under mask 0xB equal 2 and the composer is skipping, nothing is
        // emitted and the rest of the group is skipped.
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceableGroup(-483455358)

        val modifier: Modifier = Modifier
        val measurePolicy = androidx.compose.foundation.layout.u_2.a(Arrangement.Top, Alignment.Start, composer)
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materializer = modifierMaterializerOf(modifier)
        if (composer.applier !is Applier<*>) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // A new node is created while the composer is inserting; otherwise the existing node at
        // this position is reused.
        if (composer.inserting) composer.createNode(factory) else composer.useNode()
        androidx.compose.runtime.o_2.p(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        androidx.compose.runtime.o_2.p(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key-hash setter runs only on first insertion or when the remembered value differs
        // from compoundKeyHash, so unchanged recompositions skip that write.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            androidx.camera.camera2.internal.n_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, materializer, SkippableUpdater(composer), composer, 2058660585)

        androidx.compose.material3.g8_2.b(
            "蓝牙键鼠", null, 0L, 0L, null, androidx.compose.ui.text.font.s_2.f, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038,
        )
        val state = connectionState.value
        // State 1 means connecting, 2 means connected plus the device name, 3 means disconnecting,
        // and any other value means not connected. For example, state 2 with a null name yields
        // 已连接：未知设备.
        val statusText = if (state != 1) {
            if (state != 2) {
                if (state != 3) "未连接" else "断开中..."
            } else {
                val value = connectedDeviceName.value
                "已连接：" + (value ?: "未知设备")
            }
        } else {
            "连接中..."
        }
        val fontSize = g5.a.l(11)
        // The colour uses its own read of connectionState. States 1 and 2 each get a fixed colour,
        // and every other state falls back to s_2.d.
        val colorState = connectionState.value
        androidx.compose.material3.g8_2.b(
            statusText, null,
            if (colorState != 1) {
                if (colorState != 2) androidx.compose.ui.graphics.s_2.d
                else androidx.compose.ui.graphics.z_2.d(4280468830L)
            } else {
                androidx.compose.ui.graphics.z_2.d(4294286859L)
            },
            fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
            131058,
        )
        androidx.camera.camera2.internal.n_2.z(composer, false, true, false, false)
    }
}
