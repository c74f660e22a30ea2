/*
 * Describes a group in a composition tree, with its key, data, node, source information and child
 * groups.
 */
package inspection

interface CompositionGroup : CompositionGroupSource {
  public val data: Iterable<Any?>
  public override val compositionGroups: Iterable<CompositionGroup>
  public val key: Any?
  public val node: Any?
  public val sourceInfo: String?
  override val isEmpty: Boolean
}
