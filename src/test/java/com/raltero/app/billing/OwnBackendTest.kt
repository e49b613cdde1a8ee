package com.raltero.app.billing

import org.junit.AfterClass
import org.junit.BeforeClass
import standin.backend.BillingTestData
import standin.backend.StandinBackend

/** Tests against a backend stand-in of their own, started before the class's tests and stopped after them. */
abstract class OwnBackendTest {

    companion object {
        lateinit var backend: StandinBackend

        // Before the app's classes load: start() sets the properties that point the app at it.
        @BeforeClass @JvmStatic
        fun standIn() {
            backend = StandinBackend.start(null, 0)
        }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()
    }
}

/** The billing tests' backend stand-in, which sells plan pro (专业版, ¥29 a month, 600 ASR minutes). */
abstract class ProPlanTest : OwnBackendTest() {

    companion object {
        @BeforeClass @JvmStatic
        fun plan() = BillingTestData.addPlan(backend, "pro", "专业版", 2900, 600)
    }
}
