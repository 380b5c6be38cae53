/*
 * Runnable that stops the given NetBiosScanner when run.
 */
package unnamed;

final class StopTask implements Runnable{

	final NetBiosScanner scanner;

	StopTask(NetBiosScanner scanner){
		this.scanner = scanner;
	}

	@Override
	public void run() {
		scanner.stop();
	}
}
