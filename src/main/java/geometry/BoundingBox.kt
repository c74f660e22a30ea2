package geometry

/**
 * An axis-aligned rectangle in pixels (the screen area of an autofill node).
 */
data class BoundingBox(val left: Float, val top: Float, val right: Float, val bottom: Float)
