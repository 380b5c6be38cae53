/*
 * Vector of ArgumentNode objects with lookup by name and value copying from another list.
 * applyRequiredValues and applyOptionalValues each pick the arguments carrying one flag and take
 * every value from the same-named argument in source, failing with IllegalArgumentException when
 * source lacks one.
 */
package unnamed;

import java.util.Iterator;
import java.util.Vector;

public class ArgumentList extends Vector {
   private static final long serialVersionUID = 1L;

   public ArgumentList() {
   }

   public ArgumentList(int initialCapacity) {
      super(initialCapacity);
   }

   /**
    * Linear scan that returns the first argument whose name equals name. Arguments with a null
    * name are skipped, and null is returned on an empty list or no match.
    */
   public ArgumentNode getByName(String name) {
      Iterator it = this.iterator();

      ArgumentNode arg;
      String argName;
      do {
         if (!it.hasNext()) {
            return null;
         }

         arg = (ArgumentNode)it.next();
         argName = arg.getName();
      } while(argName == null || !argName.equals(name));

      return arg;
   }

   /**
    * The exception is thrown mid-scan, so required arguments handled before the missing one keep
    * their newly copied values.
    */
   public void applyRequiredValues(ArgumentList source) {
      Iterator it = this.iterator();

      ArgumentNode sourceArg;
      do {
         ArgumentNode arg;
         do {
            if (!it.hasNext()) {
               return;
            }

            arg = (ArgumentNode)it.next();
         } while(!arg.isInput());

         String name = arg.getName();
         sourceArg = source.getByName(name);
         if (sourceArg == null) {
            throw new IllegalArgumentException("ArgumentNode \"" + name + "\" missing.");
         }

         arg.setValue(sourceArg.getValue());
      } while(it.hasNext());

   }

   public ArgumentNode getAt(int i) {
      return (ArgumentNode)this.get(i);
   }

   /**
    * Same walk as applyRequiredValues but over optional arguments, so an optional argument absent
    * from source still throws.
    */
   public void applyOptionalValues(ArgumentList source) {
      Iterator it = this.iterator();

      ArgumentNode sourceArg;
      do {
         ArgumentNode arg;
         do {
            if (!it.hasNext()) {
               return;
            }

            arg = (ArgumentNode)it.next();
         } while(!arg.isOutput());

         String name = arg.getName();
         sourceArg = source.getByName(name);
         if (sourceArg == null) {
            throw new IllegalArgumentException("ArgumentNode \"" + name + "\" missing.");
         }

         arg.setValue(sourceArg.getValue());
      } while(it.hasNext());

   }
}
