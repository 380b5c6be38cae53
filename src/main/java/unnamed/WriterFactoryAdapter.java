package unnamed;

/**
 * Converter that always returns an empty ErrorDetail.
 */
class WriterFactoryAdapter implements Converter2
{

   /**
    * @param owner the workbook for which we are processing records
    */
   WriterFactoryAdapter(XlsSheetConverter owner)
   {
      super();
      this.owner = owner;
   }

   @Override
   public ErrorDetail convert(Versioned binReader)
   {
      return new ErrorDetail();
   }

   /**
    * The workbook for which we are processing records.
    */
   final XlsSheetConverter owner;
}
