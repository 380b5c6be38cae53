package unnamed;

/**
 * Holds one target: the XML node that an action, argument, state variable or service keeps its
 * user data for. It is fixed at construction or set later with setTarget; null until then.
 */
public class TargetHolder {
	XmlElement2 target;

	public TargetHolder() {
	}

	TargetHolder(XmlElement2 src) {
		target = src;
	}

	public void setTarget(XmlElement2 target) {
		this.target = target;
	}

	public XmlElement2 getTarget() {
		return target;
	}
}
