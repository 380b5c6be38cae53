package unnamed;

/** 
 * A {@link StoppableWorker} associated with a {@link ContextSink}.
 */
public abstract class BaseHandler extends StoppableWorker {
    /**
     * The sink is fixed for the worker's lifetime.
     */
    protected BaseHandler(ContextSink sink) {
        source = sink;
    }
    
    protected final ContextSink source;   

}
