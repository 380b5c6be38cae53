/*
 * Starts a scan on the ScanHost's scan task when run.
 */
package unnamed;

class ScanStarter implements Runnable
{
    final ScanHost scanner;
    
    ScanStarter(final ScanHost sc) {
        scanner = sc;
    }
    
    public void run() {
        scanner.scanTask.startScan();
    }
}
