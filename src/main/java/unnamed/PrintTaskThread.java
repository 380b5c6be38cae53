/*
 * Runs one callback on its own thread: run passes the context given at construction to the task's
 * onResult.
 */
package unnamed;

class PrintTaskThread extends Thread {
    final PrinterSearchOwner owner;
    private ResultListener3 task;
    private ObjectIdNode context2;

    PrintTaskThread(PrinterSearchOwner owner, ResultListener3 task, ObjectIdNode context) {
        this.owner = owner;
        this.task = task;
        this.context2 = context;
    }

    @Override
    public final void run() {
        task.onResult(context2);
    }
}
