package inspection

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static local: changing the provided set recomposes the whole subtree instead of tracking
 * individual readers.
 */
private val inspectionTables = staticCompositionLocalOf<Set<CompositionGroupSource>?> { null }

/**
 * A [CompositionLocal] that holds the set of [CompositionGroupSource]
 * inspection objects for debug tools; null by default.
 */
public val LocalInspectionTables: ProvidableCompositionLocal<Set<CompositionGroupSource>?> =
  inspectionTables
