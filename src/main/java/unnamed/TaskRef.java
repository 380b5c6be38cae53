/*
 * Holds one DisplayList reference, fixed at construction.
 */
package unnamed;

class TaskRef{

    final DisplayList task;

    TaskRef(DisplayList task) {
        this.task = task;
        return;
    }


}
