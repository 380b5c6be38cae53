package unnamed;

public class DefaultItem extends IdGenerator implements Evaluable {

  public DefaultItem( int id ) {
    super( id );
  }

  /** Get the text value of the item. */
  @Override
  public final String getName() {
    return null;
  }

  @Override
  public final AsnTag getTag() {
    return new AsnTag( 1, false, 16 );
  }
}
