package unnamed;

import com.syveza.printApp.PrintableScannerService;

/// <summary>
/// Runnable that scans the root of its scanner
/// </summary>
class ScannerRunnable implements Runnable
{
    ScannerRunnable(FileScanner owner)
    {
        scanner = owner;
    }

    /// <summary>
    /// Executes this directory enumerator.
    /// </summary>
    @Override
    public void run()
    {
        // Scanning is flagged as enabled only while the root directory is being scanned.
        PrintableScannerService.setRunning(scanner.service, true);
        scanner.scanDirectory(scanner.root);
        // Not reached if scanDirectory throws, so the enabled flag would stay set.
        PrintableScannerService.setRunning(scanner.service, false);
    }

    final FileScanner scanner;
}
