/*
 * Declares two operations: writing a value with its error detail, version and change listener, and
 * writing an empty entry.
 */
package unnamed;

public abstract interface ElementWriter2
{
  public abstract void writeElement(ErrorDetail detail, Versioned versioned, Object value, ChangeListener3 listener)
    throws DataException;

  public abstract void writeEmpty(ErrorDetail detail, ChangeListener3 listener);
}
