/*
 * Ties one fixed owner to an int that code in the package may change later.
 */
package unnamed;

/**
 * Value held for an owning matcher, starting at 3.
 */
public class ProgressState {
	int value;
	final PlusSuffixMatcher owner;
	
	protected ProgressState(PlusSuffixMatcher owner) {
		this.owner = owner;
		this.value = 3;
	}

}
