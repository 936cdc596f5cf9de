package storage

/** What the server and the device hand the app while it runs: null until they do. */
object SessionStore {
    var session: String? = null
    var tokenDevice: String? = null
    var city: String? = null
    var tokenAccess: String? = null
    var accountId: Double? = null
}
