package unnamed;

/**
 * Holds one fixed task reference that cannot be reassigned after construction.
 */
class TaskRef{

    final ClientContext task;

    TaskRef(ClientContext task) {
        this.task = task;
        return;
    }


}
