package announcement

/** One announcement of the service to its users. */
data class AnnouncementItem(
    var title: String = "",
    var message: String = "",
    var date: String = ""
)
