/*
 * createSource returns a fresh DefaultFactory2 on each call.
 */
package unnamed;

public class DefaultModelFactory extends CountingSequence {
    @Override
    protected CompositeNode2 createSource(){
        return new DefaultFactory2();
    }
}
