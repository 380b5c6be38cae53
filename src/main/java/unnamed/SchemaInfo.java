/*
 * The directory schema that a connection keeps once it has been read; nothing reads it yet.
 */
package unnamed;

public class SchemaInfo {
}
