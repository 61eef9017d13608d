package app.state

/**
 * Per order-screen mode, whether an option screen (ActivityItemOption) is already open: set by
 * ActionClickListener before it opens one, so a second tap in that mode opens nothing.
 */
object ItemOptionLock {
    @JvmField var mode1Locked = false
    @JvmField var mode2Locked = false
    @JvmField var mode3Locked = false
    @JvmField var mode4Locked = false
    @JvmField var mode5Locked = false
    @JvmField var otherLocked = false
}
