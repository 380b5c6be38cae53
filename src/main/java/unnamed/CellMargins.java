/*
 * Six integer margins and spacings plus an enabled flag; the copy constructor copies every field,
 * and a null source leaves the defaults of zero and enabled.
 */
package unnamed;

public class CellMargins {
    public int left = 0;
    public int top = 0;
    public int right = 0;
    public int bottom = 0;
    public int spacingBefore = 0;
    public int spacingAfter = 0;
    public boolean enabled = true;

    public CellMargins() {
    }

    public CellMargins(CellMargins margins) {
        if (margins != null) {
            this.left = margins.left;
            this.top = margins.top;
            this.right = margins.right;
            this.bottom = margins.bottom;
            this.spacingBefore = margins.spacingBefore;
            this.spacingAfter = margins.spacingAfter;
            this.enabled = margins.enabled;
        }

    }
}
