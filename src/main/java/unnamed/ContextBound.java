/*
 * Marker for the objects of the print model that belong to the context they were made in: a job,
 * a pen, a font, a print service.
 */
package unnamed;

public interface ContextBound {
}
