package storage

/** The firm (the shop) that the app serves, and the branch that the client orders from. */
object FirmSettings {
    var subdomain: String = "voronezhroller"
    var settingsSubdomain: String = "settings"
    var isDelivery: Boolean = true
    var branch: Branch? = null

    class Branch(val id: Int)
}
