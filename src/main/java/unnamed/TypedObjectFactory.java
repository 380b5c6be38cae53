package unnamed;

/**
 * Creates records for a given version and sets their type.
 */

public class TypedObjectFactory implements Converter2 {
  /**
   * Used as the type for every record made through convert.
   */
  private int defaultType = -96; // 0xA0 as a signed byte
  /**
   * Versions 0 and 3 have their own subclasses; any other version gets the base ErrorDetail.
   */
  public static ErrorDetail createForVersion(int version) {
    ErrorDetail object;
    switch (version) {
      case 0:
        object = new ErrorDetailV0();
        break;
      case 3:
        object = new ErrorDetailV3();
        break;
      default:
        object = new ErrorDetail();
        break;
    }
    return object;
  }

  public static ErrorDetail createWithType(Versioned base, int type) {
    ErrorDetail object = createForVersion(base.getVersion());
    object.setType(type);
    return object;
  }

  @Override
  public ErrorDetail convert(Versioned base) {
    return createWithType(base, defaultType);
  }
}
