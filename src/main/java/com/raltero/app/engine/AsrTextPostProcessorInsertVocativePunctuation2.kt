/*
 * Rejoins match groups 1 and 2 with a full-width comma between them.
 */
package com.raltero.app.engine

internal val vocativeNameRoleReplacement: (MatchResult) -> CharSequence = { mr ->
    val name = mr.groupValues[1]
    val role = mr.groupValues[2]
    "$name，$role"
}
