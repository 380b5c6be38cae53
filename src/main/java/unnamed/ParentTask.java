/*
 * The task that an EndTask ends a reader thread for.
 */
package unnamed;

class ParentTask {
}
