/*
 * Factory whose createStream returns a new NetworkShare on each call.
 */
package unnamed;

class DefaultFactory2 extends FactoryBase
{
    @Override
    public Stream createStream() {
        return new NetworkShare();
    }
}
