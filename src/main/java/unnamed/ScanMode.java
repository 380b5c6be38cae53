/*
 * The file types that PrintableScannerService looks for on storage, as FileTypes indexes: the
 * office documents, PDF and the images that the app prints itself.
 */
package unnamed;

public final class ScanMode {

    public static final int[] DEFAULT = {0, 1, 2, 3, 4, 8, 9, 10, 11, 12, 13, 16};

    private ScanMode() {
    }
}
