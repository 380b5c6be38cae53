/*
 * TODO
 */
package unnamed;

public class DomainsRequestCallback {
}
