package unnamed;

/**
 * A source of counted items.
 */
public interface CountedSource {

	/**
	 * @return {@code true} if items came in since the last refresh, otherwise {@code false}.
	 */
	public boolean isEmpty();

	/**
	 * @return the number of items being observed.
	 */
	public int getCount();

	/**
	 * Instructs the source to update the count.
	 */
	public void refresh();
}
