/*
 * Holds a mutable offset and three flags tied to one XlsSheetConverter; all start at zero or
 * false.
 */
package unnamed;

class LayoutState2 {

    final XlsSheetConverter context;
    double offset;
    boolean locked;
    boolean visible;
    boolean enabled;

    LayoutState2(XlsSheetConverter layout) {
        context = layout;
        offset = 0.0D;
        locked = false;
        visible = false;
        enabled = false;
    }
}
