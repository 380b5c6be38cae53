/*
 * Receiver for three kinds of callback: text, an int, or a DriverPort event.
 */
package unnamed;

public interface EventSink {
   void onText(String text);

   void onInt(int value);

   void onEvent(DriverPort event);
}
