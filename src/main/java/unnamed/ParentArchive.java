/*
 * Holds an x,y int pair, which is written x then y and hashed from both.
 */
package unnamed;

import java.io.IOException;

public class ParentArchive {
    private int x;
    private int y;

    public ParentArchive() {
    }

    public ParentArchive(int i, int i2) {
        this.x = i;
        this.y = i2;
    }

    public void write(DataWriter dataWriter) throws IOException {
        dataWriter.writeInt(this.x);
        dataWriter.writeInt(this.y);
    }

    @Override
    public int hashCode() {
        // Example: x = 1, y = 2 gives 1 ^ 62 = 63.
        return this.x ^ (this.y * 31);
    }
}
