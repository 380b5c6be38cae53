/*
 * Gives subclasses a final emitter, fixed at construction, to work through, with the socket and
 * reader thread of StoppableWorker.
 */
package unnamed;

/**
 * Base class that holds the emitter it works through.
 *
 */
public abstract class BaseHolder
   extends
      StoppableWorker
{

   /**
    * Assigned once in the constructor and never replaced.
    */
   protected final ContentEmitter emitter;

   /**
    * @param obj The emitter to act through.
    */
   protected BaseHolder (ContentEmitter obj)
   {
      emitter = obj;
   }
}
