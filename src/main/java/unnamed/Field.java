/*
 * Abstract base that fixes an integer type code at construction.
 */
package unnamed;

public abstract class Field {
  private final int type;

  protected Field(int type) {
    this.type = type;
  }

  public final int getType() {
    return type;
  }

}
