/*
 * Composable content that builds the save action for the provider edit dialog and hands it to
 * j_2.c together with SmsProviderPanelSingletons.lambda10. It holds the onSave callback and
 * fourteen MutableState delegates, one per form field. In composition it either skips or enters a
 * replace group, remembers a SmsProviderSaveAction built from all of them, and closes the group
 * before emitting. The remembered action survives recompositions, so clicks keep reaching the same
 * instance until onSave changes.
 */
package com.raltero.app.ui

import androidx.compose.material3.j_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class SmsProviderEditDialogLambda1Compiled(
    private val onSave: SmsProviderSaveCallback,
    private val selectedTypeDelegate: MutableState<String>,
    private val accessKeyDelegate: MutableState<String>,
    private val secretKeyDelegate: MutableState<String>,
    private val sdkAppIdDelegate: MutableState<*>,
    private val signNameDelegate: MutableState<String>,
    private val templateIdDelegate: MutableState<String>,
    private val regionDelegate: MutableState<String>,
    private val templateCodeDelegate: MutableState<String>,
    private val endpointDelegate: MutableState<String>,
    private val senderDelegate: MutableState<String>,
    private val nameDelegate: MutableState<String>,
    private val enabledDelegate: MutableState<Boolean>,
    private val priorityDelegate: MutableState<*>,
    private val remarkDelegate: MutableState<String>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // When changed masked with 0xb equals 2 and the composer allows skipping, the earlier
        // output is kept and nothing below runs.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceGroup(1605003067)
        // Only onSave is compared; a different delegate on this instance alone does not rebuild
        // the remembered action.
        val onSaveChanged: Boolean = composer.changed(this.onSave)
        val onSave = this.onSave
        val selectedType = this.selectedTypeDelegate
        val accessKey = this.accessKeyDelegate
        val secretKey = this.secretKeyDelegate
        val sdkAppId = this.sdkAppIdDelegate
        val signName = this.signNameDelegate
        val templateId = this.templateIdDelegate
        val region = this.regionDelegate
        val templateCode = this.templateCodeDelegate
        val endpoint = this.endpointDelegate
        val sender = this.senderDelegate
        val name = this.nameDelegate
        val enabled = this.enabledDelegate
        val priority = this.priorityDelegate
        val remark = this.remarkDelegate
        var remembered: Any? = composer.rememberedValue()
        // Composer.Empty marks the first composition at this slot, so the action is built once and
        // rebuilt only when onSave has changed.
        if (onSaveChanged || remembered === Composer.Empty) {
            remembered = SmsProviderSaveAction(
                onSave,
                selectedType,
                accessKey,
                secretKey,
                sdkAppId,
                signName,
                templateId,
                region,
                templateCode,
                endpoint,
                sender,
                name,
                enabled,
                priority,
                remark
            )
            composer.updateRememberedValue(remembered)
        }

        // The cast needs the stored value to be a Function0; any other stored type throws
        // ClassCastException here.
        val onClick = remembered as Function0<Unit>
        composer.endReplaceGroup()
        // The group must be closed before this call so that the remembered slot stays inside its
        // own replace group.
        j_2.c(
            onClick,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            SmsProviderPanelSingletons.lambda10,
            composer,
            805306368,
            510
        )
    }
}
