package unnamed;

import com.syveza.printApp.PrintableScannerService;

class ScanRunnable implements Runnable {
	final ScanSession owner;

	ScanRunnable(ScanSession owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		PrintableScannerService.setScanning(this.owner.scannerService, true);
		this.owner.performScan(this.owner.scanRequest);
		PrintableScannerService.setScanning(this.owner.scannerService, false);
	}
}
