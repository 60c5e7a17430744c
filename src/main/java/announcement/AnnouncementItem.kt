package announcement

/** Row type of ApiService.getAnnouncementData; no screen reads its fields yet. */
class AnnouncementItem
