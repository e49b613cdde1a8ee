/*
 * Zero-argument function object whose invoke forwards each call to onNavigateToRemoteKbm.
 */
package com.raltero.app.ui

import kotlin.jvm.internal.Lambda

internal class RemoteKbmNavigation(private val onNavigateToRemoteKbm: () -> Unit) : Lambda<Unit>(0), Function0<Unit> { override fun invoke() = onNavigateToRemoteKbm() }
