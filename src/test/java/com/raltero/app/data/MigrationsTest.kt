package com.raltero.app.data

import org.junit.Assert.assertEquals
import org.junit.Test

class MigrationsTest {

    /** Room chains the steps by version: a gap anywhere from 4 to 57 breaks every upgrade past it. */
    @Test
    fun migrationsChainEveryVersionFrom4To57() {
        val steps = Migrations.ALL.map { it.startVersion to it.endVersion }.sortedBy { it.first }
        assertEquals((4 until 57).map { it to it + 1 }, steps)
    }
}
