package standin.backend

import standin.backend.BackendStore.m

/** Test code alone: a session record kept at the backend stand-in for a user, as another device uploaded it. */
object SessionTestData {

    fun addCloudSession(b: StandinBackend, userId: String, id: String, sceneName: String) {
        b.S.insert("sessions", m("id", id, "userId", userId, "orgId", "", "fields", m("sceneName", sceneName, "status", "completed"),
            "messages", ArrayList<Any>(), "report", LinkedHashMap<String, Any>(), "createdAt", System.currentTimeMillis()))
    }
}
