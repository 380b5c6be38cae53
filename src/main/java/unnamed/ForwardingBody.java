/*
 * Wraps a NamedBody and forwards the name, body and toString calls to it, keeping a Capability
 * that defaults to Capability.NONE when null is passed.
 */
package unnamed;

public abstract class ForwardingBody implements SourceContext {
    protected final NamedBody source;
    protected final Capability settings;

    protected ForwardingBody(NamedBody source, Capability settings) {
        this.source = source;
        if (settings == null) {
            settings = Capability.NONE;
        }

        this.settings = settings;
    }

    @Override
    public String getBody() {
        return this.source.getBody();
    }

    @Override
    public String getName() {
        return this.source.getName();
    }

    protected HeaderField toStandalone() {
        NamedBody body = this.source;
        // Returns the source itself when it is already a HeaderField; otherwise returns a new
        // HeaderField holding a copy of its name and body.
        if (body instanceof HeaderField) {
            return (HeaderField) body;
        } else {
            return new HeaderField(this.source.getName(), this.source.getBody());
        }
    }

    @Override
    public String toString() {
        return this.source.toString();
    }
}
