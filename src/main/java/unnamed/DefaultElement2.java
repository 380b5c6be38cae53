/*
 * A ForwardingBody built from a NamedBody and Capability that also acts as a StyleMarker, with
 * DEFAULT holding one shared BodyStyleMarkerFactory.
 */
package unnamed;

public class DefaultElement2 extends ForwardingBody implements
        StyleMarker {

    public static final Resolver2 DEFAULT = new BodyStyleMarkerFactory();

    private boolean parsed = false;

    DefaultElement2(NamedBody body, Capability caps) {
        super(body, caps);
    }

}
