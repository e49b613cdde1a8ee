package com.raltero.app.agent.impl

/** A date that matters to a customer (birthday, contract renewal...), with a note. */
data class ImportantDate(
    val id: String,
    val customerId: String,
    val customerName: String,
    val type: String,
    val date: Long,
    val note: String
)
