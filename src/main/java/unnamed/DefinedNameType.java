package unnamed;

/**
 * <p>Java class for ST_DefinedNameType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ST_DefinedNameType">
 *   &lt;restriction base="{http://schemas.microsoft.com/office/excel/2006/main}ST_RevisionDefinedNameType">
 *     &lt;enumeration value="sheet"/>
 *     &lt;enumeration value="printArea"/>
 *     &lt;enumeration value="autoFilter"/>
 *     &lt;enumeration value="range"/>
 *     &lt;enumeration value="chart"/>
 *     &lt;enumeration value="pivotTable"/>
 *     &lt;enumeration value="query"/>
 *     &lt;enumeration value="label"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
public enum DefinedNameType
{

   SHEET("sheet"),
   PRINT_AREA("printArea"),
   AUTO_FILTER("autoFilter"),
   RANGE("range"),
   CHART("chart"),
   PIVOT_TABLE("pivotTable"),
   QUERY("query"),
   LABEL("label");
   private final String value;

   DefinedNameType(String v)
   {
      value = v;
   }

   public static DefinedNameType fromValue(String v)
   {
      for (DefinedNameType c : DefinedNameType.copyValues())
      {
         if (c.value.equals(v))
         {
            return c;
         }
      }
      throw new IllegalArgumentException(v);
   }

   public static DefinedNameType[] copyValues()
   {
      return DefinedNameType.values().clone();
   }
}
