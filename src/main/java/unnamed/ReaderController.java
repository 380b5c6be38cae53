/*
 * TODO ReaderController
 */
package unnamed;

public interface ReaderController {
}
