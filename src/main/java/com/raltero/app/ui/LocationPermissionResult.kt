package com.raltero.app.ui

// The location permission result is not acted upon.
object LocationPermissionResult : Function1<Map<String, Boolean>, Unit> {

    /**
     * Results are ignored whether granted or denied; nothing follows from here.
     */
    override fun invoke(results: Map<String, Boolean>): Unit {

    }

}
