/*
 * A click action that works out one string key for an organization and hands it to the captured
 * statistics navigation callback.
 */
package com.raltero.app.ui

import com.raltero.app.data.Organization

internal class OrgStatusCardLambda10_1_1(
    private val onNavigateToStats: (String) -> Unit,
    private val org: Organization?,
) : Function0<Unit> {

    // Navigates with the organization path, falling back to its id when the path is blank.
    override fun invoke() {
        val navigateToStats = onNavigateToStats
        val organization = org
        // Stays empty if the organization or its path is null, or if the path is blank and the id
        // is null; navigateToStats is still called with it.
        var s = ""
        if (organization != null) {
            val path = organization.path
            // A null path keeps the empty string and does not fall back to the id, unlike a blank
            // one.
            if (path != null) {
                val organization1 = org
                if (path.isBlank()) {
                    if (organization1 != null) {
                        val id = organization1.id
                        if (id != null) {
                            s = id
                        }
                    }
                } else {
                    s = path
                }
            }
        }
        navigateToStats(s)
    }
}
