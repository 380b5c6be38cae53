/*
 * TODO PrintServiceApi
 */
package unnamed;

public interface PrintServiceApi {
}
