/*
 * Only passes a namespace-and-tag pair, or a name, to ElementBase.
 */
package unnamed;

/**
 * 标签解析类
 * @classname: TextElement3
 */
public class TextElement3 extends ElementBase {
   public TextElement3(int namespace, int tag) {
      super(namespace, tag);
   }

   public TextElement3(String name) {
      super(name);
   }

}
