package unnamed;

/**
 * Generic exception thrown by a task when certain kinds of
 * problems happen during the execution of the task.
 *
 */
public class TaskException extends Exception {

    private static final long serialVersionUID = 6485811865514767739L;

    /**
     * Default constructor.
     *
     */
    public TaskException() {
        super();
    }

    /**
     * Constructor.
     *
     * @param msg message accompanying the exception
     */
    public TaskException(final String msg) {
        super(msg);
    }
}
