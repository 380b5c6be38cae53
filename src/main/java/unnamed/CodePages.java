/*
 * Maps a locale tag such as "en-US" to a Java charset name in two table lookups. codePageForLocale
 * scans localeCodePages for a case-insensitive tag match to get a Windows code page number.
 * charsetNameForCodePage then finds the CharsetResolver for that number and asks it for a charset
 * name. codePageForLanguage only joins its two arguments with a hyphen and delegates. Neither
 * table is written after initialisation in this class, and any miss along the path ends in
 * "US-ASCII", so callers never receive null.
 */
package unnamed;

public class CodePages {
	/**
	 * Locale tag to Windows code page, searched in array order, so the first tag that matches
	 * wins. An index of 0 marks a locale with no code page here. No CharsetResolver in
	 * codePageCharsets carries 0, so such locales, for example "hi-IN", resolve to "US-ASCII".
	 * Tags mix two- and three-letter language parts ("kok-IN") with suffixes that are not
	 * countries ("en-029", "zh-HANS"). Matching is on the whole string, so "zh-Hans" finds
	 * "zh-HANS" but "zh" alone finds nothing.
	 */
	private static final TextIndexPair localeCodePages[] =
	{
		new TextIndexPair("ar-SA", 1256),
		new TextIndexPair("bg-BG", 1251),
		new TextIndexPair("ca-ES", 1252),
		new TextIndexPair("zh-TW", 950),
		new TextIndexPair("cs-CZ", 1250),
		new TextIndexPair("da-DK", 1252),
		new TextIndexPair("de-DE", 1252),
		new TextIndexPair("el-GR", 1253),
		new TextIndexPair("en-US", 1252),
		new TextIndexPair("fi-FI", 1252),
		new TextIndexPair("fr-FR", 1252),
		new TextIndexPair("he-IL", 1255),
		new TextIndexPair("hu-HU", 1250),
		new TextIndexPair("is-IS", 1252),
		new TextIndexPair("it-IT", 1252),
		new TextIndexPair("ja-JP", 932),
		new TextIndexPair("ko-KR", 949),
		new TextIndexPair("nl-NL", 1252),
		new TextIndexPair("nb-NO", 1252),
		new TextIndexPair("pl-PL", 1250),
		new TextIndexPair("pt-BR", 1252),
		new TextIndexPair("ro-RO", 1250),
		new TextIndexPair("ru-RU", 1251),
		new TextIndexPair("hr-HR", 1250),
		new TextIndexPair("sk-SK", 1250),
		new TextIndexPair("sq-AL", 1250),
		new TextIndexPair("sv-SE", 1252),
		new TextIndexPair("th-TH", 874),
		new TextIndexPair("tr-TR", 1254),
		new TextIndexPair("ur-PK", 1256),
		new TextIndexPair("id-ID", 1252),
		new TextIndexPair("uk-UA", 1251),
		new TextIndexPair("be-BY", 1251),
		new TextIndexPair("sl-SI", 1250),
		new TextIndexPair("et-EE", 1257),
		new TextIndexPair("lv-LV", 1257),
		new TextIndexPair("lt-LT", 1257),
		new TextIndexPair("fa-IR", 1256),
		new TextIndexPair("vi-VN", 1258),
		new TextIndexPair("hy-AM", 0),
		new TextIndexPair("eu-ES", 1252),
		new TextIndexPair("mk-MK", 1251),
		new TextIndexPair("af-ZA", 1252),
		new TextIndexPair("ka-GE", 0),
		new TextIndexPair("fo-FO", 1252),
		new TextIndexPair("hi-IN", 0),
		new TextIndexPair("ms-MY", 1252),
		new TextIndexPair("kk-KZ", 1251),
		new TextIndexPair("ky-KG", 1251),
		new TextIndexPair("sw-KE", 1252),
		new TextIndexPair("tt-RU", 1251),
		new TextIndexPair("pa-IN", 0),
		new TextIndexPair("gu-IN", 0),
		new TextIndexPair("ta-IN", 0),
		new TextIndexPair("te-IN", 0),
		new TextIndexPair("kn-IN", 0),
		new TextIndexPair("mr-IN", 0),
		new TextIndexPair("sa-IN", 0),
		new TextIndexPair("mn-MN", 1251),
		new TextIndexPair("gl-ES", 1252),
		new TextIndexPair("kok-IN", 0),
		new TextIndexPair("syr-SY", 0),
		new TextIndexPair("dv-MV", 0),
		new TextIndexPair("ar-IQ", 1256),
		new TextIndexPair("zh-CN", 936),
		new TextIndexPair("de-CH", 1252),
		new TextIndexPair("en-GB", 1252),
		new TextIndexPair("es-MX", 1252),
		new TextIndexPair("fr-BE", 1252),
		new TextIndexPair("it-CH", 1252),
		new TextIndexPair("nl-BE", 1252),
		new TextIndexPair("nn-NO", 1252),
		new TextIndexPair("pt-PT", 1252),
		new TextIndexPair("sv-FI", 1252),
		new TextIndexPair("ms-BN", 1252),
		new TextIndexPair("ar-EG", 1256),
		new TextIndexPair("zh-HK", 950),
		new TextIndexPair("de-AT", 1252),
		new TextIndexPair("en-AU", 1252),
		new TextIndexPair("es-ES", 1252),
		new TextIndexPair("fr-CA", 1252),
		new TextIndexPair("ar-LY", 1256),
		new TextIndexPair("zh-SG", 936),
		new TextIndexPair("de-LU", 1252),
		new TextIndexPair("en-CA", 1252),
		new TextIndexPair("es-GT", 1252),
		new TextIndexPair("fr-CH", 1252),
		new TextIndexPair("ar-DZ", 1256),
		new TextIndexPair("zh-MO", 950),
		new TextIndexPair("de-LI", 1252),
		new TextIndexPair("en-NZ", 1252),
		new TextIndexPair("es-CR", 1252),
		new TextIndexPair("fr-LU", 1252),
		new TextIndexPair("ar-MA", 1256),
		new TextIndexPair("en-IE", 1252),
		new TextIndexPair("es-PA", 1252),
		new TextIndexPair("fr-MC", 1252),
		new TextIndexPair("ar-TN", 1256),
		new TextIndexPair("en-ZA", 1252),
		new TextIndexPair("es-DO", 1252),
		new TextIndexPair("ar-OM", 1256),
		new TextIndexPair("en-JM", 1252),
		new TextIndexPair("es-VE", 1252),
		new TextIndexPair("ar-YE", 1256),
		new TextIndexPair("en-029", 1252),
		new TextIndexPair("es-CO", 1252),
		new TextIndexPair("ar-SY", 1256),
		new TextIndexPair("en-BZ", 1252),
		new TextIndexPair("es-PE", 1252),
		new TextIndexPair("ar-JO", 1256),
		new TextIndexPair("en-TT", 1252),
		new TextIndexPair("es-AR", 1252),
		new TextIndexPair("ar-LB", 1256),
		new TextIndexPair("en-ZW", 1252),
		new TextIndexPair("es-EC", 1252),
		new TextIndexPair("ar-KW", 1256),
		new TextIndexPair("en-PH", 1252),
		new TextIndexPair("es-CL", 1252),
		new TextIndexPair("ar-AE", 1256),
		new TextIndexPair("es-UY", 1252),
		new TextIndexPair("ar-BH", 1256),
		new TextIndexPair("es-PY", 1252),
		new TextIndexPair("ar-QA", 1256),
		new TextIndexPair("es-BO", 1252),
		new TextIndexPair("es-SV", 1252),
		new TextIndexPair("es-HN", 1252),
		new TextIndexPair("es-NI", 1252),
		new TextIndexPair("es-PR", 1252),
		new TextIndexPair("am-ET", 0),
		new TextIndexPair("sma-NO", 1252),
		new TextIndexPair("gd-GB", 1252),
		new TextIndexPair("en-MY", 1252),
		new TextIndexPair("prs-AF", 1256),
		new TextIndexPair("bn-BD", 0),
		new TextIndexPair("wo-SN", 1252),
		new TextIndexPair("rw-RW", 1252),
		new TextIndexPair("qut-GT", 1252),
		new TextIndexPair("sah-RU", 1251),
		new TextIndexPair("gsw-FR", 1252),
		new TextIndexPair("co-FR", 1252),
		new TextIndexPair("oc-FR", 1252),
		new TextIndexPair("mi-NZ", 0),
		new TextIndexPair("ga-IE", 1252),
		new TextIndexPair("se-SE", 1252),
		new TextIndexPair("br-FR", 1252),
		new TextIndexPair("smn-FI", 1252),
		new TextIndexPair("moh-CA", 1252),
		new TextIndexPair("arn-CL", 1252),
		new TextIndexPair("ii-CN", 0),
		new TextIndexPair("dsb-DE", 1252),
		new TextIndexPair("ig-NG", 1252),
		new TextIndexPair("kl-GL", 1252),
		new TextIndexPair("lb-LU", 1252),
		new TextIndexPair("ba-RU", 1251),
		new TextIndexPair("nso-ZA", 1252),
		new TextIndexPair("quz-BO", 1252),
		new TextIndexPair("yo-NG", 1252),
		new TextIndexPair("fil-PH", 1252),
		new TextIndexPair("ps-AF", 0),
		new TextIndexPair("fy-NL", 1252),
		new TextIndexPair("ne-NP", 0),
		new TextIndexPair("se-NO", 1252),
		new TextIndexPair("si-LK", 0),
		new TextIndexPair("lo-LA", 0),
		new TextIndexPair("km-KH", 0),
		new TextIndexPair("cy-GB", 1252),
		new TextIndexPair("bo-CN", 0),
		new TextIndexPair("sms-FI", 1252),
		new TextIndexPair("as-IN", 0),
		new TextIndexPair("ml-IN", 0),
		new TextIndexPair("en-IN", 1252),
		new TextIndexPair("or-IN", 0),
		new TextIndexPair("bn-IN", 0),
		new TextIndexPair("tk-TM", 1250),
		new TextIndexPair("mt-MT", 0),
		new TextIndexPair("se-FI", 1252),
		new TextIndexPair("zu-ZA", 1252),
		new TextIndexPair("xh-ZA", 1252),
		new TextIndexPair("tn-ZA", 1252),
		new TextIndexPair("hsb-DE", 1252),
		new TextIndexPair("smj-NO", 1252),
		new TextIndexPair("rm-CH", 1252),
		new TextIndexPair("smj-SE", 1252),
		new TextIndexPair("quz-EC", 1252),
		new TextIndexPair("quz-PE", 1252),
		new TextIndexPair("hr-BA", 1250),
		new TextIndexPair("sma-SE", 1252),
		new TextIndexPair("en-SG", 1252),
		new TextIndexPair("ug-CN", 1256),
		new TextIndexPair("es-US", 1252),
		new TextIndexPair("zh-HANS", 936),
		new TextIndexPair("zh-HANT", 950),
		new TextIndexPair("fa-AF", 1256),
		new TextIndexPair("en-VI", 1252),
		new TextIndexPair("en-BE", 1252),
		new TextIndexPair("en-BW", 1252),
		new TextIndexPair("en-HK", 1252),
		new TextIndexPair("en-MH", 1252),
		new TextIndexPair("en-MT", 1252),
		new TextIndexPair("en-NA", 1252),
		new TextIndexPair("en-PK", 1252),
		new TextIndexPair("de-BE", 1252)
	};
	
	
	/**
	 * Holds one CharsetResolver for each code page other than 0 that localeCodePages can yield,
	 * each with its own list of candidate charset names. charsetNameForCodePage leaves the choice
	 * among those names to the resolver's findCharsetName. A null result from that call is
	 * replaced by "US-ASCII", so a resolver that produces no name still leaves the caller with a
	 * usable one.
	 */
	private static final CharsetResolver codePageCharsets[] =
	{
		new CharsetResolver(874, new String[] { 
				"windows-874",
				"TIS-620",
				"x-windows-874",
				"ms-874",
				"ms874",
				"cp874",
				"ibm-874",
				"TIS-620",
				"ibm-9066",
				"MS874",
				"eucTH",
				"tis620.2533",
				"windows-874-2000",
				}),
		new CharsetResolver(932, new String[] { 
				"windows-932",
				"Shift_JIS",
				"windows-31j",
				"ibm-943_VSUB_VPUA",
				"IBM-943C",
				"csWindows31J",
				"cp943c",
				"csShiftJIS",
				"ibm-943_P15A-2003",
				"pck",
				"sjis",
				"ms932",
				"x-sjis",
				"ibm-943",
				"MS_Kanji",
				"x-ms-cp932",
				"cp932",
				"windows-31j",
				"MS932",
				}),
		new CharsetResolver(936, new String[] { 
				"windows-936",
				"GBK",
				"windows-936-2000",
				"csGB2312",
				"EUC-CN",
				"gb2312-1980",
				"CP936",
				"csISO58GB231280",
				"GB2312",
				"GBK",
				"iso-ir-58",
				"GB_2312-80",
				"chinese",
				"MS936",
				}),
		new CharsetResolver(949, new String[] { 
				"windows-949",
				"EUC-KR",
				"x-windows-949",
				"5601",
				"KSC_5601",
				"EUC-KR",
				"iso-ir-149",
				"windows-949-2000",
				"ms949",
				"KS_C_5601-1987",
				"KS_C_5601-1989",
				"windows-949",
				"csEUCKR",
				"korean",
				"csKSC56011987",
				"ms_949",
				"windows949",
				}),
		new CharsetResolver(950, new String[] { 
				"windows-950",
				"Big5",
				"csBig5",
				"windows-950-2000",
				"x-big5",
				"x-windows-950",
				"ms950",
				}),
		new CharsetResolver(1250, new String[] { 
				"windows-1250",
				"cp1250",
				"ibm-5346_P100-1998",
				"ibm-5346",
				"cp5346",
				}),
		new CharsetResolver(1251, new String[] { 
				"windows-1251",
				"ibm-5347",
				"ANSI1251",
				"cp1251",
				"ibm-5347_P100-1998",
				"ansi-1251",
				"cp5347",
				}),
		new CharsetResolver(1252, new String[] { 
				"windows-1252",
				"ibm-5348",
				"cp1252",
				"ibm-5348_P100-1997",
				"cp5348",	
				}),
		new CharsetResolver(1253, new String[] { 
				"windows-1253",
				"cp1253",	
				" ibm-5349_P100-1998",
				"ibm-5349",
				"cp5349",	
				}),
		new CharsetResolver(1254, new String[] { 
				"windows-1254",
				"cp1254",	
				"windows-1254",
				"ibm-5350",
				"ibm-5350_P100-1998",
				"cp5350",	
				}),
		new CharsetResolver(1255, new String[] { 
				"windows-1255",
				"ibm-9447_P100-2002",
				"ibm-9447",
				"cp1255",
				}),
		new CharsetResolver(1256, new String[] { 
				"windows-1256",
				"ibm-9448_X100-2005",
				"ibm-9448",
				"cp1256",
				}),
		new CharsetResolver(1257, new String[] { 
				"windows-1257",
				"cp1257",
				"ibm-9449",
				"windows-1257",
				"ibm-9449_P100-2002",
				"cp5353",	
				}),
		new CharsetResolver(1258, new String[] { 
				"windows-1258",
				"cp1258",
				"ibm-5354_P100-1998",
				"windows-1258",
				"ibm-5354",	
			}),
	};
	
	/**
	 * Get Java charset name for locale
	 * 
	 * @param locale the instance of String
	 * @return an instance of String that represents a Java charset name, "US-ASCII" is used if not known
	 */
	public static final String codePageForLocale(String locale)
	{
		// Starts at 0, the value no resolver matches, so a null locale or a tag that is not in the
		// table falls through to "US-ASCII".
		int codePage;
		codePage = 0;
		
		// Skipping the scan for null matters because String.compareToIgnoreCase throws
		// NullPointerException on a null argument.
		if (locale != null)
		{
			for (TextIndexPair textIndexPair : localeCodePages)
			{
				// Compares the whole tag ignoring case, so "EN-us" finds the "en-US" row (1252). A
				// bare language such as "en", or a longer tag such as "en-US-x", finds no row.
				if (textIndexPair.text.compareToIgnoreCase(locale) == 0)
				{
					codePage = textIndexPair.index;
					// Stopping at the first hit keeps the earliest row for a tag in effect.
					break;
				}
			}
		}
		
		// Example: "ru-RU" gives 1251 here, and the 1251 resolver supplies the name. "hy-AM" gives
		// 0 and reaches the "US-ASCII" fallback.
		return charsetNameForCodePage(codePage);
	}
	
	/**
	 * Get Java charset name for Windows code page
	 * 
	 * @param codePage an int value that represents a Windows code page
	 * @return an instance of String that represents Java charset name, "US-ASCII" is used if not known
	 */
	private static final String charsetNameForCodePage(int codePage)
	{
		String charsetName;
		charsetName = null;
		
		// Scans for an exact code page number. The first resolver with that number is used and
		// later ones are never consulted.
		for (CharsetResolver charsetResolver : codePageCharsets)
		{
			if (codePage == charsetResolver.codePage)
			{
				charsetName = charsetResolver.findCharsetName();
				break;
			}
		}
		// charsetName stays null in two cases: no resolver has the code page (0 included), or the
		// matching resolver's findCharsetName returned null. Either way the caller gets
		// "US-ASCII".
		return (charsetName == null) ? "US-ASCII" : charsetName;
	}
	
	/**
	 * Get Java charset name for locale using language and country
	 * 
	 * @param language the language part of the locale
	 * @param country the country part of the locale
	 * @return an instance of String that represents a Java charset name, "US-ASCII" is used if not known
	 */
	public static final String codePageForLanguage(String language, String country)
	{
		// Null parts become empty strings, so ("en", null) looks up "en-", which matches no row
		// and yields "US-ASCII". Example: ("de", "ch") builds "de-ch", which matches "de-CH"
		// ignoring case and resolves through code page 1252. Like codePageForLocale, it returns a
		// charset name and not a code page number.
		return codePageForLocale(((language != null) ? language : "") + "-" + ((country != null) ? country : ""));
	}
}
