package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Stores the message reported back by a member upgrade request.
 */
internal class ListViewUpgradeResultCallback(
    private val upgradeResult: MutableState<String>,
) : (String) -> Unit {

    /**
     * Overwrites any earlier message, so only the latest reported result is kept.
     */
    override fun invoke(msg: String) { upgradeResult.value = msg }
}
