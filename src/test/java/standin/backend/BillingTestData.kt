package standin.backend

import kotlin.concurrent.withLock
import standin.backend.BackendStore.m

/**
 * Test code alone: billing records in the backend stand-in (plans, promotions, coupons) and a paid
 * subscription. The stand-in itself never marks anything paid (its payments stay unpaid); only a
 * test that checks what a paid plan unlocks calls [markPaid].
 */
object BillingTestData {

    fun addPlan(b: StandinBackend, id: String, name: String, monthlyCents: Long, asrMinutes: Long, features: List<String> = listOf()) {
        b.S.insert("plans", m("id", id, "name", name, "description", "", "status", "active",
            "prices", listOf(m("cycle", "monthly", "price_cents", monthlyCents)), "price", m("monthly", monthlyCents / 100),
            "quota", m("asr_minutes", asrMinutes), "features", features))
    }

    /** A feature point of the plan editor's catalogue. */
    fun addFeature(b: StandinBackend, id: String, name: String, category: String) {
        b.S.insert("features", m("id", id, "featureName", name, "category", category, "description", ""))
    }

    fun addPromotion(b: StandinBackend, id: String, title: String, description: String) {
        b.S.insert("promotions", m("id", id, "title", title, "description", description))
    }

    fun addCoupon(b: StandinBackend, id: String, name: String, valueCents: Long, total: Long) {
        b.S.insert("coupons", m("id", id, "name", name, "coupon_type", "fixed", "value_cents", valueCents,
            "total_quota", total, "claimed_count", 0L, "per_user_limit", 1L))
    }

    /** The user's plan as paid, with [asrMinutes] ASR minutes left of as many. */
    fun markPaid(b: StandinBackend, userId: String, planId: String, asrMinutes: Long) {
        b.paid[userId] = m("planId", planId, "expiresAt", System.currentTimeMillis() + 30L * 86_400_000,
            "quota", m("asr_minutes", m("remaining", asrMinutes, "total", asrMinutes)))
    }

    /** The user's plan as paid, with the given quotas (type to amount) left of as many. */
    fun markPaid(b: StandinBackend, userId: String, planId: String, quota: Map<String, Long>) {
        b.paid[userId] = m("planId", planId, "expiresAt", System.currentTimeMillis() + 30L * 86_400_000,
            "quota", quota.mapValues { (_, n) -> m("remaining", n, "total", n) })
    }

    /** The records of a table, e.g. orders or couponClaims: a copy taken under the backend's lock, as its requests change them. */
    fun rows(b: StandinBackend, table: String): List<Map<String, Any?>> = b.lock.withLock { b.S.t(table).toList() }

    /** The stand-in's admin config of a category, as the admin screens saved it. */
    fun adminConfig(b: StandinBackend, category: String): Map<String, Any?>? = b.S.config[category]

    /** A category of the stand-in's admin config, as an admin's save leaves it. */
    fun putAdminConfig(b: StandinBackend, category: String, values: Map<String, Any?>) {
        b.lock.withLock { b.S.config[category] = LinkedHashMap(values) }
    }
}
