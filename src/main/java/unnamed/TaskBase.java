/*
 * Base for processing stages chained through nextStage. Each stage carries an ID, a fixed source
 * context and a replaceable target context. process does nothing unless a subclass overrides it.
 */
package unnamed;

abstract class TaskBase {
   int ID;
   final DiagramContext source;
   DiagramContext target;
   TaskBase nextStage;

   TaskBase(DiagramContext source, DiagramContext target) {
      this.source = source;
      this.target = target;
   }

   void process() throws ParseException {
   }
}
