/*
 * No-op callback that replaces onNavigateToOrganization when `$default` bit 0x40 is set.
 */
package com.raltero.app.ui

internal object ProfileScreenDefaultAction6 : Function0<Unit> {
  override operator fun invoke() {}
}
