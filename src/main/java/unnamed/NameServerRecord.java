/*
 * TODO NameServerRecord
 */
package unnamed;

public class NameServerRecord {
}
