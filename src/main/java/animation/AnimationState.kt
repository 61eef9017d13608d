package animation

/**
 * What SwipeDragCallback.applyAnimationState does to a Lottie view, by ordinal: play, resume,
 * cancel (and hide), resume or else play, restart from the start.
 */
enum class AnimationState { PLAY, RESUME, CANCEL, RESUME_OR_PLAY, RESTART }
