/*
 * TODO ServiceAddrResolver
 */
package unnamed;

public interface ServiceAddrResolver {
}
