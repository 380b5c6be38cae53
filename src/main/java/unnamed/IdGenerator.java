package unnamed;

class IdGenerator extends AsnInteger
{
	private static int lastId = 0;
	private static Object lock = new Object();

	protected IdGenerator()
	{
		super(nextId());
	}

	protected IdGenerator(int i) { super(i); }

	/**
	 * Ids run from 1 to Integer.MAX_VALUE and then wrap to 1, so 0 is never issued. The lock keeps
	 * ids unique across threads.
	 */
	private static final int nextId()
	{
		synchronized (lock) {
			int id;
			if (lastId < 2147483647) {
				id = lastId + 1;
				lastId = id;
			} else {
				id = 1;
				lastId = 1;
			}
			return id;
		}
	}
}
