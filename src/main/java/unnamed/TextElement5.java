/*
 * A ReadException subtype that carries only a message.
 */
package unnamed;

public class TextElement5 extends ReadException {
   public TextElement5(String message) {
      super(message);
   }
}
