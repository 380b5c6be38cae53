/*
 * PendingRequest: TODO-DESC
 */
package unnamed;

public class PendingRequest {
}
