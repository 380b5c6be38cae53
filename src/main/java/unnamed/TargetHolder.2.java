package unnamed;

/**
 * Simple class to hold a reference to a single target.
 */
public class TargetHolder {

	/**
	 * null until setTarget is called.
	 */
	private CacheEntry target;

	public void setTarget(CacheEntry target) {
		this.target = target;
	}

	public CacheEntry getTarget() {
		return target;
	}
}
