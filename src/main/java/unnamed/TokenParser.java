/*
 * Parses a flat property list: a kind-20 token as root name, then zero or more groups of a kind-3
 * token, a kind-20 name, a kind-4 token and a value of kind 18, 19 or 20. Names and values go into
 * two parallel lists in input order. parseAll also demands end of input, kind 0, afterwards.
 * Tokens come from PropertyTokenManager and are chained through each token's left field; peekKind
 * reads one ahead and caches its kind, consumeToken advances. On a mismatch generateError builds
 * an exception listing the kinds that would have been accepted.
 */
package unnamed;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public
class TokenParser
   implements TokenParserConstants
{
   private String rootName;
   private List names = new ArrayList();
   private List values = new ArrayList();
   
  public PropertyTokenManager tokenManager;
   CharStreamBuffer charStream;

   public NamedValue lookahead, tokenHead;

   private int currentKind;
   private int savedKind;
   
   private int[] choiceBuffer;
   
   private int tokenSeq;
   
   /**
    * Records the tokenSeq value at which each choice point last fell to its default; -1 means
    * never, so no mask is reported before a choice point is reached.
    */
   private final int[] lastChoiceStamps = new int[3];
   
   private List choices = new ArrayList();

   public
   TokenParser(Reader charStream)
   {
      this.charStream = new CharStreamBuffer(charStream, 1, 1);
      this.tokenManager = new PropertyTokenManager(this.charStream);
      this.tokenHead = new NamedValue();
      this.currentKind = -1;
      this.savedKind = -1;
      
      this.tokenSeq = 0;
      for (int i = 0; i < 3; i++) {
         lastChoiceStamps[i] = -1;
      }
   }
   
   public String getRootName()
   {
      return rootName;
   }
   
   public List getNames()
   {
      return names;
   }

   public List getValues()
   {
      return values;
   }

   /**
    * Reuses a token already fetched by peekKind through left, and fetches one only when none is
    * waiting.
    */
   private
   NamedValue
   consumeToken(int code)
      throws TokenParseException
   {
      NamedValue temp = tokenHead;
      if (tokenHead.left != null) {
         tokenHead = tokenHead.left;
      }
      else {
         tokenHead = tokenHead.left = tokenManager.getNextToken();
      }
      // Clearing the cached kind makes the next peek look past the token just taken.
      currentKind = -1;
      if (tokenHead.code == code) {
         tokenSeq++;
         return tokenHead;
      }
      else {
         // On a mismatch tokenHead is put back and the wanted kind saved, so the exception reports
         // the last accepted token and includes that kind.
         tokenHead = temp;
         savedKind = code;
         throw generateError();
      }
   }

   private
   int
   peekKind()
   {
      if ((lookahead = tokenHead.left) == null) {
         return currentKind = (tokenHead.left = tokenManager.getNextToken()).code;
      }
      return currentKind = lookahead.code;
   }

   /**
    * One bit per token kind expected at a choice point: 0x8 is kind 3 for the loop in parse,
    * 0x1c0000 is kinds 18 to 20 for value.
    */
   private static int[] tokenMasks;
   static
   {
      initMasks();
   }

   private static void initMasks()
   {
      tokenMasks = new int[] { 
         0x2,    // 0000000000000000000000000000010
         0x8,    // 0000000000000000000000000001000
         0x1c0000 // 0000000000111000000000000000000
      };
   }
   
   public  final void parseAll() throws TokenParseException
   {
      parse();
      consumeToken(0);
   }

   public  final void parse() throws TokenParseException {
      rootName = consumeToken(20).label;
      label_0:
      for (;;) {
         int kind = (currentKind == -1) ? peekKind() : currentKind;
         switch (kind) {
            case 3: {
               consumeToken(3);
               addPair();
               break;
            }
            default: {
               lastChoiceStamps[1] = tokenSeq;
               break label_0;
            }
         }
      }
   }
   

   public  final void addPair() throws TokenParseException {
      NamedValue propName = consumeToken(20);
      consumeToken(4);
      String propVal = value();
      names.add(propName.label);
      values.add(propVal);
   }
   
  public  final String value() throws TokenParseException {
      NamedValue n = null;
         int kind = (currentKind == -1) ? peekKind() : currentKind;
         switch (kind) {
            case 18: {
               n = consumeToken(18);
               break;
            }
            case 19: {
               n = consumeToken(19);
               break;
            }
            case 20: {
               n = consumeToken(20);
               break;
            }
            default: {
               lastChoiceStamps[2] = tokenSeq;
               consumeToken(-1);
               throw new TokenParseException();
            }
         }
         return n.label;
   }

   // Builds the exception listing the token kinds that were expected at the current position.
   public TokenParseException generateError()
   {
      // Example: after the root name tokenSeq is 1; if the next token is kind 5, parse stamps slot
      // 1 with 1 and stops, then consumeToken(0) fails, so savedKind 0 and kind 3 from mask 0x8
      // give expected kinds 0 and 3.
      choices.clear();
      boolean[] la1tokens = new boolean[23];
      if (savedKind >= 0) {
         la1tokens[savedKind] = true;
         savedKind = -1;
      }
      for (int i = 0; i < 3; i++) {
         if (lastChoiceStamps[i] == tokenSeq) {
            for (int j = 0; j < 32; j++) {
               if ((tokenMasks[i] & (1 << j)) != 0) {
                  la1tokens[j] = true;
               }
            }
         }
      }
      for (int i = 0; i < 23; i++) {
         if (la1tokens[i]) {
            choiceBuffer = new int[1];
            choiceBuffer[0] = i;
            choices.add(choiceBuffer);
         }
      }
      int[][] choiceSeq = new int[choices.size()][];
      for (int i = 0; i < choices.size(); i++) {
         choiceSeq[i] = (int[]) choices.get(i);
      }
      return new TokenParseException(tokenHead, choiceSeq, messages);
   }

}
