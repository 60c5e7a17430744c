package app.ui.styles

/** How this build treats the server's data. */
object ServerConfig {
    /** Off: the vehicles' locations are shown as the server sends them, not looked up again. */
    const val GET_GOOGLE_ADDRESS = false

    /** The key of the address lookup service, used only when GET_GOOGLE_ADDRESS is on. */
    const val GOOGLE_ADDRESS_KEY = ""
}
