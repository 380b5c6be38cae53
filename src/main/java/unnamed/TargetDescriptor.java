/*
 * Abstract notifier bound to a HostAddress target; getHandlerClass reports HostAddress.class as
 * its handled type.
 */
package unnamed;

public abstract class TargetDescriptor extends AbstractNotifier {
    protected HostAddress target;

    public TargetDescriptor(final HostAddress target_) {
        this.target = target_;
    }

    public Class getHandlerClass() {
        return HostAddress.class;
    }

    public HostAddress getTarget() {
        return target;
    }
}
