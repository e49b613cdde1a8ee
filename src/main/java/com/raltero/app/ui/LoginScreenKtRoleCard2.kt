/*
 * Stores a role card's title, description, selection flag, click handler and modifier, and draws
 * RoleCard from them when called with a Composer and an int.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private class LoginScreenKtRoleCard2(
    private val title: String,
    private val desc: String,
    private val isSelected: Boolean,
    private val onClick: Function0<Unit>,
    private val modifier: Modifier
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, it: Int) {
        RoleCard(title, desc, isSelected, onClick, modifier)
    }
}
