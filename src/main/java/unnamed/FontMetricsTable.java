/*
 * Holds shared font-metric data as public static fields, all filled once by the static initializer
 * when the class is first used. It works out the folder for six font files, keeps one loaded flag
 * per font, and sets up 213 metric fields of four floats each, where later fields mostly reuse
 * earlier arrays by reference instead of copying them. None of the fields are final, so any code
 * can reassign them, and a write to an element of a shared array shows up through every field that
 * points at it.
 */
package unnamed;

public class FontMetricsTable {
/**
 * Created with six slots, one per entry of multimasterFontNames, all false; nothing in this class
 * sets a slot to true.
 */
public static boolean[]  multimasterFontLoaded;
/**
 * Folder path that ends in a separator, so a file name can be appended directly; it is fixed when
 * the class initializes and does not follow later changes to AppSettings.fontDirectory.
 */
public static String     multimasterFontDir;

/**
 * Six names in a fixed order, the same count as the slots of multimasterFontLoaded.
 */
public static String[]   multimasterFontNames;
// four-value metric entries; many entries share the same array
public static float[]    metric1;
/**
 * From metric1 to metric91 each field gets a freshly allocated array, except metric47, which
 * reuses metric13's array.
 */
public static float[]    metric2;
public static float[]    metric3;
public static float[]    metric4;
public static float[]    metric5;
public static float[]    metric6;
public static float[]    metric7;
public static float[]    metric8;
public static float[]    metric9;
public static float[]    metric10;
public static float[]    metric11;
public static float[]    metric12;
public static float[]    metric13;
public static float[]    metric14;
public static float[]    metric15;
public static float[]    metric16;
public static float[]    metric17;
public static float[]    metric18;
public static float[]    metric19;
public static float[]    metric20;
public static float[]    metric21;
public static float[]    metric22;
public static float[]    metric23;
public static float[]    metric24;
public static float[]    metric25;
public static float[]    metric26;
public static float[]    metric27;
public static float[]    metric28;
public static float[]    metric29;
public static float[]    metric30;
public static float[]    metric31;
public static float[]    metric32;
public static float[]    metric33;
public static float[]    metric34;
public static float[]    metric35;
public static float[]    metric36;
public static float[]    metric37;
public static float[]    metric38;
public static float[]    metric39;
public static float[]    metric40;
/**
 * Declared like the others but given no array of its own; the initializer points it at metric13's
 * array.
 */
public static float[]    metric41;
public static float[]    metric42;
public static float[]    metric43;
public static float[]    metric44;
public static float[]    metric45;
public static float[]    metric46;
public static float[]    metric47;
public static float[]    metric48;
public static float[]    metric49;
public static float[]    metric50;
public static float[]    metric51;
public static float[]    metric52;
public static float[]    metric53;
public static float[]    metric54;
public static float[]    metric55;
public static float[]    metric56;
public static float[]    metric57;
public static float[]    metric58;
public static float[]    metric59;
public static float[]    metric60;
public static float[]    metric61;
/**
 * metric60 and metric61 hold equal values in two separate arrays, so a write through one does not
 * reach the other, unlike the aliased fields.
 */
public static float[]    metric62;
public static float[]    metric63;
public static float[]    metric64;
public static float[]    metric65;
public static float[]    metric66;
public static float[]    metric67;
public static float[]    metric68;
public static float[]    metric69;
public static float[]    metric70;
public static float[]    metric71;
public static float[]    metric72;
public static float[]    metric73;
public static float[]    metric74;
public static float[]    metric75;
public static float[]    metric76;
public static float[]    metric77;
public static float[]    metric78;
public static float[]    metric79;
public static float[]    metric80;
public static float[]    metric81;
public static float[]    metric82;
public static float[]    metric83;
public static float[]    metric84;
public static float[]    metric85;
public static float[]    metric86;
public static float[]    metric87;
public static float[]    metric88;
public static float[]    metric89;
public static float[]    metric90;
public static float[]    metric91;
public static float[]    metric92;
/**
 * From metric92 to metric212 no new arrays are made; every field in that range points at an array
 * created for an earlier field.
 */
public static float[]    metric93;
public static float[]    metric94;
public static float[]    metric95;
public static float[]    metric96;
public static float[]    metric97;
public static float[]    metric98;
public static float[]    metric99;
public static float[]    metric100;
public static float[]    metric101;
public static float[]    metric102;
public static float[]    metric103;
public static float[]    metric104;
public static float[]    metric105;
public static float[]    metric106;
public static float[]    metric107;
public static float[]    metric108;
public static float[]    metric109;
public static float[]    metric110;
public static float[]    metric111;
public static float[]    metric112;
public static float[]    metric113;
public static float[]    metric114;
public static float[]    metric115;
public static float[]    metric116;
public static float[]    metric117;
public static float[]    metric118;
public static float[]    metric119;
public static float[]    metric120;
public static float[]    metric121;
public static float[]    metric122;
public static float[]    metric123;
public static float[]    metric124;
public static float[]    metric125;
public static float[]    metric126;
public static float[]    metric127;
public static float[]    metric128;
public static float[]    metric129;
public static float[]    metric130;
public static float[]    metric131;
public static float[]    metric132;
public static float[]    metric133;
public static float[]    metric134;
public static float[]    metric135;
public static float[]    metric136;
public static float[]    metric137;
public static float[]    metric138;
public static float[]    metric139;
public static float[]    metric140;
public static float[]    metric141;
public static float[]    metric142;
public static float[]    metric143;
public static float[]    metric144;
public static float[]    metric145;
public static float[]    metric146;
public static float[]    metric147;
public static float[]    metric148;
public static float[]    metric149;
public static float[]    metric150;
public static float[]    metric151;
public static float[]    metric152;
public static float[]    metric153;
public static float[]    metric154;
public static float[]    metric155;
public static float[]    metric156;
public static float[]    metric157;
public static float[]    metric158;
public static float[]    metric159;
public static float[]    metric160;
public static float[]    metric161;
public static float[]    metric162;
public static float[]    metric163;
public static float[]    metric164;
public static float[]    metric165;
public static float[]    metric166;
public static float[]    metric167;
public static float[]    metric168;
public static float[]    metric169;
public static float[]    metric170;
public static float[]    metric171;
public static float[]    metric172;
public static float[]    metric173;
public static float[]    metric174;
public static float[]    metric175;
public static float[]    metric176;
public static float[]    metric177;
public static float[]    metric178;
public static float[]    metric179;
public static float[]    metric180;
public static float[]    metric181;
public static float[]    metric182;
public static float[]    metric183;
public static float[]    metric184;
public static float[]    metric185;
public static float[]    metric186;
public static float[]    metric187;
public static float[]    metric188;
public static float[]    metric189;
public static float[]    metric190;
public static float[]    metric191;
public static float[]    metric192;
public static float[]    metric193;
public static float[]    metric194;
public static float[]    metric195;
public static float[]    metric196;
public static float[]    metric197;
public static float[]    metric198;
public static float[]    metric199;
public static float[]    metric200;
public static float[]    metric201;
public static float[]    metric202;
public static float[]    metric203;
public static float[]    metric204;
public static float[]    metric205;
public static float[]    metric206;
public static float[]    metric207;
public static float[]    metric208;
public static float[]    metric209;
public static float[]    metric210;
public static float[]    metric211;
public static float[]    metric212;
/**
 * The only metric field left null after initialization.
 */
public static float[]    metric213;
/**
 * The initializer sets it to false, which is also the default for a static boolean; no code in
 * this class sets it to true.
 */
public static boolean    multimasterInitialized;


static {
    // Read once at class initialization; the platform separator keeps the built path valid on both
    // slash and backslash file systems.
    final String fileSep = System.getProperty("file.separator");
    // A configured font folder takes precedence, and the working directory is used only when that
    // setting is null.
    String topDir = AppSettings.fontDirectory;
    if (topDir == null) {
        // Example: with user.dir /home/app on a system whose separator is '/', topDir becomes
        // /home/app/Fonts.
        topDir = System.getProperty("user.dir") + fileSep + "Fonts";
    }
    // Continuing the example, the folder becomes /home/app/Fonts/Multimaster/ with its trailing
    // separator already in place.
    FontMetricsTable.multimasterFontDir = topDir + fileSep + "Multimaster" + fileSep;
    // Replacing this array with one of a different length would break the one-flag-per-name match
    // with the six-slot array allocated on the next line.
    FontMetricsTable.multimasterFontNames = new String[] { "PrimaSerifMM", "PrimaSansMM", "PrimaSerifNeueMM", "PrimaNeueMM", "ChanceryScript-Regular", "ElegantScript-Regular" };
    // A new boolean array is filled with false, so every font starts marked as not loaded.
    FontMetricsTable.multimasterFontLoaded = new boolean[6];
    FontMetricsTable.multimasterInitialized = false;
    // Each entry holds four floats; across all the arrays created here, the first value is zero or
    // negative, the second negative and the last two positive.
    FontMetricsTable.metric1 = new float[] { 0.0f, -0.218f, 0.6f, 2.195f };
    FontMetricsTable.metric2 = new float[] { -0.194f, -0.307f, 1.688f, 2.503f };
    FontMetricsTable.metric3 = new float[] { -0.182f, -0.307f, 1.0f, 2.5135f };
    // Also shared by metric152, the only later field that points at this array.
    FontMetricsTable.metric4 = new float[] { -0.174f, -0.211f, 1.185f, 1.946f };
    FontMetricsTable.metric5 = new float[] { -0.051f, -0.203f, 1.074f, 4.4635f };
    // The array most later fields share, so changing one of its elements changes what all of those
    // fields read.
    FontMetricsTable.metric6 = new float[] { -0.073f, -0.226f, 2.053f, 2.0475f };
    FontMetricsTable.metric7 = new float[] { -0.129f, -0.26f, 1.004f, 4.6145f };
    FontMetricsTable.metric8 = new float[] { -0.132f, -0.251f, 1.212f, 4.692f };
    FontMetricsTable.metric9 = new float[] { -0.157f, -0.216f, 1.006f, 1.9345f };
    FontMetricsTable.metric10 = new float[] { -0.208f, -0.338f, 1.0563f, 4.732f };
    FontMetricsTable.metric11 = new float[] { -0.175f, -0.255f, 1.113f, 4.445f };
    FontMetricsTable.metric12 = new float[] { -0.476f, -0.194f, 1.214f, 4.6595f };
    // metric13 and metric14 hold the same values but are distinct arrays; metric47 below aliases
    // metric13 only, so writes through metric47 never reach metric14.
    FontMetricsTable.metric13 = new float[] { -0.468f, -0.284f, 1.115f, 4.5755f };
    FontMetricsTable.metric14 = new float[] { -0.468f, -0.284f, 1.115f, 4.5755f };
    FontMetricsTable.metric15 = new float[] { -0.187f, -0.342f, 1.113f, 4.7955f };
    FontMetricsTable.metric16 = new float[] { -0.093f, -0.312f, 1.187f, 2.452f };
    FontMetricsTable.metric17 = new float[] { -0.432f, -0.302f, 0.677f, 4.826f };
    FontMetricsTable.metric18 = new float[] { -0.456f, -0.25f, 1.169f, 4.935f };
    FontMetricsTable.metric19 = new float[] { -0.553f, -0.239f, 1.11f, 4.6595f };
    FontMetricsTable.metric20 = new float[] { -0.063f, -0.3f, 0.942f, 4.882f };
    FontMetricsTable.metric21 = new float[] { -0.169f, -0.25f, 1.093f, 1.886f };
    FontMetricsTable.metric22 = new float[] { -0.162f, -0.282f, 1.041f, 4.578f };
    // metric23 and metric24 are equal in value but separate objects: metric23 == metric24 is false
    // while Arrays.equals(metric23, metric24) is true.
    FontMetricsTable.metric23 = new float[] { -0.116f, -0.27f, 1.006f, 4.6145f };
    FontMetricsTable.metric24 = new float[] { -0.116f, -0.27f, 1.006f, 4.6145f };
    FontMetricsTable.metric25 = new float[] { -0.223f, -0.252f, 1.537f, 2.009f };
    FontMetricsTable.metric26 = new float[] { -0.094f, -0.203f, 1.006f, 1.811f };
    FontMetricsTable.metric27 = new float[] { -0.173f, -0.217f, 1.167f, 4.4795f };
    // Shared later by metric170, metric171 and metric172.
    FontMetricsTable.metric28 = new float[] { 0.0f, -0.211f, 0.603f, 1.434f };
    FontMetricsTable.metric29 = new float[] { -0.769f, -0.417f, 1.696f, 2.281f };
    // Shared later by metric168.
    FontMetricsTable.metric30 = new float[] { -0.204f, -0.325f, 1.40595f, 1.794f };
    FontMetricsTable.metric31 = new float[] { -0.58f, -0.21f, 1.386f, 1.9395f };
    FontMetricsTable.metric32 = new float[] { -0.003f, -0.209f, 0.999f, 4.2975f };
    FontMetricsTable.metric33 = new float[] { -0.155f, -0.224f, 1.349f, 1.9695f };
    FontMetricsTable.metric34 = new float[] { -0.195f, -0.216f, 1.344f, 2.223f };
    FontMetricsTable.metric35 = new float[] { -0.291f, -0.263f, 1.1844f, 2.1925f };
    FontMetricsTable.metric36 = new float[] { -0.227f, -0.521f, 1.688f, 5.1645f };
    FontMetricsTable.metric37 = new float[] { -0.148f, -0.223f, 1.054f, 2.0295f };
    FontMetricsTable.metric38 = new float[] { -0.204f, -0.219f, 1.268f, 2.1785f };
    FontMetricsTable.metric39 = new float[] { -0.193f, -0.252f, 1.076f, 4.737f };
    FontMetricsTable.metric40 = new float[] { -0.432f, -0.251f, 1.483f, 2.4215f };
    FontMetricsTable.metric41 = new float[] { -0.176f, -0.241f, 1.01f, 4.6545f };
    FontMetricsTable.metric42 = new float[] { -0.157f, -0.269f, 1.039f, 4.5605f };
    FontMetricsTable.metric43 = new float[] { -0.183f, -0.278f, 1.053f, 4.692f };
    FontMetricsTable.metric44 = new float[] { -0.6f, -0.207f, 1.338f, 2.254f };
    FontMetricsTable.metric45 = new float[] { -0.086f, -0.262f, 1.082f, 2.013f };
    FontMetricsTable.metric46 = new float[] { -0.05f, -0.207f, 1.447f, 2.135f };
    // Copies the reference, not the values: metric47 == metric13 is true, and after metric13[0] =
    // 1f, metric47[0] also reads 1f.
    FontMetricsTable.metric47 = FontMetricsTable.metric13;
    // Shared later by metric124 and metric148.
    FontMetricsTable.metric48 = new float[] { -0.485f, -0.18f, 4.195f, 1.7935f };
    FontMetricsTable.metric49 = new float[] { -0.516f, -0.205f, 4.848f, 1.769f };
    FontMetricsTable.metric50 = new float[] { -0.227f, -0.411f, 2.545f, 2.4025f };
    FontMetricsTable.metric51 = new float[] { -0.505f, -0.246f, 1.006f, 1.727f };
    FontMetricsTable.metric52 = new float[] { -0.537f, -0.248f, 1.149f, 1.734f };
    FontMetricsTable.metric53 = new float[] { -0.482f, -0.238f, 2.7927f, 1.7235f };
    FontMetricsTable.metric54 = new float[] { -0.634f, -0.25f, 3.23782f, 1.741f };
    FontMetricsTable.metric55 = new float[] { -0.151f, -0.179f, 2.363f, 1.783f };
    FontMetricsTable.metric56 = new float[] { -0.113f, -0.233f, 2.666f, 2.5215f };
    FontMetricsTable.metric57 = new float[] { -0.207f, -0.266f, 2.325f, 1.7165f };
    FontMetricsTable.metric58 = new float[] { -0.212f, -0.265f, 2.528f, 1.7095f };
    FontMetricsTable.metric59 = new float[] { -0.203f, -0.266f, 2.383f, 1.7165f };
    FontMetricsTable.metric60 = new float[] { -0.134f, -0.337f, 1.193f, 4.861f };
    FontMetricsTable.metric61 = new float[] { -0.134f, -0.337f, 1.193f, 4.861f };
    FontMetricsTable.metric62 = new float[] { -0.173f, -0.307f, 1.113f, 4.931f };
    FontMetricsTable.metric63 = new float[] { -0.178f, -0.34f, 1.2516f, 4.8995f };
    FontMetricsTable.metric64 = new float[] { -0.148f, -0.167f, 1.119f, 1.7445f };
    FontMetricsTable.metric65 = new float[] { -0.171f, -0.21f, 1.051f, 1.867f };
    FontMetricsTable.metric66 = new float[] { -0.176f, -0.21f, 1.077f, 1.867f };
    FontMetricsTable.metric67 = new float[] { -0.175f, -0.21f, 2.53234f, 1.867f };
    // The f suffix stores each value as a float, so digits beyond float precision, as in this
    // literal, are rounded.
    FontMetricsTable.metric68 = new float[] { -0.183f, -0.21f, 2.590218f, 1.867f };
    FontMetricsTable.metric69 = new float[] { -0.183f, -0.23f, 2.595f, 2.6825f };
    FontMetricsTable.metric70 = new float[] { -0.184f, -0.24f, 1.037f, 1.8285f };
    FontMetricsTable.metric71 = new float[] { -0.286f, -0.211f, 1.014f, 1.9205f };
    FontMetricsTable.metric72 = new float[] { -0.293f, -0.205f, 1.122f, 1.9205f };
    FontMetricsTable.metric73 = new float[] { -0.29f, -0.211f, 1.1802f, 1.9205f };
    FontMetricsTable.metric74 = new float[] { -0.296f, -0.205f, 1.2852f, 1.9205f };
    FontMetricsTable.metric75 = new float[] { -0.293f, -0.25f, 1.006f, 1.951f };
    FontMetricsTable.metric76 = new float[] { -0.309f, -0.205f, 1.151f, 1.9205f };
    FontMetricsTable.metric77 = new float[] { -0.25f, -0.25f, 1.155f, 1.951f };
    FontMetricsTable.metric78 = new float[] { -0.313f, -0.205f, 1.30095f, 1.9205f };
    FontMetricsTable.metric79 = new float[] { -0.501f, -0.205f, 0.867f, 2.1155f };
    FontMetricsTable.metric80 = new float[] { -0.496f, -0.205f, 0.668f, 2.1155f };
    FontMetricsTable.metric81 = new float[] { -0.198f, -0.277f, 3.107f, 1.5695f };
    FontMetricsTable.metric82 = new float[] { -0.15f, -0.247f, 2.15f, 1.671f };
    FontMetricsTable.metric83 = new float[] { -0.24f, -0.259f, 2.557f, 1.7865f };
    FontMetricsTable.metric84 = new float[] { -0.157f, -0.182f, 2.169f, 1.965f };
    FontMetricsTable.metric85 = new float[] { -0.152f, -0.303f, 2.164f, 1.573f };
    FontMetricsTable.metric86 = new float[] { -0.157f, -0.303f, 1.019f, 1.573f };
    FontMetricsTable.metric87 = new float[] { -0.23f, -0.303f, 2.242f, 1.573f };
    FontMetricsTable.metric88 = new float[] { -0.206f, -0.303f, 2.254f, 1.573f };
    FontMetricsTable.metric89 = new float[] { -0.259f, -0.282f, 2.557f, 1.8145f };
    FontMetricsTable.metric90 = new float[] { -0.086f, -0.171f, 1.42f, 1.7095f };
    FontMetricsTable.metric91 = new float[] { -0.167f, -0.222f, 1.944f, 1.825f };
    // An aliasing line must come after the line that assigns its source; metric6 is already set,
    // so metric92 to metric123 all receive its real array rather than null.
    FontMetricsTable.metric92 = FontMetricsTable.metric6;
    FontMetricsTable.metric93 = FontMetricsTable.metric6;
    FontMetricsTable.metric94 = FontMetricsTable.metric6;
    FontMetricsTable.metric95 = FontMetricsTable.metric6;
    // metric169 copies metric96, and metric187 and metric188 copy metric97, so these two lines
    // must stay ahead of those.
    FontMetricsTable.metric96 = FontMetricsTable.metric6;
    FontMetricsTable.metric97 = FontMetricsTable.metric6;
    // Reassigning one of these fields later changes only that field: after metric92 = new
    // float[4], metric93 still points at metric6's array.
    FontMetricsTable.metric98 = FontMetricsTable.metric6;
    FontMetricsTable.metric99 = FontMetricsTable.metric6;
    FontMetricsTable.metric100 = FontMetricsTable.metric6;
    FontMetricsTable.metric101 = FontMetricsTable.metric6;
    FontMetricsTable.metric102 = FontMetricsTable.metric6;
    FontMetricsTable.metric103 = FontMetricsTable.metric6;
    FontMetricsTable.metric104 = FontMetricsTable.metric6;
    FontMetricsTable.metric105 = FontMetricsTable.metric6;
    FontMetricsTable.metric106 = FontMetricsTable.metric6;
    FontMetricsTable.metric107 = FontMetricsTable.metric6;
    FontMetricsTable.metric108 = FontMetricsTable.metric6;
    FontMetricsTable.metric109 = FontMetricsTable.metric6;
    FontMetricsTable.metric110 = FontMetricsTable.metric6;
    FontMetricsTable.metric111 = FontMetricsTable.metric6;
    FontMetricsTable.metric112 = FontMetricsTable.metric6;
    FontMetricsTable.metric113 = FontMetricsTable.metric6;
    FontMetricsTable.metric114 = FontMetricsTable.metric6;
    FontMetricsTable.metric115 = FontMetricsTable.metric6;
    FontMetricsTable.metric116 = FontMetricsTable.metric6;
    FontMetricsTable.metric117 = FontMetricsTable.metric6;
    FontMetricsTable.metric118 = FontMetricsTable.metric6;
    FontMetricsTable.metric119 = FontMetricsTable.metric6;
    FontMetricsTable.metric120 = FontMetricsTable.metric6;
    FontMetricsTable.metric121 = FontMetricsTable.metric6;
    FontMetricsTable.metric122 = FontMetricsTable.metric6;
    FontMetricsTable.metric123 = FontMetricsTable.metric6;
    // Points at metric48 instead of metric6.
    FontMetricsTable.metric124 = FontMetricsTable.metric48;
    // From metric125 to metric167 the only fields not pointing at metric6 are metric148 and
    // metric152.
    FontMetricsTable.metric125 = FontMetricsTable.metric6;
    FontMetricsTable.metric126 = FontMetricsTable.metric6;
    FontMetricsTable.metric127 = FontMetricsTable.metric6;
    FontMetricsTable.metric128 = FontMetricsTable.metric6;
    FontMetricsTable.metric129 = FontMetricsTable.metric6;
    FontMetricsTable.metric130 = FontMetricsTable.metric6;
    FontMetricsTable.metric131 = FontMetricsTable.metric6;
    FontMetricsTable.metric132 = FontMetricsTable.metric6;
    FontMetricsTable.metric133 = FontMetricsTable.metric6;
    FontMetricsTable.metric134 = FontMetricsTable.metric6;
    FontMetricsTable.metric135 = FontMetricsTable.metric6;
    FontMetricsTable.metric136 = FontMetricsTable.metric6;
    FontMetricsTable.metric137 = FontMetricsTable.metric6;
    FontMetricsTable.metric138 = FontMetricsTable.metric6;
    FontMetricsTable.metric139 = FontMetricsTable.metric6;
    FontMetricsTable.metric140 = FontMetricsTable.metric6;
    FontMetricsTable.metric141 = FontMetricsTable.metric6;
    FontMetricsTable.metric142 = FontMetricsTable.metric6;
    FontMetricsTable.metric143 = FontMetricsTable.metric6;
    FontMetricsTable.metric144 = FontMetricsTable.metric6;
    FontMetricsTable.metric145 = FontMetricsTable.metric6;
    FontMetricsTable.metric146 = FontMetricsTable.metric6;
    FontMetricsTable.metric147 = FontMetricsTable.metric6;
    FontMetricsTable.metric148 = FontMetricsTable.metric48;
    FontMetricsTable.metric149 = FontMetricsTable.metric6;
    FontMetricsTable.metric150 = FontMetricsTable.metric6;
    FontMetricsTable.metric151 = FontMetricsTable.metric6;
    // Points at metric4.
    FontMetricsTable.metric152 = FontMetricsTable.metric4;
    FontMetricsTable.metric153 = FontMetricsTable.metric6;
    FontMetricsTable.metric154 = FontMetricsTable.metric6;
    FontMetricsTable.metric155 = FontMetricsTable.metric6;
    FontMetricsTable.metric156 = FontMetricsTable.metric6;
    FontMetricsTable.metric157 = FontMetricsTable.metric6;
    FontMetricsTable.metric158 = FontMetricsTable.metric6;
    FontMetricsTable.metric159 = FontMetricsTable.metric6;
    FontMetricsTable.metric160 = FontMetricsTable.metric6;
    FontMetricsTable.metric161 = FontMetricsTable.metric6;
    FontMetricsTable.metric162 = FontMetricsTable.metric6;
    FontMetricsTable.metric163 = FontMetricsTable.metric6;
    FontMetricsTable.metric164 = FontMetricsTable.metric6;
    FontMetricsTable.metric165 = FontMetricsTable.metric6;
    FontMetricsTable.metric166 = FontMetricsTable.metric6;
    FontMetricsTable.metric167 = FontMetricsTable.metric6;
    // Points at metric30.
    FontMetricsTable.metric168 = FontMetricsTable.metric30;
    // metric96 already refers to metric6's array, so this gives metric169 that same object; run
    // before metric96 was set, it would copy null.
    FontMetricsTable.metric169 = FontMetricsTable.metric96;
    // metric170 to metric172 all share metric28's array.
    FontMetricsTable.metric170 = FontMetricsTable.metric28;
    FontMetricsTable.metric171 = FontMetricsTable.metric28;
    FontMetricsTable.metric172 = FontMetricsTable.metric28;
    // From metric173 to metric212 every field ends up on metric6's array, directly or, for
    // metric187 and metric188, through metric97.
    FontMetricsTable.metric173 = FontMetricsTable.metric6;
    FontMetricsTable.metric174 = FontMetricsTable.metric6;
    FontMetricsTable.metric175 = FontMetricsTable.metric6;
    FontMetricsTable.metric176 = FontMetricsTable.metric6;
    FontMetricsTable.metric177 = FontMetricsTable.metric6;
    FontMetricsTable.metric178 = FontMetricsTable.metric6;
    FontMetricsTable.metric179 = FontMetricsTable.metric6;
    FontMetricsTable.metric180 = FontMetricsTable.metric6;
    FontMetricsTable.metric181 = FontMetricsTable.metric6;
    FontMetricsTable.metric182 = FontMetricsTable.metric6;
    FontMetricsTable.metric183 = FontMetricsTable.metric6;
    FontMetricsTable.metric184 = FontMetricsTable.metric6;
    FontMetricsTable.metric185 = FontMetricsTable.metric6;
    FontMetricsTable.metric186 = FontMetricsTable.metric6;
    // metric97 is itself metric6's array, so this is one more alias of metric6.
    FontMetricsTable.metric187 = FontMetricsTable.metric97;
    FontMetricsTable.metric188 = FontMetricsTable.metric97;
    FontMetricsTable.metric189 = FontMetricsTable.metric6;
    FontMetricsTable.metric190 = FontMetricsTable.metric6;
    FontMetricsTable.metric191 = FontMetricsTable.metric6;
    FontMetricsTable.metric192 = FontMetricsTable.metric6;
    FontMetricsTable.metric193 = FontMetricsTable.metric6;
    FontMetricsTable.metric194 = FontMetricsTable.metric6;
    FontMetricsTable.metric195 = FontMetricsTable.metric6;
    FontMetricsTable.metric196 = FontMetricsTable.metric6;
    FontMetricsTable.metric197 = FontMetricsTable.metric6;
    FontMetricsTable.metric198 = FontMetricsTable.metric6;
    FontMetricsTable.metric199 = FontMetricsTable.metric6;
    FontMetricsTable.metric200 = FontMetricsTable.metric6;
    FontMetricsTable.metric201 = FontMetricsTable.metric6;
    FontMetricsTable.metric202 = FontMetricsTable.metric6;
    FontMetricsTable.metric203 = FontMetricsTable.metric6;
    FontMetricsTable.metric204 = FontMetricsTable.metric6;
    FontMetricsTable.metric205 = FontMetricsTable.metric6;
    FontMetricsTable.metric206 = FontMetricsTable.metric6;
    FontMetricsTable.metric207 = FontMetricsTable.metric6;
    FontMetricsTable.metric208 = FontMetricsTable.metric6;
    FontMetricsTable.metric209 = FontMetricsTable.metric6;
    FontMetricsTable.metric210 = FontMetricsTable.metric6;
    FontMetricsTable.metric211 = FontMetricsTable.metric6;
    FontMetricsTable.metric212 = FontMetricsTable.metric6;
    // Reading an element from this field throws NullPointerException, so code using it needs a
    // null check first.
    FontMetricsTable.metric213 = null;
}
}
