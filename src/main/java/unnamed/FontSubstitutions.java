/*
 * Builds two public static font-name tables once, when the class is initialized: a FontRegistry
 * that maps font names to integers, and an array of FontAliasEntry objects. Each entry names a
 * target font and carries family aliases and PostScript names, each with a byte tag. The static
 * block fills the registry first. It then creates each entry, adds its names, and finally
 * publishes all 49 entries in one array. Nothing in this class reads the tables back; they are
 * shared mutable state for other code.
 */
package unnamed;

public class FontSubstitutions {
  /**
   * Initialized in its declaration, which Java runs before the static block below because static
   * initializers execute in textual order. If this field were moved after the block, it would
   * still be null at the first put, and class initialization would fail.
   */
  public static FontRegistry fontRegistry = new FontRegistry();

  /**
   * Assigned only at the very end of the static block, after every entry has received its names,
   * so this class never exposes a half-built array. Like fontRegistry, it is public and not final,
   * so other code may reassign it.
   */
  public static FontAliasEntry[] fontAliases;

  static {
    // The ten Times and Dutch 801 SWA names cover the plain, roman, bold, italic and bold italic
    // styles. They all share the value -1, unlike every later key, each of which gets a value of
    // its own.
    fontRegistry.put("Times", -1);
    fontRegistry.put("Times Roman", -1);
    fontRegistry.put("Times Bold", -1);
    fontRegistry.put("Times Italic", -1);
    fontRegistry.put("Times Bold Italic", -1);
    fontRegistry.put("Dutch 801 SWA", -1);
    fontRegistry.put("Dutch 801 SWA Roman", -1);
    fontRegistry.put("Dutch 801 SWA Bold", -1);
    fontRegistry.put("Dutch 801 SWA Italic", -1);
    fontRegistry.put("Dutch 801 SWA Bold Italic", -1);
    // The remaining keys receive the consecutive values 1 to 18 in the order listed. For example,
    // Droid Sans Fallback gets 11 and Symbol SWA, the last, gets 18. The numbers are written by
    // hand, so a new key needs its value chosen with that sequence in mind.
    fontRegistry.put("Droid Arabic Naskh", 1);
    fontRegistry.put("Droid Sans Ethiopic", 2);
    fontRegistry.put("Droid Sans Hebrew", 3);
    fontRegistry.put("Droid Sans Hebrew Bold", 4);
    fontRegistry.put("Droid Sans Thai", 5);
    fontRegistry.put("Droid Sans Armenian", 6);
    fontRegistry.put("Droid Sans Georgian", 7);
    fontRegistry.put("Lohit Devanagari", 8);
    fontRegistry.put("Lohit Bengali", 9);
    fontRegistry.put("Lohit Tamil", 10);
    fontRegistry.put("Droid Sans Fallback", 11);
    fontRegistry.put("AndroidClock", 12);
    fontRegistry.put("AndroidClock Highlight", 13);
    fontRegistry.put("AndroidClock Solid", 14);
    fontRegistry.put("AndroidClock-Large Regular", 15);
    fontRegistry.put("Clockopia", 16);
    // Of the registry keys, only DingDings SWA, Symbol SWA and the ten -1 names are also targets
    // of alias entries below. The other keys have no FontAliasEntry.
    fontRegistry.put("DingDings SWA", 17);
    fontRegistry.put("Symbol SWA", 18);
    // Every FontAliasEntry is built the same way: the constructor takes the target font name, then
    // addFamilyAlias and addPostScriptName attach alternative names, each with a byte tag. An
    // entry may take only family aliases (Palatino), only PostScript names (Courier Bold), or both
    // (Helvetica).
    FontAliasEntry times = new FontAliasEntry("Times");
    times.addFamilyAlias("Tms Rmn", (byte) 0);
    times.addFamilyAlias("Times Roman", (byte) 0);
    times.addFamilyAlias("Varitimes", (byte) 0);
    times.addFamilyAlias("Dutch", (byte) 0);
    times.addFamilyAlias("Times New Roman", (byte) 0);
    times.addFamilyAlias("TimesNewRomanPS", (byte) 0);

    // Dutch 801 SWA repeats all six of Times's family aliases, so a single alias such as Dutch or
    // Times New Roman is attached to two different entries. Helvetica and Swiss 721 SWA overlap in
    // the same way.
    FontAliasEntry times2 = new FontAliasEntry("Dutch 801 SWA");
    times2.addFamilyAlias("Tms Rmn", (byte) 0);
    times2.addFamilyAlias("Times Roman", (byte) 0);
    times2.addFamilyAlias("Varitimes", (byte) 0);
    times2.addFamilyAlias("Dutch", (byte) 0);
    times2.addFamilyAlias("Times New Roman", (byte) 0);
    times2.addFamilyAlias("TimesNewRomanPS", (byte) 0);

    FontAliasEntry helvetica = new FontAliasEntry("Helvetica");
    helvetica.addFamilyAlias("Helv", (byte) 0);
    helvetica.addFamilyAlias("Arial", (byte) 0);
    helvetica.addFamilyAlias("Swiss", (byte) 0);
    // Arial goes into both lists of this entry, once as a family alias and once as a PostScript
    // name. Other entries put a given name in just one of the two lists.
    helvetica.addPostScriptName("Arial", (byte) 0);
    helvetica.addPostScriptName("ArialMT", (byte) 0);

    FontAliasEntry helvetica2 = new FontAliasEntry("Swiss 721 SWA");
    helvetica2.addFamilyAlias("Helv", (byte) 0);
    helvetica2.addFamilyAlias("Arial", (byte) 0);
    helvetica2.addFamilyAlias("Swiss", (byte) 0);
    helvetica2.addPostScriptName("Arial", (byte) 0);
    helvetica2.addPostScriptName("ArialMT", (byte) 0);

    FontAliasEntry courier = new FontAliasEntry("Courier");
    courier.addFamilyAlias("Courier New", (byte) 0);
    courier.addPostScriptName("CourierNew", (byte) 0);
    courier.addPostScriptName("CourierNewPSMT", (byte) 0);

    // Courier SWA lists Courier, itself the target of an earlier entry, as a family alias. A name
    // can therefore be one entry's target and another entry's alias, as Times Roman is for Times
    // and the Times Roman entry.
    FontAliasEntry courier2 = new FontAliasEntry("Courier SWA");
    courier2.addFamilyAlias("Courier", (byte) 0);
    courier2.addFamilyAlias("Courier New", (byte) 0);

    FontAliasEntry helvetica3 = new FontAliasEntry("Helvetica-Narrow");
    helvetica3.addFamilyAlias("Arial Narrow", (byte) 0);

    FontAliasEntry palatino = new FontAliasEntry("Palatino");
    palatino.addFamilyAlias("Zapf Calligraphic", (byte) 0);
    palatino.addFamilyAlias("Bookman Antiqua", (byte) 0);
    palatino.addFamilyAlias("Book Antiqua", (byte) 0);

    FontAliasEntry bookman = new FontAliasEntry("Bookman");
    bookman.addFamilyAlias("ITC Bookman", (byte) 0);
    bookman.addFamilyAlias("Bookman Old Style", (byte) 0);

    FontAliasEntry newCenturySchlbk = new FontAliasEntry("NewCenturySchlbk");
    newCenturySchlbk.addFamilyAlias("Century Schoolbook", (byte) 0);
    newCenturySchlbk.addFamilyAlias("New Century SchoolBook", (byte) 0);

    FontAliasEntry avantGarde = new FontAliasEntry("AvantGarde");
    avantGarde.addFamilyAlias("Century Gothic", (byte) 0);
    avantGarde.addFamilyAlias("ITC Avant Garde", (byte) 0);

    FontAliasEntry zapfChancery = new FontAliasEntry("ZapfChancery");
    zapfChancery.addFamilyAlias("Monotype Corsiva", (byte) 0);
    zapfChancery.addFamilyAlias("ITC Zapf Chancery", (byte) 0);

    FontAliasEntry zapfDingbats = new FontAliasEntry("ZapfDingbats");
    // Every name in the ZapfDingbats, DingDings SWA, Symbol and Symbol SWA entries carries tag 2.
    // All other Latin-script entries use tag 0 throughout.
    zapfDingbats.addFamilyAlias("Zapf Dingbats", (byte) 2);
    zapfDingbats.addFamilyAlias("ITC Zapf Dingbats", (byte) 2);
    zapfDingbats.addPostScriptName("Dingbats", (byte) 2);

    FontAliasEntry dingDings = new FontAliasEntry("DingDings SWA");
    dingDings.addFamilyAlias("Zapf Dingbats", (byte) 2);
    dingDings.addFamilyAlias("ITC Zapf Dingbats", (byte) 2);
    dingDings.addPostScriptName("Dingbats", (byte) 2);

    // From here on, the style variants of Courier, Helvetica, Times, Dutch 801 SWA and Swiss 721
    // SWA carry PostScript names only, with no family aliases. Each lists the matching style
    // suffixes, such as -Bold, -BoldMT or -BoldItalicMT.
    FontAliasEntry courier4 = new FontAliasEntry("Courier Bold");
    courier4.addPostScriptName("CourierNew-Bold", (byte) 0);
    courier4.addPostScriptName("CourierNewPS-BoldMT", (byte) 0);

    FontAliasEntry courier5 = new FontAliasEntry("Courier Oblique");
    courier5.addPostScriptName("CourierNew-Italic", (byte) 0);
    courier5.addPostScriptName("CourierNewPS-ItalicMT", (byte) 0);
    courier5.addPostScriptName("CourierNew-Oblique", (byte) 0);

    FontAliasEntry courier6 = new FontAliasEntry("Courier Bold Oblique");
    courier6.addPostScriptName("CourierNew-BoldItalic", (byte) 0);
    courier6.addPostScriptName("CourierNewPS-BoldItalicMT", (byte) 0);
    courier6.addPostScriptName("CourierNew-BoldOblique", (byte) 0);

    // Courier SWA Roman takes the same two PostScript names as the Courier entry, so CourierNew
    // and CourierNewPSMT belong to both entries.
    FontAliasEntry courier7 = new FontAliasEntry("Courier SWA Roman");
    courier7.addPostScriptName("CourierNew", (byte) 0);
    courier7.addPostScriptName("CourierNewPSMT", (byte) 0);

    FontAliasEntry courier8 = new FontAliasEntry("Courier SWA Bold");
    courier8.addPostScriptName("CourierNew-Bold", (byte) 0);
    courier8.addPostScriptName("CourierNewPS-BoldMT", (byte) 0);

    FontAliasEntry courier9 = new FontAliasEntry("Courier SWA Italic");
    courier9.addPostScriptName("CourierNew-Italic", (byte) 0);
    courier9.addPostScriptName("CourierNewPS-ItalicMT", (byte) 0);
    courier9.addPostScriptName("CourierNew-Oblique", (byte) 0);

    FontAliasEntry courier10 = new FontAliasEntry("Courier SWA Bold Italic");
    courier10.addPostScriptName("CourierNew-BoldItalic", (byte) 0);
    courier10.addPostScriptName("CourierNewPS-BoldItalicMT", (byte) 0);
    courier10.addPostScriptName("CCourierNew-BoldOblique", (byte) 0);

    FontAliasEntry helvetica4 = new FontAliasEntry("Helvetica Bold");
    helvetica4.addPostScriptName("Arial-Bold", (byte) 0);
    helvetica4.addPostScriptName("Arial-BoldMT", (byte) 0);
    helvetica4.addPostScriptName("Helvetica-Bold", (byte) 0);

    FontAliasEntry helvetica5 = new FontAliasEntry("Helvetica Oblique");
    helvetica5.addPostScriptName("Arial-Italic", (byte) 0);
    helvetica5.addPostScriptName("Arial-ItalicMT", (byte) 0);
    helvetica5.addPostScriptName("Helvetica-Italic", (byte) 0);
    helvetica5.addPostScriptName("Helvetica-Oblique", (byte) 0);

    FontAliasEntry helvetica6 = new FontAliasEntry("Helvetica Bold Oblique");
    helvetica6.addPostScriptName("Arial-BoldItalic", (byte) 0);
    helvetica6.addPostScriptName("Arial-BoldItalicMT", (byte) 0);
    helvetica6.addPostScriptName("Helvetica-BoldItalic", (byte) 0);
    helvetica6.addPostScriptName("Helvetica-BoldOblique", (byte) 0);

    FontAliasEntry times9 = new FontAliasEntry("Times Roman");
    times9.addPostScriptName("TimesNewRoman", (byte) 0);
    times9.addPostScriptName("TimesNewRomanPSMT", (byte) 0);
    times9.addPostScriptName("TimesNewRomanPS", (byte) 0);

    FontAliasEntry times10 = new FontAliasEntry("Times Bold");
    times10.addPostScriptName("TimesNewRoman-Bold", (byte) 0);
    times10.addPostScriptName("TimesNewRomanPS-BoldMT", (byte) 0);
    times10.addPostScriptName("TimesNewRomanPS-Bold", (byte) 0);

    FontAliasEntry times11 = new FontAliasEntry("Times Italic");
    times11.addPostScriptName("TimesNewRoman-Italic", (byte) 0);
    times11.addPostScriptName("TimesNewRomanPS-ItalicMT", (byte) 0);
    times11.addPostScriptName("TimesNewRomanPS-Italic", (byte) 0);

    FontAliasEntry times12 = new FontAliasEntry("Times Bold Italic");
    times12.addPostScriptName("TimesNewRoman-BoldItalic", (byte) 0);
    times12.addPostScriptName("TimesNewRomanPS-BoldItalicMT", (byte) 0);
    times12.addPostScriptName("TimesNewRomanPS-BoldItalic", (byte) 0);

    // Each Dutch 801 SWA style entry repeats the matching Times style entry's three names and adds
    // one more: Times-Roman, Times-Bold, Times-Italic or Times-BoldItalic. No Times entry carries
    // these four names.
    FontAliasEntry times2Roman = new FontAliasEntry("Dutch 801 SWA Roman");
    times2Roman.addPostScriptName("TimesNewRoman", (byte) 0);
    times2Roman.addPostScriptName("TimesNewRomanPSMT", (byte) 0);
    times2Roman.addPostScriptName("TimesNewRomanPS", (byte) 0);
    times2Roman.addPostScriptName("Times-Roman", (byte) 0);

    FontAliasEntry times2Bold = new FontAliasEntry("Dutch 801 SWA Bold");
    times2Bold.addPostScriptName("TimesNewRoman-Bold", (byte) 0);
    times2Bold.addPostScriptName("TimesNewRomanPS-BoldMT", (byte) 0);
    times2Bold.addPostScriptName("TimesNewRomanPS-Bold", (byte) 0);
    times2Bold.addPostScriptName("Times-Bold", (byte) 0);

    FontAliasEntry times2Italic = new FontAliasEntry("Dutch 801 SWA Italic");
    times2Italic.addPostScriptName("TimesNewRoman-Italic", (byte) 0);
    times2Italic.addPostScriptName("TimesNewRomanPS-ItalicMT", (byte) 0);
    times2Italic.addPostScriptName("TimesNewRomanPS-Italic", (byte) 0);
    times2Italic.addPostScriptName("Times-Italic", (byte) 0);

    FontAliasEntry times2Bold2 = new FontAliasEntry("Dutch 801 SWA Bold Italic");
    times2Bold2.addPostScriptName("TimesNewRoman-BoldItalic", (byte) 0);
    times2Bold2.addPostScriptName("TimesNewRomanPS-BoldItalicMT", (byte) 0);
    times2Bold2.addPostScriptName("TimesNewRomanPS-BoldItalic", (byte) 0);
    times2Bold2.addPostScriptName("Times-BoldItalic", (byte) 0);

    // The Swiss 721 SWA style entries hold only Arial names. The Helvetica style entries above
    // also carry Helvetica-Bold, Helvetica-Italic and similar names.
    FontAliasEntry swissRoman = new FontAliasEntry("Swiss 721 SWA Roman");
    swissRoman.addPostScriptName("Arial", (byte) 0);
    swissRoman.addPostScriptName("ArialMT", (byte) 0);

    FontAliasEntry swissBold = new FontAliasEntry("Swiss 721 SWA Bold");
    swissBold.addPostScriptName("Arial-Bold", (byte) 0);
    swissBold.addPostScriptName("Arial-BoldMT", (byte) 0);

    FontAliasEntry swissItalic = new FontAliasEntry("Swiss 721 SWA Italic");
    swissItalic.addPostScriptName("Arial-Italic", (byte) 0);
    swissItalic.addPostScriptName("Arial-ItalicMT", (byte) 0);

    FontAliasEntry swissBoldItalic = new FontAliasEntry("Swiss 721 SWA Bold Italic");
    swissBoldItalic.addPostScriptName("Arial-BoldItalic", (byte) 0);
    swissBoldItalic.addPostScriptName("Arial-BoldItalicMT", (byte) 0);

    FontAliasEntry symbol = new FontAliasEntry("Symbol");
    symbol.addFamilyAlias("SymbolMT", (byte) 2);
    symbol.addPostScriptName("SymbolMT", (byte) 2);

    FontAliasEntry symbol4 = new FontAliasEntry("Symbol SWA");
    symbol4.addFamilyAlias("Symbol", (byte) 2);
    symbol4.addFamilyAlias("SymbolMT", (byte) 2);
    symbol4.addPostScriptName("Symbol", (byte) 2);
    symbol4.addPostScriptName("SymbolMT", (byte) 2);

    FontAliasEntry droid = new FontAliasEntry("Droid Sans Japanese");
    // Droid Sans Japanese and the six IPA entries below tag every name with -128, the lowest byte
    // value and the only negative tag in this class. These entries list romanized and
    // Japanese-script spellings as separate strings.
    droid.addFamilyAlias("Meiryo", (byte) -128);
    droid.addFamilyAlias("メイリオ", (byte) -128);

    // Stez Sans and Stez Sans Bold both place Comic Sans MS in both of their lists, so that one
    // name leads to two entries that differ only in their target.
    FontAliasEntry stez = new FontAliasEntry("Stez Sans");
    stez.addPostScriptName("Comic Sans MS", (byte) 0);
    stez.addFamilyAlias("Comic Sans MS", (byte) 0);

    FontAliasEntry stez2 = new FontAliasEntry("Stez Sans Bold");
    stez2.addPostScriptName("Comic Sans MS", (byte) 0);
    stez2.addFamilyAlias("Comic Sans MS", (byte) 0);

    // Unlike the Stez pair, Roboto Regular and Roboto Bold each take a distinct name: Droid Sans
    // and Droid Sans Bold respectively.
    FontAliasEntry roboto = new FontAliasEntry("Roboto Regular");
    roboto.addPostScriptName("Droid Sans", (byte) 0);
    roboto.addFamilyAlias("Droid Sans", (byte) 0);

    FontAliasEntry roboto2 = new FontAliasEntry("Roboto Bold");
    roboto2.addPostScriptName("Droid Sans Bold", (byte) 0);
    roboto2.addFamilyAlias("Droid Sans Bold", (byte) 0);

    // IPAMincho's PostScript names and family aliases are the same eight strings in the same
    // order. IPAPMincho, IPAexMincho, IPAexGothic, IPAGothic and IPAPGothic follow the same
    // pattern with their own lists.
    FontAliasEntry ipaMincho = new FontAliasEntry("IPAMincho");
    ipaMincho.addPostScriptName("MS Mincho", (byte) -128);
    ipaMincho.addPostScriptName("ＭＳ 明朝", (byte) -128);
    ipaMincho.addPostScriptName("Mincho", (byte) -128);
    ipaMincho.addPostScriptName("明朝", (byte) -128);
    ipaMincho.addPostScriptName("HGKyokashotai", (byte) -128);
    ipaMincho.addPostScriptName("HG教科書体", (byte) -128);
    ipaMincho.addPostScriptName("HGSeikaishotaiPRO", (byte) -128);
    ipaMincho.addPostScriptName("HG正楷書体-PRO", (byte) -128);
    ipaMincho.addFamilyAlias("MS Mincho", (byte) -128);
    ipaMincho.addFamilyAlias("ＭＳ 明朝", (byte) -128);
    ipaMincho.addFamilyAlias("Mincho", (byte) -128);
    ipaMincho.addFamilyAlias("明朝", (byte) -128);
    ipaMincho.addFamilyAlias("HGKyokashotai", (byte) -128);
    ipaMincho.addFamilyAlias("HG教科書体", (byte) -128);
    ipaMincho.addFamilyAlias("HGSeikaishotaiPRO", (byte) -128);
    ipaMincho.addFamilyAlias("HG正楷書体-PRO", (byte) -128);

    FontAliasEntry ipaPMincho = new FontAliasEntry("IPAPMincho");
    ipaPMincho.addPostScriptName("MS PMincho", (byte) -128);
    ipaPMincho.addPostScriptName("ＭＳ Ｐ明朝", (byte) -128);
    ipaPMincho.addPostScriptName("HGPKyokashotai", (byte) -128);
    ipaPMincho.addPostScriptName("HGP教科書体", (byte) -128);
    ipaPMincho.addPostScriptName("HGPSoeiPresenceEB", (byte) -128);
    ipaPMincho.addPostScriptName("HGP創英ﾌﾟﾚｾﾞﾝｽEB", (byte) -128);
    ipaPMincho.addFamilyAlias("MS PMincho", (byte) -128);
    ipaPMincho.addFamilyAlias("ＭＳ Ｐ明朝", (byte) -128);
    ipaPMincho.addFamilyAlias("HGPKyokashotai", (byte) -128);
    ipaPMincho.addFamilyAlias("HGP教科書体", (byte) -128);
    ipaPMincho.addFamilyAlias("HGPSoeiPresenceEB", (byte) -128);
    ipaPMincho.addFamilyAlias("HGP創英ﾌﾟﾚｾﾞﾝｽEB", (byte) -128);

    FontAliasEntry ipaexMincho = new FontAliasEntry("IPAexMincho");
    ipaexMincho.addPostScriptName("HGSGyoshotai", (byte) -128);
    ipaexMincho.addPostScriptName("HGSMinchoB", (byte) -128);
    ipaexMincho.addPostScriptName("HGS行書体", (byte) -128);
    ipaexMincho.addPostScriptName("HGS明朝B", (byte) -128);
    ipaexMincho.addFamilyAlias("HGSGyoshotai", (byte) -128);
    ipaexMincho.addFamilyAlias("HGSMinchoB", (byte) -128);
    ipaexMincho.addFamilyAlias("HGS行書体", (byte) -128);
    ipaexMincho.addFamilyAlias("HGS明朝B", (byte) -128);

    FontAliasEntry ipaexGothic = new FontAliasEntry("IPAexGothic");
    ipaexGothic.addPostScriptName("HGSSoeiKakupoptai", (byte) -128);
    ipaexGothic.addPostScriptName("HGS創英角ﾎﾟｯﾌﾟ体", (byte) -128);
    ipaexGothic.addFamilyAlias("HGSSoeiKakupoptai", (byte) -128);
    ipaexGothic.addFamilyAlias("HGS創英角ﾎﾟｯﾌﾟ体", (byte) -128);

    FontAliasEntry ipaGothic = new FontAliasEntry("IPAGothic");
    ipaGothic.addPostScriptName("MS Gothic", (byte) -128);
    ipaGothic.addPostScriptName("ＭＳ ゴシック", (byte) -128);
    ipaGothic.addPostScriptName("Gothic", (byte) -128);
    ipaGothic.addPostScriptName("ゴシック", (byte) -128);
    ipaGothic.addFamilyAlias("MS Gothic", (byte) -128);
    ipaGothic.addFamilyAlias("ＭＳ ゴシック", (byte) -128);
    ipaGothic.addFamilyAlias("Gothic", (byte) -128);
    ipaGothic.addFamilyAlias("ゴシック", (byte) -128);

    FontAliasEntry ipaPGothic = new FontAliasEntry("IPAPGothic");
    ipaPGothic.addPostScriptName("MS PGothic", (byte) -128);
    ipaPGothic.addPostScriptName("ＭＳ Ｐゴシック", (byte) -128);
    ipaPGothic.addPostScriptName("MS UI Gothic", (byte) -128);
    ipaPGothic.addPostScriptName("HGPGothicE", (byte) -128);
    ipaPGothic.addPostScriptName("HGPｺﾞｼｯｸE", (byte) -128);
    ipaPGothic.addFamilyAlias("MS PGothic", (byte) -128);
    ipaPGothic.addFamilyAlias("ＭＳ Ｐゴシック", (byte) -128);
    ipaPGothic.addFamilyAlias("MS UI Gothic", (byte) -128);
    ipaPGothic.addFamilyAlias("HGPGothicE", (byte) -128);
    ipaPGothic.addFamilyAlias("HGPｺﾞｼｯｸE", (byte) -128);

    // Collects all 49 entries built above, each exactly once, grouped by family rather than in
    // creation order: Times, Helvetica and Courier with their styles first, the SWA families
    // later, and the IPA fonts last. The locals disappear when the block ends, so an entry created
    // above but left out of this list could not be reached through fontAliases.
    fontAliases = new FontAliasEntry[]{times, times9, times10, times11, times12, helvetica, helvetica4, helvetica5,
            helvetica6, courier, courier4, courier5, courier6, helvetica3, palatino, bookman, newCenturySchlbk, avantGarde,
            zapfChancery, zapfDingbats, symbol, droid, stez, stez2, times2, times2Roman, times2Bold, times2Italic,
            times2Bold2, helvetica2, swissRoman, swissBold, swissItalic, swissBoldItalic, courier2, courier7, courier8,
            courier9, courier10, dingDings, symbol4, roboto, roboto2, ipaMincho, ipaGothic, ipaPMincho, ipaPGothic,
            ipaexMincho, ipaexGothic};
  }
}
