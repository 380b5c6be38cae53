/*
 * The owner of a PDF document's object store (ContextStore, ColorSpace): what opened the
 * document and keeps it. The stores hand it back through getHost and getOwner.
 */
package unnamed;

public interface DocumentHost {
}
