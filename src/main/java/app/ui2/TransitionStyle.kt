package app.ui2

/**
 * How a fragment enters its container: no animation, sliding up from the bottom, or sliding in
 * from the right.
 */
enum class TransitionStyle {
    NONE,
    FROM_BOTTOM_TO_TOP,
    FROM_RIGHT_TO_LEFT
}
