/*
 * Runs one scan of the owner's root directory, marking the owner's service as running before the
 * scan and as not running after it returns.
 */
package unnamed;

import com.syveza.printApp.PrintableScannerService;

class ScanRunnable implements Runnable {
	final FileScanner owner;

	ScanRunnable(FileScanner owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		PrintableScannerService.setRunning(this.owner.service, true);
		this.owner.scanDirectory(this.owner.root);
		PrintableScannerService.setRunning(this.owner.service, false);
	}
}
