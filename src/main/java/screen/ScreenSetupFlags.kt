package screen

/** Which screens have laid out their views since the start; ActivityInitialization clears them. */
object ScreenSetupFlags {
    @JvmField var isActivitySet = false
    @JvmField var isActivityPosSet = false
    @JvmField var isActivityButtonSet = false
    @JvmField var isActivityCartSet = false
    @JvmField var isActivityFunctionSet = false
    @JvmField var isActivityLeftTabSet = false
}
