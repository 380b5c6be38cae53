/*
 * createSource returns a fresh DefaultFactory2 on each call.
 */
package unnamed;

public class DefaultModelFactory extends CountingSequence {
    @Override
    protected FactoryBase createSource(){
        return new DefaultFactory2();
    }
}
