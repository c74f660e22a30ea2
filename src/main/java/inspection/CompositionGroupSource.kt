/*
 * Describes anything that can list composition groups and report whether it has none.
 */
package inspection

interface CompositionGroupSource {
  public val compositionGroups: Iterable<CompositionGroup>
  public val isEmpty: Boolean
}
