package unnamed;

abstract class PlusSuffixMatcher extends PrefixMatcher {
   protected PlusSuffixMatcher(String first, String second) {
      super(first, second);
   }

   // Matches the prefix and, when more bytes follow, requires a '+' right after it.
   private static final boolean matchesPlus(byte[] data) {
      boolean matches = startsWithPrefix(data);
      // Data exactly equal to the prefix also matches. 43 is ASCII '+'.
      if(matches && data.length > prefix.length) {
         if(data[prefix.length] == 43) {
            matches = true;
         } else {
            matches = false;
         }
      }

      return matches;
   }

   @Override
   protected boolean matches(byte[] data) {
      return matchesPlus(data);
   }
}
