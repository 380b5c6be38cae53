/*
 * Holds a length as EMUs together with the parsed number and a type code for its unit. parseValue
 * reads a number with an optional unit suffix and scales it to EMUs. setEmu stores an EMU count
 * directly and records it as points, and parseList splits comma-separated text into one Measure2
 * per part, returning null for null text.
 */
package unnamed;

public class Measure2 {
   private long emu;
   private int type;
   private double value;

   private Measure2() {
   }

   public Measure2(long defaultEmu) {
      this.setEmu(defaultEmu);
   }

   public Measure2(String text) {
      // Unitless text is scaled at 635 EMUs per unit.
      this.parseValue(text, 635L);
   }

   public Measure2(String text, long scale) {
      this.parseValue(text, scale);
   }

   public static Measure2[] parseList(String text) {
      if (text == null) {
         return null;
      } else {
         String[] parts = text.split(",");
         Measure2[] list = new Measure2[parts.length];

         for(int i = 0; i < parts.length; i++) {
            list[i] = new Measure2(parts[i]);
         }

         return list;
      }
   }

   public void setEmu(long emu) {
      this.emu = emu;
      this.type = 9;
      // Example: setEmu(25400) stores type 9 and value 2.0.
      this.value = (double)emu / 12700.0D;
   }

   public long getEmu() {
      return this.emu;
   }

   public long getPoints() {
      // Integer division truncates, so 19050 EMUs gives 1 point.
      return this.emu / 12700L;
   }

   public long getTwips() {
      return Math.round((double)(this.emu / 635L));
   }

   // Parses a length with an optional unit suffix; the result is stored in EMUs
   public void parseValue(String text, long defaultEmu) {
      this.value = 0.0D;
      if (text != null && !text.equals("")) {
         if (text.equals("auto")) {
            this.type = 1;
         } else {
            this.type = 2;
            long emu = defaultEmu;
            if (text.endsWith("cm")) {
               emu = 360000L;
               this.type = 4;
            } else if (text.endsWith("in")) {
               emu = 914400L;
               this.type = 5;
            } else if (text.endsWith("mm")) {
               emu = 36000L;
               this.type = 6;
            } else if (text.endsWith("%")) {
               this.type = 3;
            } else if (text.endsWith("pc")) {
               emu = 152400L;
               this.type = 7;
            } else if (text.endsWith("pt")) {
               emu = 12700L;
               this.type = 9;
            } else if (text.endsWith("px")) {
               this.type = 8;
            }

            int index = text.length();
            switch(this.type) {
               case 3:
                  index--;
                  break;
               case 4:
               case 5:
               case 6:
               case 7:
               case 8:
               case 9:
                  index -= 2;
            }

            // Parsing goes through Float, so unparsable text throws NumberFormatException and the
            // number has only float precision.
            this.value = (double)Float.parseFloat(text.substring(0, index));
            defaultEmu = emu;
         }
      } else {
         this.type = 0;
      }

      this.emu = Math.round(this.value * (double)defaultEmu);
   }

   public double getValue() {
      return this.value;
   }
}
