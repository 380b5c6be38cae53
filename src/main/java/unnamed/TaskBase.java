/*
 * Base for processing stages chained through nextStage. Each stage carries an ID, a fixed source
 * context and a replaceable target context. process does nothing unless a subclass overrides it.
 */
package unnamed;

abstract class TaskBase {
   int ID;
   final ReplayBuffer source;
   ReplayBuffer target;
   TaskBase nextStage;

   TaskBase(ReplayBuffer source, ReplayBuffer target) {
      this.source = source;
      this.target = target;
   }

   void process() throws ParseException {
   }
}
