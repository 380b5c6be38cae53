/*
 * Owns the file scan task that a ScanStarter starts when it runs.
 */
package unnamed;

class ScanHost
{
    FileScanner scanTask;
}
