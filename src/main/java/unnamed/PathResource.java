/*
 * A resource named by a path string that can be reloaded.
 */
package unnamed;

public abstract interface PathResource  {
    public abstract void reload();

    public abstract String getPath();
}
