/*
 * Pairs a ParserState owner, fixed at construction, with mutable text and a child list.
 */
package unnamed;

import java.util.List;

class ContentHolder3 {

   final ParserState owner;
   String text;
   List children;


   ContentHolder3(ParserState owner) {
      this.owner = owner;
   }
}
