/*
 * TODO SmbClient
 */
package unnamed;

public class SmbClient {
}
