package unnamed;

public enum TextMode2
{
    SIB(""),
    TREE("tree");

    private final String value;

    private TextMode2(String paramString)
    {
        this.value = paramString;
    }

    public static TextMode2[] values7()
    {
        return values().clone();
    }

    public static TextMode2 fromText(String paramString)
    {
        TextMode2[] arrayOfTextMode2 = values7();
        for (int i = 0; i < arrayOfTextMode2.length; i++)
            if (arrayOfTextMode2[i].value.equals(paramString))
                return arrayOfTextMode2[i];
        throw new IllegalArgumentException(paramString);
    }
}
