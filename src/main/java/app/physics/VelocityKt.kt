package app.physics

// Packs x into the upper 32 bits and y into the lower 32 bits.
fun Velocity(x: Float, y: Float): Velocity =
    Velocity((y.toBits().toLong() and 0xFFFFFFFFL) or (x.toBits().toLong() shl 32))
