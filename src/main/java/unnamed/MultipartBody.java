package unnamed;

/**
 * Adds a boundary string getter to the MimeInfo contract.
 */
public interface MultipartBody extends MimeInfo {
   String getBoundary();
}
