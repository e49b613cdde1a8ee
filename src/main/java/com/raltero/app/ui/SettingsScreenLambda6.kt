/*
 * Content lambda that takes padding values and builds a vertical layout of settings rows. The
 * padding and a fixed 16f produce the modifier, and an 8f arrangement becomes the measure policy.
 * It then emits SettingItem rows, AutoSaveRecordingSetting and TtsEngineSetting, separated by
 * identical j_2.o calls. The three callbacks the class holds reach only the rows that open other
 * screens; every other row gets a null onClick.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Each callback is forwarded unchanged as the onClick of one row and is never invoked here.
 */
internal class SettingsScreenLambda6(
    private val onNavigateToAiSettings: () -> Unit,
    private val onNavigateToPrivacyPolicy: () -> Unit,
    private val onNavigateToUserAgreement: () -> Unit
) : Lambda<Unit>(3), (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, int: Int) {
        var dirty = int
        // When the low bits of int are zero, the caller gave no change state for paddingValues.
        // The composer is then asked, and 4 (changed) or 2 (unchanged) is merged into dirty.
        if ((int and 0xe) == 0) {
            dirty = int or if (composer.changed(paddingValues)) 4 else 2
        }
        // Nothing changed since the last composition
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = androidx.compose.foundation.layout.b_2.u(
            androidx.compose.foundation.layout.b_2.t(androidx.compose.foundation.layout.k1_2.c, paddingValues),
            16f
        )
        val verticalArrangement = androidx.compose.foundation.layout.l_2.i(8f)

        // Column layout node holding the settings items
        val composerImpl = composer as androidx.compose.runtime.n_2
        composerImpl.d0(-483455358)
        val measurePolicy = androidx.compose.foundation.layout.u_2.a(
            verticalArrangement,
            androidx.compose.ui.b_2.q,
            composerImpl
        )
        composerImpl.d0(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.p()
        val factory = androidx.compose.ui.node.g_2.b
        val skippableUpdate = androidx.compose.ui.layout.s_2.m(modifier)
        if (composerImpl.a_2 !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(factory)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composerImpl, localMap, androidx.compose.ui.node.g_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        // The hash goes to n_2.u with g_2.g only when O is true or R() returns a different value.
        // An unchanged hash with O false skips that call.
        if (composerImpl.O || composerImpl.R() != compositeKeyHash) {
            androidx.camera.camera2.internal.n_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(
            0,
            skippableUpdate,
            androidx.compose.runtime.j2_2(composerImpl),
            composerImpl,
            2058660585
        )

        SettingItem(
            title = "录音通知",
            subtitle = "录音时显示通知栏",
            hasSwitch = true,
            onClick = null,
            composerImpl, 438, 8
        )
        SettingItem(
            title = "话术提示音",
            subtitle = "收到AI建议时提示",
            hasSwitch = false,
            onClick = null,
            composerImpl, 438, 8
        )

        androidx.compose.material3.j_2.o(0.0f, 0, 7, 0L, composerImpl, null)
        AutoSaveRecordingSetting(composerImpl, 0)
        SettingItem(
            title = "数据保留",
            subtitle = "会话数据保留30天",
            hasSwitch = false,
            onClick = null,
            composerImpl, 438, 8
        )

        androidx.compose.material3.j_2.o(0.0f, 0, 7, 0L, composerImpl, null)
        TtsEngineSetting(composerImpl, 0)

        androidx.compose.material3.j_2.o(0.0f, 0, 7, 0L, composerImpl, null)
        // Only this row and the last two take a constructor callback. They pass 0 as the final
        // argument, where rows with a null onClick pass 8.
        SettingItem(
            title = "模型凭据管理",
            subtitle = "ASR、TTS、图像理解、文本模型凭据配置",
            hasSwitch = false,
            onClick = onNavigateToAiSettings,
            composerImpl, 438, 0
        )

        androidx.compose.material3.j_2.o(0.0f, 0, 7, 0L, composerImpl, null)
        // The version subtitle is a fixed literal here.
        SettingItem(
            title = "版本",
            subtitle = "1.0.0",
            hasSwitch = false,
            onClick = null,
            composerImpl, 438, 8
        )
        SettingItem(
            title = "隐私政策",
            subtitle = "",
            hasSwitch = false,
            onClick = onNavigateToPrivacyPolicy,
            composerImpl, 438, 0
        )
        SettingItem(
            title = "用户协议",
            subtitle = "",
            hasSwitch = false,
            onClick = onNavigateToUserAgreement,
            composerImpl, 438, 0
        )
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
    }
}
