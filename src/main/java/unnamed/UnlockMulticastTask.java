/*
 * A Runnable that calls unlockMulticast on the NetBiosSearchManager it is given; unlockAsync runs
 * it on a new thread.
 */
package unnamed;

class UnlockMulticastTask implements Runnable {
	UnlockMulticastTask(NetBiosSearchManager paramNetBiosSearchManager) {
		this.owner = paramNetBiosSearchManager;
	}

	final NetBiosSearchManager owner;

	@Override
	public void run() {
		this.owner.unlockMulticast();
	}
}
