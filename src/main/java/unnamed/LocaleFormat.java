/*
 * Picks the OEM code page that Windows machines of a locale use for NetBIOS names, by language
 * and country; NamedItem falls back to the platform charset when the name is not supported here.
 */
package unnamed;

public class LocaleFormat {

    public static String toTag(String language, String country) {
        if ("ja".equals(language)) return "MS932";
        if ("ko".equals(language)) return "EUC-KR";
        if ("zh".equals(language)) return ("TW".equals(country) || "HK".equals(country)) ? "Big5" : "GBK";
        if ("ru".equals(language) || "uk".equals(language) || "bg".equals(language)) return "IBM866";
        if ("el".equals(language)) return "IBM737";
        if ("tr".equals(language)) return "IBM857";
        if ("he".equals(language) || "iw".equals(language)) return "IBM862";
        if ("ar".equals(language)) return "IBM864";
        if ("th".equals(language)) return "x-IBM874";
        if ("pl".equals(language) || "cs".equals(language) || "hu".equals(language) || "sk".equals(language)
                || "sl".equals(language) || "hr".equals(language) || "ro".equals(language)) return "IBM852";
        if ("en".equals(language) && "US".equals(country)) return "IBM437";
        return "IBM850";
    }
}
