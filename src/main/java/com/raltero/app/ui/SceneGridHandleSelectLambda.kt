/*
 * Binds one scene's id and name, so a no-argument call runs handleSelect(id, name).
 */
package com.raltero.app.ui

class SceneGridHandleSelectLambda(
    private val handleSelect: (String, String) -> Unit,
    private val id: String,
    private val name: String
) : () -> Unit {
    override fun invoke() {
        this.handleSelect(id, name)
    }
}
