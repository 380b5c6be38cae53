/*
 * Thread that takes pending items from EventDispatcher and starts a PropertyUpdateThread for each
 * one in a free slot of a table of six workers. A slot is free when it is empty or its thread has
 * finished. The class of the item's object selects a ValueSource, whose DrawingContext the worker
 * uses. When no slot can be filled, the thread waits up to 100 ms on the first worker and retries
 * the same item.
 */
package unnamed;

class TaskDispatcher extends Thread {

	/**
	 * Static, so every dispatcher shares the same six slots.
	 */
	private static final Thread[] workers;

	private boolean pending;

	static {
		workers = new Thread[6];
	}

	public TaskDispatcher() {
		super();
	}

	@Override
	public void run() {
		ReferenceCounter referenceCounter;
		synchronized (this) {
			referenceCounter = EventDispatcher.getInstance()
					.pollPending();
			pending = (referenceCounter != null);
		}
		while (referenceCounter != null) {
			boolean flag;
			do {
				flag = false;
				int i = 0;
				PropertyUpdateThread aPropertyUpdateThread;
				do {
					if (i >= workers.length) {
						break;
					}
					final Thread thread;
					if ((thread = workers[i]) == null
							|| !thread.isAlive()) {
						final Object object;
						final ValueSource valueSource;
						// If no handler exists for the class, or the handler returns no
						// DrawingContext, this slot is skipped and the scan moves to the next
						// index.
						if ((valueSource = EventDispatcher.INSTANCE
								.findClassHandler(
										(object = referenceCounter
												.getObject()).getClass())) != null) {
							final DrawingContext reindexer;

							if ((reindexer = valueSource.getValue()) != null
									&& (aPropertyUpdateThread = new PropertyUpdateThread(
											referenceCounter,
											reindexer)) != null) {
								workers[i] = aPropertyUpdateThread;
								aPropertyUpdateThread.start();
								flag = true;
								break;
							}
						}
					}
					i++;
				} while (true);
				if (!flag) {
					try {
						final Thread first;
						if((first = workers[0])!=null && first.isAlive())
						first.join(100L);
						else
						Thread.sleep(100L);
					} catch (InterruptedException interruptedexception) {
						interruptedexception.printStackTrace();
					}
				}
			} while (!flag);
			// pending is set in the same locked block as the poll, so isPending tells whether the
			// latest poll found more work.
			synchronized (this) {
				referenceCounter = EventDispatcher.getInstance()
						.pollPending();
				pending = (referenceCounter != null);
			}
		}
	}

	@Override
	public void start() {
		// Set before the thread starts, so isPending is already true before run makes its first
		// poll.
		pending = true;
		super.start();
	}

	public synchronized boolean isPending() {
		return pending;
	}

}
