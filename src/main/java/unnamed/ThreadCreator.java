/*
 * Resolves a name, runnable and flag into a TerminableRunnable.
 */
package unnamed;

public interface ThreadCreator {
    public abstract TerminableRunnable resolve(String paramString, TerminableRunnable paramRunnable, boolean paramBoolean);
}
