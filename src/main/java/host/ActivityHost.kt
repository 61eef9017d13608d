package host

/** The activity that hosts the order screens, as the order page's UI task refreshes it (CustomActivity implements it). */
interface ActivityHost {
    /** Brings the screen back after a reload (the overlay is taken down). */
    fun refresh()
}
