/*
 * Returns a new ChangeDetector each time getValue is called.
 */
package unnamed;

public class PipelineFactory implements ValueSource, ClassHandler {
   @Override
   public DrawingContext getValue() {
      return new ChangeDetector();
   }
}
