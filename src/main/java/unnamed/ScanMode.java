/*
 * The file types that PrintableScannerService looks for on storage, as FileTypes indexes: the
 * office documents, PDF, the images that the app prints itself, and the mail (EML) and calendars
 * (ICS) that the launcher's Email and Calendar rows list.
 */
package unnamed;

public final class ScanMode {

    public static final int[] DEFAULT = {0, 1, 2, 3, 4, 8, 9, 10, 11, 12, 13, 15, 16, 29};

    private ScanMode() {
    }
}
