/*
 * Checked exception with an optional message and no further state.
 */
package unnamed;

public class DocumentException
  extends java.lang.Exception {

private static final long serialVersionUID = 791355142554095912L;

public DocumentException() { }
public DocumentException(String msg) {
  super(msg);
}

}
