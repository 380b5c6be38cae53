/*
 * Supplies a PageLayout through its single accessor.
 */
package unnamed;

public interface LayoutProvider {
	public PageLayout getLayout();
}
