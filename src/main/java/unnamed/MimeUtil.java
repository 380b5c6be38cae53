/*
 * Static helpers for MIME work: null-tolerant, case-insensitive checks of content types and
 * transfer encodings, and removal of line breaks from header text.
 */
package unnamed;

import java.util.Random;

/**
 * A few static methods to help parse mime info and do some common string
 * manipulation.
 */
public final class MimeUtil {

   private static final Random random = new Random();
   private static int counter = 0;
   private static final ThreadLocal threadLocal = new DateFormatThreadLocal();

   private MimeUtil() {
   }

   public static boolean isMessageRfc822(String str) {
      // A null type gives false instead of throwing.
      return str != null && str.equalsIgnoreCase("message/rfc822");
   }

   // Drops the character at pos and every later CR or LF.
   private static String removeLineBreaksFrom(final String value,int pos) {
      final int len = value.length();
      // Capacity len is always enough, since the result is never longer than the input.
      final StringBuilder str = new StringBuilder(len);
      // With pos 0 nothing comes before the break, so only the loop builds the result.
      if(pos > 0) str.append(value.substring(0,pos));
      for(int i = pos + 1; i < len; i++) {
         char c = value.charAt(i);
         if(c != '\r' && c != '\n') {
            str.append(c);
         }
      }
      return str.toString();
   }

   /**
    * Returns true if <code>str</code> starts with <code>multipart/</code>,
    * ignoring case.
    * 
    * @return true if <code>str</code> indicates a multipart message.
    */
   public static boolean isMultipart(String str) {
      return str != null && str.toLowerCase().startsWith("multipart/");
   }

   public static boolean isBase64(String str) {
      // Calling equalsIgnoreCase on the literal makes a null argument return false.
      return "base64".equalsIgnoreCase(str);
   }

   public static boolean isQuotedPrintable(String str) {
      return "quoted-printable".equalsIgnoreCase(str);
   }

   public static boolean equalsIgnoreCaseNonNull(String str1,String str2) {
      return str1 != null && str2 != null && str1.equalsIgnoreCase(str2);
   }

   /**
    * @return a new string, stripped of line breaks
    */
   public static String truncateAtLineBreak(String src) {
      // Finds the first CR or LF, keeps the text before it, drops that character and removes every
      // later CR or LF while other characters stay. Example: "a\r\nb" breaks at index 1, keeps
      // "a", drops the LF at index 2 and appends "b", giving "ab"; text with no break is returned
      // as the same instance.
      final int len = src.length();
      for(int i = 0; i < len; i++) {
         char c = src.charAt(i);
         if(c == '\r' || c == '\n') {
            src = removeLineBreaksFrom(src,i);
            break;
         }
      }
      return src;
   }// end truncateAtLineBreak

}// end MimeUtil
