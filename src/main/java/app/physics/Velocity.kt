package app.physics

/**
 * Both components live in one Long, x in the upper 32 bits and y in the lower, so this wraps a
 * single primitive rather than two fields.
 */
@JvmInline
value class Velocity(val packedValue: Long) {

    /** Velocity along the x axis in pixels per second.  */
    inline val x: Float get() = Float.fromBits((packedValue shr 32).toInt())

    /** Velocity along the y axis in pixels per second.  */
    inline val y: Float get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    operator fun component1(): Float = x

    operator fun component2(): Float = y

    fun copy(x: Float = this.x, y: Float = this.y): Velocity = Velocity(x, y)

    /** Negate the value of the velocity.  */
    operator fun unaryMinus() = Velocity(-x, -y)

    /**
     * Add two velocities together.
     */
    operator fun plus(other: Velocity) = Velocity(x + other.x, y + other.y)

    /**
     * Subtract the second velocity from the first.
     */
    operator fun minus(other: Velocity) = Velocity(x - other.x, y - other.y)

    operator fun times(operand: Float) = Velocity(x * operand, y * operand)
    operator fun div(operand: Float) = Velocity(x / operand, y / operand)
    /**
     * Remainder is per component and keeps the dividend's sign: Velocity(-5f, 5f) % 3f gives (-2,
     * 2).
     */
    operator fun rem(operand: Float) = Velocity(x % operand, y % operand)

    companion object {
        /**
         * A velocity with zero magnitude.
         */
        val Zero: Velocity = Velocity(0.0f, 0.0f)
    }

    override fun toString() = "(${x}, ${y}) px/sec"
}
