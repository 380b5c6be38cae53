/*
 * Factory whose getRoot returns a new NetworkShare on each call.
 */
package unnamed;

class DefaultFactory2 extends CompositeNode2
{
    @Override
    public TypedBase getRoot() {
        return new NetworkShare();
    }
}
