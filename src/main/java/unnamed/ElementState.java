/*
 * Tracks an element as closed (0), open (1) or done (2), with an optional nested state made fresh
 * by enterNested and dropped by exitNested. isOpen is true for both open and done.
 */
package unnamed;

class ElementState {

    private byte state = 0;
    ElementState nested;

    void enterNested() {
        this.nested = new ElementState();
    }

    void exitNested() {
        this.nested = null;
    }

    boolean isDone() {
        return this.state == 2;
    }

    ElementState getNested() {
        return this.nested;
    }

    void markDone() {
        this.state = 2;
    }

    void close() {
        this.state = 0;
    }

    boolean isNested() {
        return this.nested != null;
    }

    boolean isOpen() {
        return this.state != 0;
    }

    void open() {
        this.state = 1;
    }
}
