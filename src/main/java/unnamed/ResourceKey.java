/*
 * Pairs two values as a key: keys are equal only when both parts are equal, while the hash uses
 * the first part alone, so equal keys still hash alike.
 */
package unnamed;

class ResourceKey {
	private ErrorDetail first;
	private ChangeListener3 second;

	public ResourceKey(final ErrorDetail first, final ChangeListener3 second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public boolean equals(final Object o) {
		boolean b2;
		final boolean b = b2 = false;
		if (o instanceof ResourceKey) {
			final ResourceKey resourceKey = (ResourceKey) o;
			b2 = b;
			if (this.first.equals(resourceKey.first)) {
				b2 = b;
				if (this.second.equals(resourceKey.second)) {
					b2 = true;
				}
			}
		}
		return b2;
	}

	@Override
	public int hashCode() {
		return this.first.hashCode();
	}
}
