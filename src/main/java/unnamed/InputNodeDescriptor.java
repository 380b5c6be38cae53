/*
 * HTML tag descriptor whose only class name is INPUT.
 */
package unnamed;

public class InputNodeDescriptor extends HtmlTag {
   private static final String[] inputNames = new String[]{"INPUT"};

   @Override
   public String[] getClassNames() {
      return inputNames;
   }
}
