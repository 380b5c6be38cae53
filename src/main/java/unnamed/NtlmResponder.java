/*
 * TODO NtlmResponder
 */
package unnamed;

public class NtlmResponder {
}
