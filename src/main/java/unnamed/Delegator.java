package unnamed;

/**
 * A codec that delegates to a wrapped {@link ShapeGroup2}.
 */
class Delegator extends NdrCodec
{
  /**
   * Created once in the constructor; getElements exposes its array without copying it.
   */
  private final ShapeGroup2 delegate;
  /**
   * Create a new {@code Delegator} by supplying the needed array size.
   */
  Delegator(int entryCount)
  {
    delegate = new ShapeGroup2(entryCount);
  }

  /**
   * Gets the object array from the wrapped structure.
   */
  final AbstractBaseUnit[] getElements()
  {
    return delegate.getShapes();
  }

  /**
   * Creates the root node for the wrapped structure.
   */
  @Override
  public TypedBase createRootNode()
  {
    // Builds a new root node on each call, all of them sharing the same delegate.
    return new DefaultVersionedNode(delegate);
  }
}
