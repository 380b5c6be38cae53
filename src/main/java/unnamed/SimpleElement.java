/*
 * A distinct type; all behaviour is inherited unchanged from NamedEntryList.
 */
package unnamed;

public class SimpleElement extends NamedEntryList {
}
