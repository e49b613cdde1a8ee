package standin.backend

import standin.backend.BackendStore.m

/** Test code alone: a release in the backend stand-in, which its upgrade check then offers. */
object AppVersionTestData {

    fun publish(b: StandinBackend, versionCode: Long, versionName: String, releaseNotes: String) {
        b.S.insert("appVersions", m("versionCode", versionCode, "versionName", versionName, "releaseNotes", releaseNotes,
            "downloadUrl", "${b.baseUrl()}/files/app-$versionName.apk", "forceUpdate", false, "fileSize", 0L, "md5", ""))
    }
}
