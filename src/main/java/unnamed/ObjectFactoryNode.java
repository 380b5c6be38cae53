/*
 * Supplies a new ProviderFactory2 each time createSource is called.
 */
package unnamed;

public class ObjectFactoryNode
extends CachedSourceBase {
    @Override
    protected CompositeNode2 createSource() {
        return new ProviderFactory2();
    }
}
