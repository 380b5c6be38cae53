/*
 * Holds mutable font data shared across the whole class: a directory path, six font names with a
 * flag array at the same indices, and a long table of four-value float arrays. Later entries in
 * the table mostly reuse earlier arrays by reference rather than holding copies of their own.
 */
package unnamed;

public class BorderNames
{
  /**
   * Built by the static block, it always ends with the platform separator, so a file name can be
   * appended directly. It is public and not final, so any code can replace it after
   * initialization.
   */
  public static String fontDirectory;
  /**
   * Index i here pairs with index i in fontLoaded, so the two arrays must keep the same length and
   * order.
   */
  public static String[] fontNames;
  /**
   * Every slot starts false, because Java zero-fills a new boolean array. Each slot matches the
   * font name at the same index.
   */
  public static boolean[] fontLoaded;
  /**
   * Starts false. Being public and static, one value is shared by every user of the class.
   */
  public static boolean initialized = false;
  
  /**
   * Each entry is a four-element float array. These early entries are distinct arrays with their
   * own values, and many later entries refer back to them. The arrays are public and mutable, so
   * writing one element changes every entry that shares that array.
   */
  public static float[] fontBox1 = { 0.0F, -0.218F, 0.6F, 2.195F };
  public static float[] fontBox2 = { -0.194F, -0.307F, 1.688F, 2.503F };
  public static float[] fontBox3 = { -0.182F, -0.307F, 1.0F, 2.5135F };
  public static float[] fontBox4 = { -0.174F, -0.211F, 1.185F, 1.946F };
  public static float[] fontBox5 = { -0.051F, -0.203F, 1.074F, 4.4635F };
  public static float[] fontBox6 = { -0.073F, -0.226F, 2.053F, 2.0475F };
  public static float[] fontBox7 = { -0.129F, -0.26F, 1.004F, 4.6145F };
  public static float[] fontBox8 = { -0.132F, -0.251F, 1.212F, 4.692F };
  public static float[] fontBox9 = { -0.157F, -0.216F, 1.006F, 1.9345F };
  public static float[] fontBox10 = { -0.208F, -0.338F, 1.0563F, 4.732F };
  public static float[] fontBox11 = { -0.175F, -0.255F, 1.113F, 4.445F };
  public static float[] fontBox12 = { -0.476F, -0.194F, 1.214F, 4.6595F };
  public static float[] fontBox13 = { -0.468F, -0.284F, 1.115F, 4.5755F };
  /**
   * Same values as fontBox13 but a separate array, so changing one leaves the other as it is.
   * fontBox47, by contrast, is the very same array as fontBox13.
   */
  public static float[] fontBox14 = { -0.468F, -0.284F, 1.115F, 4.5755F };
  public static float[] fontBox15 = { -0.187F, -0.342F, 1.113F, 4.7955F };
  public static float[] fontBox16 = { -0.093F, -0.312F, 1.187F, 2.452F };
  public static float[] fontBox17 = { -0.432F, -0.302F, 0.677F, 4.826F };
  public static float[] fontBox18 = { -0.456F, -0.25F, 1.169F, 4.935F };
  public static float[] fontBox19 = { -0.553F, -0.239F, 1.11F, 4.6595F };
  public static float[] fontBox20 = { -0.063F, -0.3F, 0.942F, 4.882F };
  public static float[] fontBox21 = { -0.169F, -0.25F, 1.093F, 1.886F };
  public static float[] fontBox22 = { -0.162F, -0.282F, 1.041F, 4.578F };
  public static float[] fontBox23 = { -0.116F, -0.27F, 1.006F, 4.6145F };
  public static float[] fontBox24 = { -0.116F, -0.27F, 1.006F, 4.6145F };
  public static float[] fontBox25 = { -0.223F, -0.252F, 1.537F, 2.009F };
  public static float[] fontBox26 = { -0.094F, -0.203F, 1.006F, 1.811F };
  public static float[] fontBox27 = { -0.173F, -0.217F, 1.167F, 4.4795F };
  public static float[] fontBox28 = { 0.0F, -0.211F, 0.603F, 1.434F };
  public static float[] fontBox29 = { -0.769F, -0.417F, 1.696F, 2.281F };
  public static float[] fontBox30 = { -0.204F, -0.325F, 1.40595F, 1.794F };
  public static float[] fontBox31 = { -0.58F, -0.21F, 1.386F, 1.9395F };
  public static float[] fontBox32 = { -0.003F, -0.209F, 0.999F, 4.2975F };
  public static float[] fontBox33 = { -0.155F, -0.224F, 1.349F, 1.9695F };
  public static float[] fontBox34 = { -0.195F, -0.216F, 1.344F, 2.223F };
  public static float[] fontBox35 = { -0.291F, -0.263F, 1.1844F, 2.1925F };
  public static float[] fontBox36 = { -0.227F, -0.521F, 1.688F, 5.1645F };
  public static float[] fontBox37 = { -0.148F, -0.223F, 1.054F, 2.0295F };
  public static float[] fontBox38 = { -0.204F, -0.219F, 1.268F, 2.1785F };
  public static float[] fontBox39 = { -0.193F, -0.252F, 1.076F, 4.737F };
  public static float[] fontBox40 = { -0.432F, -0.251F, 1.483F, 2.4215F };
  public static float[] fontBox41 = { -0.176F, -0.241F, 1.01F, 4.6545F };
  public static float[] fontBox42 = { -0.157F, -0.269F, 1.039F, 4.5605F };
  public static float[] fontBox43 = { -0.183F, -0.278F, 1.053F, 4.692F };
  public static float[] fontBox44 = { -0.6F, -0.207F, 1.338F, 2.254F };
  public static float[] fontBox45 = { -0.086F, -0.262F, 1.082F, 2.013F };
  public static float[] fontBox46 = { -0.05F, -0.207F, 1.447F, 2.135F };
  /**
   * An alias, not a copy: fontBox47 == fontBox13 is true, and an element written through either
   * name is seen through both.
   */
  public static float[] fontBox47 = fontBox13;
  public static float[] fontBox48 = { -0.485F, -0.18F, 4.195F, 1.7935F };
  public static float[] fontBox49 = { -0.516F, -0.205F, 4.848F, 1.769F };
  public static float[] fontBox50 = { -0.227F, -0.411F, 2.545F, 2.4025F };
  public static float[] fontBox51 = { -0.505F, -0.246F, 1.006F, 1.727F };
  public static float[] fontBox52 = { -0.537F, -0.248F, 1.149F, 1.734F };
  public static float[] fontBox53 = { -0.482F, -0.238F, 2.7927F, 1.7235F };
  public static float[] fontBox54 = { -0.634F, -0.25F, 3.23782F, 1.741F };
  public static float[] fontBox55 = { -0.151F, -0.179F, 2.363F, 1.783F };
  public static float[] fontBox56 = { -0.113F, -0.233F, 2.666F, 2.5215F };
  public static float[] fontBox57 = { -0.207F, -0.266F, 2.325F, 1.7165F };
  public static float[] fontBox58 = { -0.212F, -0.265F, 2.528F, 1.7095F };
  public static float[] fontBox59 = { -0.203F, -0.266F, 2.383F, 1.7165F };
  public static float[] fontBox60 = { -0.134F, -0.337F, 1.193F, 4.861F };
  public static float[] fontBox61 = { -0.134F, -0.337F, 1.193F, 4.861F };
  public static float[] fontBox62 = { -0.173F, -0.307F, 1.113F, 4.931F };
  public static float[] fontBox63 = { -0.178F, -0.34F, 1.2516F, 4.8995F };
  public static float[] fontBox64 = { -0.148F, -0.167F, 1.119F, 1.7445F };
  public static float[] fontBox65 = { -0.171F, -0.21F, 1.051F, 1.867F };
  public static float[] fontBox66 = { -0.176F, -0.21F, 1.077F, 1.867F };
  public static float[] fontBox67 = { -0.175F, -0.21F, 2.53234F, 1.867F };
  public static float[] fontBox68 = { -0.183F, -0.21F, 2.590218F, 1.867F };
  public static float[] fontBox69 = { -0.183F, -0.23F, 2.595F, 2.6825F };
  public static float[] fontBox70 = { -0.184F, -0.24F, 1.037F, 1.8285F };
  public static float[] fontBox71 = { -0.286F, -0.211F, 1.014F, 1.9205F };
  public static float[] fontBox72 = { -0.293F, -0.205F, 1.122F, 1.9205F };
  public static float[] fontBox73 = { -0.29F, -0.211F, 1.1802F, 1.9205F };
  public static float[] fontBox74 = { -0.296F, -0.205F, 1.2852F, 1.9205F };
  public static float[] fontBox75 = { -0.293F, -0.25F, 1.006F, 1.951F };
  public static float[] fontBox76 = { -0.309F, -0.205F, 1.151F, 1.9205F };
  public static float[] fontBox77 = { -0.25F, -0.25F, 1.155F, 1.951F };
  public static float[] fontBox78 = { -0.313F, -0.205F, 1.30095F, 1.9205F };
  public static float[] fontBox79 = { -0.501F, -0.205F, 0.867F, 2.1155F };
  public static float[] fontBox80 = { -0.496F, -0.205F, 0.668F, 2.1155F };
  public static float[] fontBox81 = { -0.198F, -0.277F, 3.107F, 1.5695F };
  public static float[] fontBox82 = { -0.15F, -0.247F, 2.15F, 1.671F };
  public static float[] fontBox83 = { -0.24F, -0.259F, 2.557F, 1.7865F };
  public static float[] fontBox84 = { -0.157F, -0.182F, 2.169F, 1.965F };
  public static float[] fontBox85 = { -0.152F, -0.303F, 2.164F, 1.573F };
  public static float[] fontBox86 = { -0.157F, -0.303F, 1.019F, 1.573F };
  public static float[] fontBox87 = { -0.23F, -0.303F, 2.242F, 1.573F };
  public static float[] fontBox88 = { -0.206F, -0.303F, 2.254F, 1.573F };
  public static float[] fontBox89 = { -0.259F, -0.282F, 2.557F, 1.8145F };
  public static float[] fontBox90 = { -0.086F, -0.171F, 1.42F, 1.7095F };
  public static float[] fontBox91 = { -0.167F, -0.222F, 1.944F, 1.825F };
  /**
   * From here through fontBox212 most entries alias fontBox6, so dozens of names share one array.
   * A write such as fontBox100[2] = 1f would also change fontBox6 and every other alias of it. The
   * exceptions reuse fontBox48, fontBox4, fontBox30, fontBox28 or fontBox97 instead.
   */
  public static float[] fontBox92 = fontBox6;
  public static float[] fontBox93 = fontBox6;
  public static float[] fontBox94 = fontBox6;
  public static float[] fontBox95 = fontBox6;
  public static float[] fontBox96 = fontBox6;
  public static float[] fontBox97 = fontBox6;
  public static float[] fontBox98 = fontBox6;
  public static float[] fontBox99 = fontBox6;
  public static float[] fontBox100 = fontBox6;
  public static float[] fontBox101 = fontBox6;
  public static float[] fontBox102 = fontBox6;
  public static float[] fontBox103 = fontBox6;
  public static float[] fontBox104 = fontBox6;
  public static float[] fontBox105 = fontBox6;
  public static float[] fontBox106 = fontBox6;
  public static float[] fontBox107 = fontBox6;
  public static float[] fontBox108 = fontBox6;
  public static float[] fontBox109 = fontBox6;
  public static float[] fontBox110 = fontBox6;
  public static float[] fontBox111 = fontBox6;
  public static float[] fontBox112 = fontBox6;
  public static float[] fontBox113 = fontBox6;
  public static float[] fontBox114 = fontBox6;
  public static float[] fontBox115 = fontBox6;
  public static float[] fontBox116 = fontBox6;
  public static float[] fontBox117 = fontBox6;
  public static float[] fontBox118 = fontBox6;
  public static float[] fontBox119 = fontBox6;
  public static float[] fontBox120 = fontBox6;
  public static float[] fontBox121 = fontBox6;
  public static float[] fontBox122 = fontBox6;
  public static float[] fontBox123 = fontBox6;
  /**
   * Points at fontBox48, one of the few entries in this run not shared with fontBox6.
   */
  public static float[] fontBox124 = fontBox48;
  public static float[] fontBox125 = fontBox6;
  public static float[] fontBox126 = fontBox6;
  public static float[] fontBox127 = fontBox6;
  public static float[] fontBox128 = fontBox6;
  public static float[] fontBox129 = fontBox6;
  public static float[] fontBox130 = fontBox6;
  public static float[] fontBox131 = fontBox6;
  public static float[] fontBox132 = fontBox6;
  public static float[] fontBox133 = fontBox6;
  public static float[] fontBox134 = fontBox6;
  public static float[] fontBox135 = fontBox6;
  public static float[] fontBox136 = fontBox6;
  public static float[] fontBox137 = fontBox6;
  public static float[] fontBox138 = fontBox6;
  public static float[] fontBox139 = fontBox6;
  public static float[] fontBox140 = fontBox6;
  public static float[] fontBox141 = fontBox6;
  public static float[] fontBox142 = fontBox6;
  public static float[] fontBox143 = fontBox6;
  public static float[] fontBox144 = fontBox6;
  public static float[] fontBox145 = fontBox6;
  public static float[] fontBox146 = fontBox6;
  public static float[] fontBox147 = fontBox6;
  public static float[] fontBox148 = fontBox48;
  public static float[] fontBox149 = fontBox6;
  public static float[] fontBox150 = fontBox6;
  public static float[] fontBox151 = fontBox6;
  /**
   * Shares fontBox4's array instead of fontBox6's.
   */
  public static float[] fontBox152 = fontBox4;
  public static float[] fontBox153 = fontBox6;
  public static float[] fontBox154 = fontBox6;
  public static float[] fontBox155 = fontBox6;
  public static float[] fontBox156 = fontBox6;
  public static float[] fontBox157 = fontBox6;
  public static float[] fontBox158 = fontBox6;
  public static float[] fontBox159 = fontBox6;
  public static float[] fontBox160 = fontBox6;
  public static float[] fontBox161 = fontBox6;
  public static float[] fontBox162 = fontBox6;
  public static float[] fontBox163 = fontBox6;
  public static float[] fontBox164 = fontBox6;
  public static float[] fontBox165 = fontBox6;
  public static float[] fontBox166 = fontBox6;
  public static float[] fontBox167 = fontBox6;
  /**
   * Takes fontBox30's array. The three entries after the next one take fontBox28's array the same
   * way.
   */
  public static float[] fontBox168 = fontBox30;
  /**
   * fontBox96 is itself fontBox6, so this chain ends at the same array. Java initializes static
   * fields in source order and rejects a simple-name reference to a field declared further down,
   * so each alias here must name an earlier entry.
   */
  public static float[] fontBox169 = fontBox96;
  public static float[] fontBox170 = fontBox28;
  public static float[] fontBox171 = fontBox28;
  public static float[] fontBox172 = fontBox28;
  public static float[] fontBox173 = fontBox6;
  public static float[] fontBox174 = fontBox6;
  public static float[] fontBox175 = fontBox6;
  public static float[] fontBox176 = fontBox6;
  public static float[] fontBox177 = fontBox6;
  public static float[] fontBox178 = fontBox6;
  public static float[] fontBox179 = fontBox6;
  public static float[] fontBox180 = fontBox6;
  public static float[] fontBox181 = fontBox6;
  public static float[] fontBox182 = fontBox6;
  public static float[] fontBox183 = fontBox6;
  public static float[] fontBox184 = fontBox6;
  public static float[] fontBox185 = fontBox6;
  public static float[] fontBox186 = fontBox6;
  /**
   * Through fontBox97 this also ends at fontBox6's array.
   */
  public static float[] fontBox187 = fontBox97;
  public static float[] fontBox188 = fontBox97;
  public static float[] fontBox189 = fontBox6;
  public static float[] fontBox190 = fontBox6;
  public static float[] fontBox191 = fontBox6;
  public static float[] fontBox192 = fontBox6;
  public static float[] fontBox193 = fontBox6;
  public static float[] fontBox194 = fontBox6;
  public static float[] fontBox195 = fontBox6;
  public static float[] fontBox196 = fontBox6;
  public static float[] fontBox197 = fontBox6;
  public static float[] fontBox198 = fontBox6;
  public static float[] fontBox199 = fontBox6;
  public static float[] fontBox200 = fontBox6;
  public static float[] fontBox201 = fontBox6;
  public static float[] fontBox202 = fontBox6;
  public static float[] fontBox203 = fontBox6;
  public static float[] fontBox204 = fontBox6;
  public static float[] fontBox205 = fontBox6;
  public static float[] fontBox206 = fontBox6;
  public static float[] fontBox207 = fontBox6;
  public static float[] fontBox208 = fontBox6;
  public static float[] fontBox209 = fontBox6;
  public static float[] fontBox210 = fontBox6;
  public static float[] fontBox211 = fontBox6;
  public static float[] fontBox212 = fontBox6;
  /**
   * The last entry is null rather than an array, so reading an element through it throws
   * NullPointerException.
   */
  public static float[] fontBox213 = null;
  
  /**
   * Runs once, when the class is first initialized, and after all the field initializers above,
   * since it comes last in the source.
   */
  static
  {
    // The platform separator, "/" on Unix-like systems or "\" on Windows, is used for every join
    // so the path suits the running system.
    String str = System.getProperty("file.separator");
    // A configured directory takes precedence. Only when AppConfig leaves it null is the working
    // directory's Fonts folder used.
    fontDirectory = AppConfig.fontsDirectory;
    if (fontDirectory == null) {
      fontDirectory = System.getProperty("user.dir") + str + "Fonts";
    }
    // Added in both branches. With user.dir /home/u and separator /, the result is
    // /home/u/Fonts/Multimaster/. A configured /opt/f becomes /opt/f/Multimaster/, and /opt/f/
    // becomes /opt/f//Multimaster/.
    fontDirectory += str + "Multimaster" + str;
    
    // The order of these six names fixes the indices that fontLoaded uses.
    fontNames = new String[] { "PrimaSerifMM", "PrimaSansMM", "PrimaSerifNeueMM", "PrimaNeueMM", "ChanceryScript-Regular", "ElegantScript-Regular" };
    
    // The length is the literal 6, not fontNames.length, so both must change together when a name
    // is added or removed.
    fontLoaded = new boolean[6];
  }
}
