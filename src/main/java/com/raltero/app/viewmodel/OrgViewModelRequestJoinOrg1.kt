/*
 * A lambda that does nothing, matching the onSuccess callback type.
 */
package com.raltero.app.viewmodel

internal val orgViewModelRequestJoinOrgNoop: () -> Unit = {}
