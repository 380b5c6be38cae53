/*
 * Element node that stores a child with the pair (1, 1760) as its BodyProperties and passes all
 * other children to the base class; a later matching child replaces an earlier one.
 */
package unnamed;

public class PropsElement2 extends ElementBase
{
    public BodyProperties props;
    
    public PropsElement2(final int n, final int n2) {
        super(n, n2);
    }
    
    @Override
    public void addChildElement(final int n, final int n2, final ChildElement3 childElement3Impl) {
        if (n == 1) {
            switch (n2) {
                case 1760: {
                    this.setProps((BodyProperties)childElement3Impl);
                    return;
                }
            }
        }
        super.addChildElement(n, n2, childElement3Impl);
    }
    
    public void setProps(final BodyProperties props) {
        this.props = props;
    }
}
