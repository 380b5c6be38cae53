/*
 * Checked exception that carries only a message and can only be created from within this package.
 */
package unnamed;

class ContentException extends Exception {
	ContentException(final String errMsg) {
		super(errMsg);
	}
}
