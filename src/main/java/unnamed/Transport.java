/*
 * Transport: TODO-DESC
 */
package unnamed;

public class Transport {
}
