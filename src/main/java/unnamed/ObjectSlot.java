/*
 * A graphics object of a Windows metafile (brush, pen, font) kept in the metafile's object
 * table; selecting it makes it the metafile player's current object of its kind.
 */
package unnamed;

abstract class ObjectSlot {
    public abstract void attachTo(MetafileBlip metafile);
}
