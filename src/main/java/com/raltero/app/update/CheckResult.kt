/*
 * Holds an update check's outcome: a flag, optional version details and optional error text.
 */
package com.raltero.app.update

data class CheckResult(
    val hasUpdate: Boolean,
    val versionInfo: VersionInfo? = null,
    val error: String? = null
)
