/*
 * TODO
 */
package unnamed;

public class DataUploader {
}
