package unnamed;

public class AutoNumberFormatter {

   String alphaBuffer = "";
   private String formatted;
   private String alphaValue;
   private String suffixed;

   private static int counters[] = null;
   private static final String[] errorMessages = { "Unsupported Numbering Type!" };

   /**
    * Converts the auto number value to letters; values above 26 repeat the letter
    * 
    * @param type - auto number type
    * @param value - auto number value
    */
   private String toAlpha(String type, int value) {
      char charArray[] = new char[1];
      if ((value >= 0) && (value <= 26)) {
         charArray[0] = (char) (value + 64);
         alphaBuffer += new String(charArray);
      }else if (value > 26){
         if(value%26 !=0)
            charArray[0] = (char) (value%26 + 64);
         else 
            charArray[0] = (char) (value%26 +26+ 64);
         alphaBuffer += new String(charArray);
          toAlpha(type,value-26);
      }
      if (type.contains("Lc")) {
         alphaBuffer = alphaBuffer.toLowerCase();
      }else if(type.contains("Uc")){
         alphaBuffer = alphaBuffer.toUpperCase();
      }
      
      return alphaBuffer;
   }

   /**
    * Converts the auto number value to a roman numeral; empty if the type has no case marker
    * 
    * @param type - auto number type
    * @param value - auto number value
    */
   private String toRoman(String type, int value) {
      int num[] = { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };
      String let[] = { "M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I" };
      String roman = "";
      for (int i = 0; i < num.length; i++) {
         while (value >= num[i]) {
            roman += let[i];
            value -= num[i];
         }
      }
      if (type.contains("Lc")) {
         roman = roman.toLowerCase();
      }else if (type.contains("Uc")) {
         roman=roman.toUpperCase();
      }else {
         roman = "";
      }
      
      return roman;
   }

   /**
    * This routine is to provide the suffix for number value
    * 
    * @param type - auto number type
    * @param value - auto number value
    */
   private String formatArabic(String type, int value) {

      if (type.endsWith("ParenBoth")) {
         suffixed = "(" + value + ")";
      }
      if (type.endsWith("ParenR")) {
         suffixed = value + ")";
      }
      if (type.endsWith("Period")) {
         suffixed = value + ".";
      }

      return suffixed;
   }
   /**
    * This routine is to provide the suffix for alpha or roman values
    * 
    * @param type - auto number type
    * @param value - auto number value
    */
   private String formatLetter(String type, String value) {
      if (type.endsWith("ParenBoth")) {
         suffixed = "(" + value + ")";
      }
      if (type.endsWith("ParenR")) {
         suffixed = value + ")";
      }
      if (type.endsWith("Period")) {
         suffixed = value + ".";

      }
      return suffixed;
   }

   /**
    * This will provide you the value (arabic, roman or alpha) for particular auto number type
    * 
    * @param type - auto number type
    * @param value - auto number value
    */
   public String format(String type, int value) {

      if (counters == null) {
         counters = FeatureCounters.registerNames(errorMessages);
      }
      
      
      if (!(type.equals("alphaLcParenBoth"))
            && !(type.equals("alphaLcParenR"))
            && !(type.equals("alphaLcPeriod"))
            && !(type.equals("alphaUcParenBoth"))
            && !(type.equals("alphaUcParenR"))
            && !(type.equals("alphaUcPeriod"))
            && !(type.equals("arabicParenBoth"))
            && !(type.equals("arabicParenR"))
            && !(type.equals("arabicPeriod"))
            && !(type.equals("romanLcParenBoth"))
            && !(type.equals("romanLcParenR"))
            && !(type.equals("romanLcPeriod"))
            && !(type.equals("romanUcParenBoth"))
            && !(type.equals("romanUcParenR"))
            && !(type.equals("romanUcPeriod"))) {
         counters[0]++;
      }
      
    
      formatted = null;
      suffixed = null;
      if(!(type.equals(""))){
         
         if (type.startsWith("arabic")) {
            formatted = formatArabic(type, value);

         }else if (type.startsWith("alpha")) {
            alphaBuffer = "";
            alphaValue = toAlpha(type, value);
            formatted = formatLetter(type, alphaValue);
         }else if (type.startsWith("roman")) {
            alphaValue = toRoman(type, value);
            formatted = formatLetter(type, alphaValue);
         }
      }
      return formatted;

   }

}
