/*
 * Capability that reports itself enabled and supports any pair of strings.
 */
package unnamed;

final class EnabledChecker extends Capability {

	EnabledChecker() {
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public boolean supports(String s, String s1) {
		return true;
	}
}
