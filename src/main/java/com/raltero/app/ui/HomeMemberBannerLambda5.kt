/*
 * Passes the nullable subscription, login flag and both callbacks unchanged to HomeMemberBanner,
 * adding no logic.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.billing.MySubscription

@Composable
internal fun HomeMemberBannerLambda5(sub: MySubscription?, loggedIn: Boolean, onUpgradeClick: () -> Unit, onLoginClick: () -> Unit) { HomeMemberBanner(sub = sub, loggedIn = loggedIn, onUpgradeClick = onUpgradeClick, onLoginClick = onLoginClick) }
