/*
 * Wraps a NamedBody and a Capability through ForwardingBody, and exposes one NamedBodyPartFactory
 * shared by all instances as DEFAULT_FACTORY.
 */
package unnamed;

public class DocumentElement3 extends ForwardingBody
    implements ElementHandler3 {
    public final static Resolver2 DEFAULT_FACTORY = new NamedBodyPartFactory();
   
    private boolean parsed = false;

    /**
     * Constructor
     * 
     * @param delegate
     * @param context
     */
    DocumentElement3(NamedBody delegate, Capability context) {
        super(delegate, context);
    }

}
