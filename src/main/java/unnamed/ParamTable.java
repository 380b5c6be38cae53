/*
 * Defines a fixed set of TextRecord constants and hands them out by index to an array of Slot
 * objects. Each record is built from five values cast to short, one int, a group label ("PS" for
 * most records, "CID" for the last five) and a final short. The constants are created once, in
 * declaration order, when the class is initialized. applyParams then walks slot indices 0 through
 * 201 and passes every constant exactly once, in the order declared, through setFirst, setSecond,
 * setThird or setFourth. Keep the declarations, the call list and the required array size in step.
 */
package unnamed;

/**
 * All members are static, so callers use the constants and applyParams without creating an
 * instance. The same record objects therefore back every array this class is applied to.
 */
public class ParamTable {
	/**
	 * Worked example of the arithmetic that the leading four shorts satisfy in every record here.
	 * The first, 0x24 = 36, lies in [32, 64). The second, 0x40 = 64 = 2^6, is the power of two
	 * just above it. The third, 5, is one less than that exponent. The fourth, 8, is 2 × (36 −
	 * 32). A new record that breaks these relations would differ from all the others, so recheck
	 * any added numbers against them.
	 */
	public static final TextRecord psParam1 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xf3, "PS", (short)0);
	/**
	 * Has the same leading four and fifth values as psParam1. Only the sixth (0xf4 against 0xf3)
	 * and the last short (1 against 0) differ. Across the PS block the last short starts at 0 and
	 * climbs to 213, and many records share a value.
	 */
	public static final TextRecord psParam2 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xf4, "PS", (short)1);
	/**
	 * psParam3 and psParam4 are built from identical argument lists, yet each initializer creates
	 * its own object. applyParams gives both to slot 2, so that slot receives two distinct
	 * instances built from the same values. Check: 0x2b = 43 lies in [32, 64), and 2 × (43 − 32) =
	 * 22 = 0x16.
	 */
	public static final TextRecord psParam3 = new TextRecord((short)0x2b, (short)0x40, (short)5, (short)0x16, (short)0xa0, 0x12a, "PS", (short)2);
	public static final TextRecord psParam4 = new TextRecord((short)0x2b, (short)0x40, (short)5, (short)0x16, (short)0xa0, 0x12a, "PS", (short)2);
	/**
	 * The fifth argument, 0xf7, is higher than the 0x96 carried by most neighbouring 0x40 records.
	 * The fifth and sixth values follow no relation to the leading four that the shown code
	 * reveals, so they have to be copied exactly rather than derived.
	 */
	public static final TextRecord psParam5 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0xf7, 0xcc, "PS", (short)3);
	/**
	 * First of five records, psParam6 to psParam10, built from one shared argument list in the
	 * 0x80 band. 0x61 = 97 lies in [64, 128), and 128 = 2^7 gives a third value of 6. The fourth
	 * is 2 × (97 − 64) = 66 = 0x42. The fifth equals the first (0x61), as it does in several later
	 * records. applyParams spreads these five over slots 4, 5 and 6.
	 */
	public static final TextRecord psParam6 = new TextRecord((short)0x61, (short)0x80, (short)6, (short)0x42, (short)0x61, 0x354, "PS", (short)4);
	public static final TextRecord psParam7 = new TextRecord((short)0x61, (short)0x80, (short)6, (short)0x42, (short)0x61, 0x354, "PS", (short)4);
	public static final TextRecord psParam8 = new TextRecord((short)0x61, (short)0x80, (short)6, (short)0x42, (short)0x61, 0x354, "PS", (short)4);
	public static final TextRecord psParam9 = new TextRecord((short)0x61, (short)0x80, (short)6, (short)0x42, (short)0x61, 0x354, "PS", (short)4);
	public static final TextRecord psParam10 = new TextRecord((short)0x61, (short)0x80, (short)6, (short)0x42, (short)0x61, 0x354, "PS", (short)4);
	/**
	 * 0x5e = 94 gives 2 × (94 − 64) = 60 = 0x3c. Unlike psParam6, this record's fifth value
	 * (0x16d) sits well above its first, so the fifth cannot be assumed to equal the first in this
	 * band.
	 */
	public static final TextRecord psParam11 = new TextRecord((short)0x5e, (short)0x80, (short)6, (short)0x3c, (short)0x16d, 0x293, "PS", (short)5);
	public static final TextRecord psParam12 = new TextRecord((short)0x6d, (short)0x80, (short)6, (short)0x5a, (short)0x6d, 0x147, "PS", (short)6);
	/**
	 * First record in the 0x100 band. 0x9b = 155 lies in [128, 256), 256 = 2^8 gives 7, and 2 ×
	 * (155 − 128) = 54 = 0x36. psParam13 and psParam14 share all values except the last short (7
	 * and 8). Slot 9 receives both, followed by psParam15 and psParam16, which share every value
	 * with each other.
	 */
	public static final TextRecord psParam13 = new TextRecord((short)0x9b, (short)0x100, (short)7, (short)0x36, (short)0x672, 0xd57, "PS", (short)7);
	public static final TextRecord psParam14 = new TextRecord((short)0x9b, (short)0x100, (short)7, (short)0x36, (short)0x672, 0xd57, "PS", (short)8);
	public static final TextRecord psParam15 = new TextRecord((short)0x8c, (short)0x100, (short)7, (short)0x18, (short)0x4d8, 0x9f6, "PS", (short)9);
	public static final TextRecord psParam16 = new TextRecord((short)0x8c, (short)0x100, (short)7, (short)0x18, (short)0x4d8, 0x9f6, "PS", (short)9);
	public static final TextRecord psParam17 = new TextRecord((short)0x60, (short)0x80, (short)6, (short)0x40, (short)0x169, 0x2a2, "PS", (short)10);
	public static final TextRecord psParam18 = new TextRecord((short)0x60, (short)0x80, (short)6, (short)0x40, (short)0x169, 0x2a2, "PS", (short)10);
	/**
	 * psParam19 to psParam22 share the leading four and fifth values. psParam20 has sixth 0x298
	 * instead of 0x297. Their last shorts run 11, 12, 13 and then 11 again, so psParam22 repeats
	 * psParam19's values exactly. All four go to slot 11 in that order.
	 */
	public static final TextRecord psParam19 = new TextRecord((short)0x5e, (short)0x80, (short)6, (short)0x3c, (short)0x1ac, 0x297, "PS", (short)11);
	public static final TextRecord psParam20 = new TextRecord((short)0x5e, (short)0x80, (short)6, (short)0x3c, (short)0x1ac, 0x298, "PS", (short)12);
	public static final TextRecord psParam21 = new TextRecord((short)0x5e, (short)0x80, (short)6, (short)0x3c, (short)0x1ac, 0x297, "PS", (short)13);
	public static final TextRecord psParam22 = new TextRecord((short)0x5e, (short)0x80, (short)6, (short)0x3c, (short)0x1ac, 0x297, "PS", (short)11);
	/**
	 * Repeats psParam1's arguments exactly, last short 0 included; psParam178, psParam181 and
	 * psParam305 do so too. Each is still its own object, so the slot it reaches is given a
	 * different instance from the one slot 0 receives.
	 */
	public static final TextRecord psParam23 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xf3, "PS", (short)0);
	/**
	 * 0x30 = 48 gives 2 × (48 − 32) = 32 = 0x20. psParam24 opens the group for slot 13. The three
	 * records after it, psParam25 to psParam27, share one list with first 0x2f and last short 15.
	 */
	public static final TextRecord psParam24 = new TextRecord((short)0x30, (short)0x40, (short)5, (short)0x20, (short)0x90, 0x10c, "PS", (short)14);
	public static final TextRecord psParam25 = new TextRecord((short)0x2f, (short)0x40, (short)5, (short)0x1e, (short)0x8f, 0x10b, "PS", (short)15);
	public static final TextRecord psParam26 = new TextRecord((short)0x2f, (short)0x40, (short)5, (short)0x1e, (short)0x8f, 0x10b, "PS", (short)15);
	public static final TextRecord psParam27 = new TextRecord((short)0x2f, (short)0x40, (short)5, (short)0x1e, (short)0x8f, 0x10b, "PS", (short)15);
	public static final TextRecord psParam28 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x99, 0x10d, "PS", (short)16);
	/**
	 * psParam29 and psParam30 are identical and, like psParam6, carry a fifth value equal to the
	 * first (0x31). applyParams gives slot 15 the first of them through setFirst and the second
	 * through setThird; setSecond is not called for that slot.
	 */
	public static final TextRecord psParam29 = new TextRecord((short)0x31, (short)0x40, (short)5, (short)0x22, (short)0x31, 0x110, "PS", (short)17);
	public static final TextRecord psParam30 = new TextRecord((short)0x31, (short)0x40, (short)5, (short)0x22, (short)0x31, 0x110, "PS", (short)17);
	public static final TextRecord psParam31 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x96, 0x10e, "PS", (short)18);
	public static final TextRecord psParam32 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x99, 0xf9, "PS", (short)19);
	/**
	 * psParam33, psParam34 and psParam35 share every value, last short 20 included, and go to the
	 * first three setters of slot 18. psParam92 later reuses this same list for slot 44.
	 */
	public static final TextRecord psParam33 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x99, 0xf3, "PS", (short)20);
	public static final TextRecord psParam34 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x99, 0xf3, "PS", (short)20);
	public static final TextRecord psParam35 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x99, 0xf3, "PS", (short)20);
	public static final TextRecord psParam36 = new TextRecord((short)0x2c, (short)0x40, (short)5, (short)0x18, (short)0xa1, 0x16b, "PS", (short)21);
	public static final TextRecord psParam37 = new TextRecord((short)0x2c, (short)0x40, (short)5, (short)0x18, (short)0xa1, 0x16b, "PS", (short)21);
	public static final TextRecord psParam38 = new TextRecord((short)0x2b, (short)0x40, (short)5, (short)0x16, (short)0xa0, 0x16c, "PS", (short)22);
	public static final TextRecord psParam39 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xf4, "PS", (short)23);
	/**
	 * 0x32 = 50 gives 2 × (50 − 32) = 36 = 0x24. The fifth value, 0x34, is close to the first but
	 * not equal to it. A near match between fifth and first therefore says nothing about an exact
	 * one.
	 */
	public static final TextRecord psParam40 = new TextRecord((short)0x32, (short)0x40, (short)5, (short)0x24, (short)0x34, 0x166, "PS", (short)24);
	public static final TextRecord psParam41 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0xa7, 0xe7, "PS", (short)25);
	/**
	 * 0x22 = 34 sits only 2 above the band's lower edge of 32, giving a fourth of 2 × (34 − 32) =
	 * 4. The lower the first value within its band, the smaller the fourth, down to 0 at the edge
	 * itself, as in psParam104 and psParam323.
	 */
	public static final TextRecord psParam42 = new TextRecord((short)0x22, (short)0x40, (short)5, (short)4, (short)0x95, 0xf4, "PS", (short)26);
	/**
	 * psParam43 to psParam54 all have first 0x26 = 38 and fourth 12 = 2 × (38 − 32), and they fill
	 * slots 25, 26 and 27 four at a time. Their last shorts run 27, 28, 28, 28, 29, 29, 30, 30,
	 * 30, 31, 32, 32. Later, psParam81 and psParam304 reuse 31, and psParam283, psParam284 and
	 * psParam306 reuse 27.
	 */
	public static final TextRecord psParam43 = new TextRecord((short)0x26, (short)0x40, (short)5, (short)0xc, (short)0x9b, 0xfb, "PS", (short)27);
	public static final TextRecord psParam44 = new TextRecord((short)0x26, (short)0x40, (short)5, (short)0xc, (short)0x9b, 0xfb, "PS", (short)28);
	public static final TextRecord psParam45 = new TextRecord((short)0x26, (short)0x40, (short)5, (short)0xc, (short)0x9b, 0xfb, "PS", (short)28);
	public static final TextRecord psParam46 = new TextRecord((short)0x26, (short)0x40, (short)5, (short)0xc, (short)0x9b, 0xfb, "PS", (short)28);
	public static final TextRecord psParam47 = new TextRecord((short)0x26, (short)0x40, (short)5, (short)0xc, (short)0x86, 0xfc, "PS", (short)29);
	public static final TextRecord psParam48 = new TextRecord((short)0x26, (short)0x40, (short)5, (short)0xc, (short)0x86, 0xfc, "PS", (short)29);
	public static final TextRecord psParam49 = new TextRecord((short)0x26, (short)0x40, (short)5, (short)0xc, (short)0x9b, 0xfc, "PS", (short)30);
	public static final TextRecord psParam50 = new TextRecord((short)0x26, (short)0x40, (short)5, (short)0xc, (short)0x9b, 0xfc, "PS", (short)30);
	public static final TextRecord psParam51 = new TextRecord((short)0x26, (short)0x40, (short)5, (short)0xc, (short)0x9b, 0xfc, "PS", (short)30);
	public static final TextRecord psParam52 = new TextRecord((short)0x26, (short)0x40, (short)5, (short)0xc, (short)0x9b, 0xfb, "PS", (short)31);
	public static final TextRecord psParam53 = new TextRecord((short)0x26, (short)0x40, (short)5, (short)0xc, (short)0x9b, 0xfc, "PS", (short)32);
	public static final TextRecord psParam54 = new TextRecord((short)0x26, (short)0x40, (short)5, (short)0xc, (short)0x9b, 0xfc, "PS", (short)32);
	public static final TextRecord psParam55 = new TextRecord((short)0x2b, (short)0x40, (short)5, (short)0x16, (short)0xa6, 0x105, "PS", (short)33);
	/**
	 * psParam56 to psParam63 go to slots 29 and 30. From psParam60 on, the first drops from 0x60
	 * to 0x5f, which lowers the fourth from 0x40 to 0x3e (2 × (95 − 64) = 62). psParam61 also
	 * raises the fifth and sixth by one each, to 0x171 and 0x29e.
	 */
	public static final TextRecord psParam56 = new TextRecord((short)0x60, (short)0x80, (short)6, (short)0x40, (short)0x170, 0x29d, "PS", (short)34);
	public static final TextRecord psParam57 = new TextRecord((short)0x60, (short)0x80, (short)6, (short)0x40, (short)0x170, 0x29d, "PS", (short)34);
	public static final TextRecord psParam58 = new TextRecord((short)0x60, (short)0x80, (short)6, (short)0x40, (short)0x170, 0x29d, "PS", (short)34);
	public static final TextRecord psParam59 = new TextRecord((short)0x60, (short)0x80, (short)6, (short)0x40, (short)0x170, 0x29d, "PS", (short)34);
	public static final TextRecord psParam60 = new TextRecord((short)0x5f, (short)0x80, (short)6, (short)0x3e, (short)0x170, 0x29d, "PS", (short)35);
	public static final TextRecord psParam61 = new TextRecord((short)0x5f, (short)0x80, (short)6, (short)0x3e, (short)0x171, 0x29e, "PS", (short)36);
	public static final TextRecord psParam62 = new TextRecord((short)0x5f, (short)0x80, (short)6, (short)0x3e, (short)0x170, 0x29d, "PS", (short)37);
	public static final TextRecord psParam63 = new TextRecord((short)0x5f, (short)0x80, (short)6, (short)0x3e, (short)0x170, 0x29d, "PS", (short)35);
	/**
	 * Takes last short 38, the next value after psParam62's 37. psParam132, psParam157, psParam326
	 * and psParam348 repeat these six numbers but carry last shorts 81, 97, 199 and 199.
	 */
	public static final TextRecord psParam64 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x9e, 0xfb, "PS", (short)38);
	public static final TextRecord psParam65 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x99, 0xf3, "PS", (short)39);
	public static final TextRecord psParam66 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0xf9, 0xfc, "PS", (short)40);
	public static final TextRecord psParam67 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xf3, "PS", (short)41);
	/**
	 * First record in the 0x20 band. 0x1d = 29 lies in [16, 32), 32 = 2^5 gives a third of 4, and
	 * 2 × (29 − 16) = 26 = 0x1a. psParam320 and psParam322 reuse these leading four values.
	 */
	public static final TextRecord psParam68 = new TextRecord((short)0x1d, (short)0x20, (short)4, (short)0x1a, (short)0xc3, 0x104, "PS", (short)42);
	public static final TextRecord psParam69 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xf3, "PS", (short)43);
	public static final TextRecord psParam70 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xf3, "PS", (short)43);
	/**
	 * psParam71 to psParam74 all go to slot 37. The first two end in sixth 0xf22 and last short
	 * 44, the last two in 0xf68 and 45. The fifth, 0x774 = 1908, is far above the first value 0x66
	 * = 102.
	 */
	public static final TextRecord psParam71 = new TextRecord((short)0x66, (short)0x80, (short)6, (short)0x4c, (short)0x774, 0xf22, "PS", (short)44);
	public static final TextRecord psParam72 = new TextRecord((short)0x66, (short)0x80, (short)6, (short)0x4c, (short)0x774, 0xf22, "PS", (short)44);
	public static final TextRecord psParam73 = new TextRecord((short)0x66, (short)0x80, (short)6, (short)0x4c, (short)0x774, 0xf68, "PS", (short)45);
	public static final TextRecord psParam74 = new TextRecord((short)0x66, (short)0x80, (short)6, (short)0x4c, (short)0x774, 0xf68, "PS", (short)45);
	public static final TextRecord psParam75 = new TextRecord((short)0x2b, (short)0x40, (short)5, (short)0x16, (short)0xa0, 0x17d, "PS", (short)46);
	public static final TextRecord psParam76 = new TextRecord((short)0x2b, (short)0x40, (short)5, (short)0x16, (short)0xa0, 0x114, "PS", (short)47);
	public static final TextRecord psParam77 = new TextRecord((short)0x2b, (short)0x40, (short)5, (short)0x16, (short)0xa0, 0x17d, "PS", (short)48);
	public static final TextRecord psParam78 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xf5, "PS", (short)49);
	public static final TextRecord psParam79 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xf5, "PS", (short)50);
	public static final TextRecord psParam80 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xf2, "PS", (short)51);
	public static final TextRecord psParam81 = new TextRecord((short)0x27, (short)0x40, (short)5, (short)0xe, (short)0xa0, 0xfb, "PS", (short)31);
	/**
	 * The fifth value 0xbee = 3054 and the sixth 0x1b4c = 6988 are far above the first. Every
	 * short literal in this table stays below 0x8000, so each (short) cast keeps its value
	 * unchanged. Under Java's narrowing rule a literal of 0x8000 or more would wrap to a negative
	 * short. The sixth argument is passed as a plain int and has no such limit.
	 */
	public static final TextRecord psParam82 = new TextRecord((short)0x62, (short)0x80, (short)6, (short)0x44, (short)0xbee, 0x1b4c, "PS", (short)52);
	public static final TextRecord psParam83 = new TextRecord((short)0x5f, (short)0x80, (short)6, (short)0x3e, (short)0x758, 0xd3b, "PS", (short)53);
	public static final TextRecord psParam84 = new TextRecord((short)0x5f, (short)0x80, (short)6, (short)0x3e, (short)0x758, 0xd43, "PS", (short)54);
	public static final TextRecord psParam85 = new TextRecord((short)0x5f, (short)0x80, (short)6, (short)0x3e, (short)0x758, 0xd43, "PS", (short)54);
	public static final TextRecord psParam86 = new TextRecord((short)0x6b, (short)0x80, (short)6, (short)0x56, (short)0xce4, 0x1b4c, "PS", (short)55);
	/**
	 * psParam87 to psParam90 fill slot 42; the first pair ends in sixth 0x49c with last short 56,
	 * the second in 0x4a0 with 57. 0x47 = 71 gives 2 × (71 − 64) = 14 = 0xe. The same leading four
	 * recur in psParam118, psParam119, psParam124 to psParam127 and psParam193 to psParam203, each
	 * time with other fifth and sixth values.
	 */
	public static final TextRecord psParam87 = new TextRecord((short)0x47, (short)0x80, (short)6, (short)0xe, (short)0x2bb, 0x49c, "PS", (short)56);
	public static final TextRecord psParam88 = new TextRecord((short)0x47, (short)0x80, (short)6, (short)0xe, (short)0x2bb, 0x49c, "PS", (short)56);
	public static final TextRecord psParam89 = new TextRecord((short)0x47, (short)0x80, (short)6, (short)0xe, (short)0x2bb, 0x4a0, "PS", (short)57);
	public static final TextRecord psParam90 = new TextRecord((short)0x47, (short)0x80, (short)6, (short)0xe, (short)0x2bb, 0x4a0, "PS", (short)57);
	public static final TextRecord psParam91 = new TextRecord((short)0x26, (short)0x40, (short)5, (short)0xc, (short)0x116, 0xd0, "PS", (short)58);
	public static final TextRecord psParam92 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x99, 0xf3, "PS", (short)20);
	public static final TextRecord psParam93 = new TextRecord((short)0x61, (short)0x80, (short)6, (short)0x42, (short)0x171, 0x29e, "PS", (short)59);
	public static final TextRecord psParam94 = new TextRecord((short)0x5f, (short)0x80, (short)6, (short)0x3e, (short)0x16d, 0x29a, "PS", (short)60);
	public static final TextRecord psParam95 = new TextRecord((short)0x5f, (short)0x80, (short)6, (short)0x3e, (short)0x16d, 0x29a, "PS", (short)61);
	public static final TextRecord psParam96 = new TextRecord((short)0x5f, (short)0x80, (short)6, (short)0x3e, (short)0x16d, 0x29a, "PS", (short)61);
	public static final TextRecord psParam97 = new TextRecord((short)0x5f, (short)0x80, (short)6, (short)0x3e, (short)0x16d, 0x29a, "PS", (short)61);
	public static final TextRecord psParam98 = new TextRecord((short)0x60, (short)0x80, (short)6, (short)0x40, (short)0x170, 0x29d, "PS", (short)62);
	/**
	 * psParam99 to psParam101 are identical 0x20-band records (0x12 = 18, so 2 × (18 − 16) = 4).
	 * applyParams gives them to the second to fourth setters of slot 47, behind psParam98. That
	 * slot therefore mixes one 0x80-band record with three 0x20-band ones.
	 */
	public static final TextRecord psParam99 = new TextRecord((short)0x12, (short)0x20, (short)4, (short)4, (short)0x7b, 0xdf, "PS", (short)63);
	public static final TextRecord psParam100 = new TextRecord((short)0x12, (short)0x20, (short)4, (short)4, (short)0x7b, 0xdf, "PS", (short)63);
	public static final TextRecord psParam101 = new TextRecord((short)0x12, (short)0x20, (short)4, (short)4, (short)0x7b, 0xdf, "PS", (short)63);
	public static final TextRecord psParam102 = new TextRecord((short)0x6a, (short)0x80, (short)6, (short)0x54, (short)0x6a, 0x26d, "PS", (short)64);
	public static final TextRecord psParam103 = new TextRecord((short)0x6a, (short)0x80, (short)6, (short)0x54, (short)0x6a, 0x26d, "PS", (short)64);
	/**
	 * 0x10 = 16 lies exactly on the lower edge of the 0x20 band, so the fourth is 2 × (16 − 16) =
	 * 0. The record takes last short 65 and is the only one given to slot 49.
	 */
	public static final TextRecord psParam104 = new TextRecord((short)0x10, (short)0x20, (short)4, (short)0, (short)0x75, 0x66, "PS", (short)65);
	public static final TextRecord psParam105 = new TextRecord((short)0x22, (short)0x40, (short)5, (short)4, (short)0x95, 0xf5, "PS", (short)66);
	/**
	 * psParam106 to psParam108 share all values (0x3d = 61, so 2 × (61 − 32) = 58 = 0x3a). They go
	 * to three setters of slot 51; setFourth is not called for that slot.
	 */
	public static final TextRecord psParam106 = new TextRecord((short)0x3d, (short)0x40, (short)5, (short)0x3a, (short)0xa0, 0x1b4, "PS", (short)67);
	public static final TextRecord psParam107 = new TextRecord((short)0x3d, (short)0x40, (short)5, (short)0x3a, (short)0xa0, 0x1b4, "PS", (short)67);
	public static final TextRecord psParam108 = new TextRecord((short)0x3d, (short)0x40, (short)5, (short)0x3a, (short)0xa0, 0x1b4, "PS", (short)67);
	/**
	 * Repeats the argument list of psParam69 and psParam70, last short 43 included, and psParam274
	 * does so again. Four separate objects with these values end up in slots 36, 52 and 150.
	 */
	public static final TextRecord psParam109 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xf3, "PS", (short)43);
	public static final TextRecord psParam110 = new TextRecord((short)0x43, (short)0x80, (short)6, (short)6, (short)0x190, 0x24b, "PS", (short)68);
	public static final TextRecord psParam111 = new TextRecord((short)0x43, (short)0x80, (short)6, (short)6, (short)0x190, 0x24b, "PS", (short)68);
	/**
	 * A 0x100-band record whose first sits just above the band's edge: 0x82 = 130 gives 2 × (130 −
	 * 128) = 4. psParam112 to psParam115 differ only in the sixth (0xaab or 0xab4) and the last
	 * short (69 or 70), and together fill slot 54. psParam167 shares the leading four but has a
	 * much smaller fifth value, 0x85.
	 */
	public static final TextRecord psParam112 = new TextRecord((short)0x82, (short)0x100, (short)7, (short)4, (short)0x774, 0xaab, "PS", (short)69);
	public static final TextRecord psParam113 = new TextRecord((short)0x82, (short)0x100, (short)7, (short)4, (short)0x774, 0xaab, "PS", (short)69);
	public static final TextRecord psParam114 = new TextRecord((short)0x82, (short)0x100, (short)7, (short)4, (short)0x774, 0xab4, "PS", (short)70);
	public static final TextRecord psParam115 = new TextRecord((short)0x82, (short)0x100, (short)7, (short)4, (short)0x774, 0xab4, "PS", (short)70);
	public static final TextRecord psParam116 = new TextRecord((short)0x48, (short)0x80, (short)6, (short)0x10, (short)0x2bc, 0x4b4, "PS", (short)71);
	public static final TextRecord psParam117 = new TextRecord((short)0x48, (short)0x80, (short)6, (short)0x10, (short)0x2bc, 0x4b4, "PS", (short)71);
	public static final TextRecord psParam118 = new TextRecord((short)0x47, (short)0x80, (short)6, (short)0xe, (short)0x2bb, 0x4b8, "PS", (short)72);
	public static final TextRecord psParam119 = new TextRecord((short)0x47, (short)0x80, (short)6, (short)0xe, (short)0x2bb, 0x4b8, "PS", (short)72);
	public static final TextRecord psParam120 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xfc, "PS", (short)73);
	public static final TextRecord psParam121 = new TextRecord((short)0x2f, (short)0x40, (short)5, (short)0x1e, (short)0x31, 0x107, "PS", (short)74);
	public static final TextRecord psParam122 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xfd, "PS", (short)75);
	public static final TextRecord psParam123 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xfd, "PS", (short)75);
	public static final TextRecord psParam124 = new TextRecord((short)0x47, (short)0x80, (short)6, (short)0xe, (short)0x2bb, 0x4b1, "PS", (short)76);
	public static final TextRecord psParam125 = new TextRecord((short)0x47, (short)0x80, (short)6, (short)0xe, (short)0x2bb, 0x4b1, "PS", (short)76);
	public static final TextRecord psParam126 = new TextRecord((short)0x47, (short)0x80, (short)6, (short)0xe, (short)0x2bb, 0x4b1, "PS", (short)76);
	public static final TextRecord psParam127 = new TextRecord((short)0x47, (short)0x80, (short)6, (short)0xe, (short)0x2bb, 0x4b1, "PS", (short)76);
	/**
	 * psParam128 and psParam129 share every value except the last short (77, 78). psParam130 and
	 * psParam131 match each other except in the sixth (0x949, 0x946) and the last short (79, 80).
	 * All four go to slot 61. 0xb6 = 182 gives 2 × 54 = 108 = 0x6c, and 0x8e = 142 gives 2 × 14 =
	 * 28 = 0x1c.
	 */
	public static final TextRecord psParam128 = new TextRecord((short)0xb6, (short)0x100, (short)7, (short)0x6c, (short)0x66d, 0xcb0, "PS", (short)77);
	public static final TextRecord psParam129 = new TextRecord((short)0xb6, (short)0x100, (short)7, (short)0x6c, (short)0x66d, 0xcb0, "PS", (short)78);
	public static final TextRecord psParam130 = new TextRecord((short)0x8e, (short)0x100, (short)7, (short)0x1c, (short)0x4b2, 0x949, "PS", (short)79);
	public static final TextRecord psParam131 = new TextRecord((short)0x8e, (short)0x100, (short)7, (short)0x1c, (short)0x4b2, 0x946, "PS", (short)80);
	public static final TextRecord psParam132 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x9e, 0xfb, "PS", (short)81);
	public static final TextRecord psParam133 = new TextRecord((short)0x27, (short)0x40, (short)5, (short)0xe, (short)0x98, 0xf7, "PS", (short)82);
	public static final TextRecord psParam134 = new TextRecord((short)0x28, (short)0x40, (short)5, (short)0x10, (short)0xfa, 0xf4, "PS", (short)83);
	/**
	 * psParam135 and psParam136 share last short 84 but differ in their leading numbers (first
	 * 0x21 and 0x22, fourth 2 and 4) and in the fifth (0x8e, 0x8f). A shared last short does not
	 * imply shared arguments. They reach slot 65 through setFirst and setThird.
	 */
	public static final TextRecord psParam135 = new TextRecord((short)0x21, (short)0x40, (short)5, (short)0x2, (short)0x8e, 0xe6, "PS", (short)84);
	public static final TextRecord psParam136 = new TextRecord((short)0x22, (short)0x40, (short)5, (short)0x4, (short)0x8f, 0xe6, "PS", (short)84);
	public static final TextRecord psParam137 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xf4, "PS", (short)1);
	/**
	 * psParam138 to psParam141 share every value, last short 85 included. applyParams puts each of
	 * them alone in its own slot, 67 to 70, unlike the other identical runs, which share one slot.
	 */
	public static final TextRecord psParam138 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x9a, 0xfa, "PS", (short)85);
	public static final TextRecord psParam139 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x9a, 0xfa, "PS", (short)85);
	public static final TextRecord psParam140 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x9a, 0xfa, "PS", (short)85);
	public static final TextRecord psParam141 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x9a, 0xfa, "PS", (short)85);
	public static final TextRecord psParam142 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x99, 0xf9, "PS", (short)19);
	public static final TextRecord psParam143 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0xf9, 0x10f, "PS", (short)86);
	public static final TextRecord psParam144 = new TextRecord((short)0x27, (short)0x40, (short)5, (short)0xe, (short)0x9c, 0xfb, "PS", (short)87);
	public static final TextRecord psParam145 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xf2, "PS", (short)88);
	public static final TextRecord psParam146 = new TextRecord((short)0x26, (short)0x40, (short)5, (short)0xc, (short)0x9b, 0xf9, "PS", (short)89);
	/**
	 * psParam147 to psParam156 are 0x5e or 0x5f records with fifth values between 0x160 and 0x16a.
	 * psParam147, psParam148, psParam153 and psParam155 all carry last short 90, though
	 * psParam155's fifth, 0x160, differs from the 0x166 of the others.
	 */
	public static final TextRecord psParam147 = new TextRecord((short)0x5e, (short)0x80, (short)6, (short)0x3c, (short)0x166, 0x294, "PS", (short)90);
	public static final TextRecord psParam148 = new TextRecord((short)0x5e, (short)0x80, (short)6, (short)0x3c, (short)0x166, 0x294, "PS", (short)90);
	public static final TextRecord psParam149 = new TextRecord((short)0x5e, (short)0x80, (short)6, (short)0x3c, (short)0x169, 0x297, "PS", (short)91);
	public static final TextRecord psParam150 = new TextRecord((short)0x5e, (short)0x80, (short)6, (short)0x3c, (short)0x16a, 0x298, "PS", (short)92);
	public static final TextRecord psParam151 = new TextRecord((short)0x5e, (short)0x80, (short)6, (short)0x3c, (short)0x166, 0x297, "PS", (short)93);
	public static final TextRecord psParam152 = new TextRecord((short)0x5f, (short)0x80, (short)6, (short)0x3e, (short)0x162, 0x294, "PS", (short)94);
	public static final TextRecord psParam153 = new TextRecord((short)0x5e, (short)0x80, (short)6, (short)0x3c, (short)0x166, 0x294, "PS", (short)90);
	public static final TextRecord psParam154 = new TextRecord((short)0x5f, (short)0x80, (short)6, (short)0x3e, (short)0x165, 0x299, "PS", (short)95);
	public static final TextRecord psParam155 = new TextRecord((short)0x5e, (short)0x80, (short)6, (short)0x3c, (short)0x160, 0x294, "PS", (short)90);
	public static final TextRecord psParam156 = new TextRecord((short)0x5e, (short)0x80, (short)6, (short)0x3c, (short)0x166, 0x297, "PS", (short)96);
	public static final TextRecord psParam157 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x9e, 0xfb, "PS", (short)97);
	public static final TextRecord psParam158 = new TextRecord((short)0x23, (short)0x40, (short)5, (short)0x6, (short)0x96, 0xf6, "PS", (short)98);
	/**
	 * psParam159 to psParam162 have small fifth values, 0x32 to 0x34, close to their first, and
	 * sixth values 0x19c to 0x1a1. applyParams gives psParam159 and psParam160 to slot 84 through
	 * setFirst and setFourth only.
	 */
	public static final TextRecord psParam159 = new TextRecord((short)0x30, (short)0x40, (short)5, (short)0x20, (short)0x33, 0x1a1, "PS", (short)99);
	public static final TextRecord psParam160 = new TextRecord((short)0x2f, (short)0x40, (short)5, (short)0x1e, (short)0x32, 0x1a0, "PS", (short)100);
	public static final TextRecord psParam161 = new TextRecord((short)0x31, (short)0x40, (short)5, (short)0x22, (short)0x34, 0x19c, "PS", (short)101);
	public static final TextRecord psParam162 = new TextRecord((short)0x2f, (short)0x40, (short)5, (short)0x1e, (short)0x32, 0x19d, "PS", (short)102);
	public static final TextRecord psParam163 = new TextRecord((short)0x54, (short)0x80, (short)6, (short)0x28, (short)0x364, 0x11a5, "PS", (short)103);
	public static final TextRecord psParam164 = new TextRecord((short)0x5d, (short)0x80, (short)6, (short)0x3a, (short)0x15f, 0x297, "PS", (short)104);
	public static final TextRecord psParam165 = new TextRecord((short)0x5d, (short)0x80, (short)6, (short)0x3a, (short)0x15f, 0x297, "PS", (short)105);
	public static final TextRecord psParam166 = new TextRecord((short)0x5d, (short)0x80, (short)6, (short)0x3a, (short)0x15f, 0x297, "PS", (short)105);
	public static final TextRecord psParam167 = new TextRecord((short)0x82, (short)0x100, (short)7, (short)4, (short)0x85, 0xa9e, "PS", (short)106);
	/**
	 * psParam168 to psParam171 alternate between two lists, 0x4a/0x14/0x196 and 0x4b/0x16/0x197,
	 * all with sixth 0x254 and last short 107. Raising the first by one raises the fourth by two:
	 * 2 × (74 − 64) = 20 = 0x14 and 2 × (75 − 64) = 22 = 0x16.
	 */
	public static final TextRecord psParam168 = new TextRecord((short)0x4a, (short)0x80, (short)6, (short)0x14, (short)0x196, 0x254, "PS", (short)107);
	public static final TextRecord psParam169 = new TextRecord((short)0x4b, (short)0x80, (short)6, (short)0x16, (short)0x197, 0x254, "PS", (short)107);
	public static final TextRecord psParam170 = new TextRecord((short)0x4a, (short)0x80, (short)6, (short)0x14, (short)0x196, 0x254, "PS", (short)107);
	public static final TextRecord psParam171 = new TextRecord((short)0x4b, (short)0x80, (short)6, (short)0x16, (short)0x197, 0x254, "PS", (short)107);
	public static final TextRecord psParam172 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x9d, 0xfd, "PS", (short)108);
	/**
	 * Apart from psParam178, the records psParam173 to psParam180 use first 0x2e = 46 and fourth
	 * 28 = 0x1c. psParam173 and psParam175 are identical, and psParam176 differs from them only in
	 * last short 111. psParam177, psParam179 and psParam180 vary the sixth between 0x127 and
	 * 0x129, and psParam179 also has fifth 0xc6.
	 */
	public static final TextRecord psParam173 = new TextRecord((short)0x2e, (short)0x40, (short)5, (short)0x1c, (short)0xba, 0x12c, "PS", (short)109);
	public static final TextRecord psParam174 = new TextRecord((short)0x2e, (short)0x40, (short)5, (short)0x1c, (short)0xba, 0x12b, "PS", (short)110);
	public static final TextRecord psParam175 = new TextRecord((short)0x2e, (short)0x40, (short)5, (short)0x1c, (short)0xba, 0x12c, "PS", (short)109);
	public static final TextRecord psParam176 = new TextRecord((short)0x2e, (short)0x40, (short)5, (short)0x1c, (short)0xba, 0x12c, "PS", (short)111);
	public static final TextRecord psParam177 = new TextRecord((short)0x2e, (short)0x40, (short)5, (short)0x1c, (short)0xba, 0x128, "PS", (short)112);
	public static final TextRecord psParam178 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xf3, "PS", (short)0);
	public static final TextRecord psParam179 = new TextRecord((short)0x2e, (short)0x40, (short)5, (short)0x1c, (short)0xc6, 0x129, "PS", (short)113);
	public static final TextRecord psParam180 = new TextRecord((short)0x2e, (short)0x40, (short)5, (short)0x1c, (short)0xba, 0x127, "PS", (short)114);
	public static final TextRecord psParam181 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xf3, "PS", (short)0);
	/**
	 * psParam182 to psParam184 carry last short 18, like psParam31, psParam187 and psParam346.
	 * These three start at 0x24 with fourth 8, while the others start at 0x25 with fourth 10, so
	 * the same last short appears with two leading patterns.
	 */
	public static final TextRecord psParam182 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0x10e, "PS", (short)18);
	public static final TextRecord psParam183 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0x10e, "PS", (short)18);
	public static final TextRecord psParam184 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0x10e, "PS", (short)18);
	public static final TextRecord psParam185 = new TextRecord((short)0x2a, (short)0x40, (short)5, (short)0x14, (short)0xa2, 0xf9, "PS", (short)115);
	public static final TextRecord psParam186 = new TextRecord((short)0x5f, (short)0x80, (short)6, (short)0x3e, (short)0x1ad, 0x28e, "PS", (short)116);
	public static final TextRecord psParam187 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x96, 0x10e, "PS", (short)18);
	public static final TextRecord psParam188 = new TextRecord((short)0x2a, (short)0x40, (short)5, (short)0x14, (short)0x95, 0xf8, "PS", (short)117);
	/**
	 * psParam189 to psParam192 are identical (0x90 = 144, so 2 × 16 = 32 = 0x20) and fill slot
	 * 102. Their fifth, 0x93, stays close to the first, while their sixth, 0x869, is far larger.
	 */
	public static final TextRecord psParam189 = new TextRecord((short)0x90, (short)0x100, (short)7, (short)0x20, (short)0x93, 0x869, "PS", (short)118);
	public static final TextRecord psParam190 = new TextRecord((short)0x90, (short)0x100, (short)7, (short)0x20, (short)0x93, 0x869, "PS", (short)118);
	public static final TextRecord psParam191 = new TextRecord((short)0x90, (short)0x100, (short)7, (short)0x20, (short)0x93, 0x869, "PS", (short)118);
	public static final TextRecord psParam192 = new TextRecord((short)0x90, (short)0x100, (short)7, (short)0x20, (short)0x93, 0x869, "PS", (short)118);
	/**
	 * psParam193 to psParam200, psParam202 and psParam203 share one list with last short 119 and a
	 * fifth value equal to the first (0x47). psParam201 sits among them with a different list.
	 * applyParams spreads the ten over slots 103 to 106 and 108.
	 */
	public static final TextRecord psParam193 = new TextRecord((short)0x47, (short)0x80, (short)6, (short)0xe, (short)0x47, 0x1d1, "PS", (short)119);
	public static final TextRecord psParam194 = new TextRecord((short)0x47, (short)0x80, (short)6, (short)0xe, (short)0x47, 0x1d1, "PS", (short)119);
	public static final TextRecord psParam195 = new TextRecord((short)0x47, (short)0x80, (short)6, (short)0xe, (short)0x47, 0x1d1, "PS", (short)119);
	public static final TextRecord psParam196 = new TextRecord((short)0x47, (short)0x80, (short)6, (short)0xe, (short)0x47, 0x1d1, "PS", (short)119);
	public static final TextRecord psParam197 = new TextRecord((short)0x47, (short)0x80, (short)6, (short)0xe, (short)0x47, 0x1d1, "PS", (short)119);
	public static final TextRecord psParam198 = new TextRecord((short)0x47, (short)0x80, (short)6, (short)0xe, (short)0x47, 0x1d1, "PS", (short)119);
	public static final TextRecord psParam199 = new TextRecord((short)0x47, (short)0x80, (short)6, (short)0xe, (short)0x47, 0x1d1, "PS", (short)119);
	public static final TextRecord psParam200 = new TextRecord((short)0x47, (short)0x80, (short)6, (short)0xe, (short)0x47, 0x1d1, "PS", (short)119);
	public static final TextRecord psParam201 = new TextRecord((short)0x2a, (short)0x40, (short)5, (short)0x14, (short)0x2a, 0x186, "PS", (short)120);
	public static final TextRecord psParam202 = new TextRecord((short)0x47, (short)0x80, (short)6, (short)0xe, (short)0x47, 0x1d1, "PS", (short)119);
	public static final TextRecord psParam203 = new TextRecord((short)0x47, (short)0x80, (short)6, (short)0xe, (short)0x47, 0x1d1, "PS", (short)119);
	public static final TextRecord psParam204 = new TextRecord((short)0x34, (short)0x40, (short)5, (short)0x28, (short)0x34, 0x181, "PS", (short)121);
	public static final TextRecord psParam205 = new TextRecord((short)0x2b, (short)0x40, (short)5, (short)0x16, (short)0xa0, 0x181, "PS", (short)122);
	public static final TextRecord psParam206 = new TextRecord((short)0x2b, (short)0x40, (short)5, (short)0x16, (short)0xa0, 0x115, "PS", (short)123);
	/**
	 * psParam207 to psParam212 use two first values, 0x59 and 0x58. The fifth matches the first
	 * only in the 0x58 records; the 0x59 records carry 0x5c. psParam208 and psParam211 are
	 * identical, as are psParam210 and psParam212.
	 */
	public static final TextRecord psParam207 = new TextRecord((short)0x59, (short)0x80, (short)6, (short)0x32, (short)0x5c, 0x498, "PS", (short)124);
	public static final TextRecord psParam208 = new TextRecord((short)0x58, (short)0x80, (short)6, (short)0x30, (short)0x58, 0x396, "PS", (short)125);
	public static final TextRecord psParam209 = new TextRecord((short)0x59, (short)0x80, (short)6, (short)0x32, (short)0x5c, 0x42f, "PS", (short)126);
	public static final TextRecord psParam210 = new TextRecord((short)0x59, (short)0x80, (short)6, (short)0x32, (short)0x5c, 0x43f, "PS", (short)127);
	public static final TextRecord psParam211 = new TextRecord((short)0x58, (short)0x80, (short)6, (short)0x30, (short)0x58, 0x396, "PS", (short)125);
	public static final TextRecord psParam212 = new TextRecord((short)0x59, (short)0x80, (short)6, (short)0x32, (short)0x5c, 0x43f, "PS", (short)127);
	public static final TextRecord psParam213 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xf4, "PS", (short)23);
	public static final TextRecord psParam214 = new TextRecord((short)0x5f, (short)0x80, (short)6, (short)0x3e, (short)0x15f, 0x29a, "PS", (short)128);
	public static final TextRecord psParam215 = new TextRecord((short)0x2a, (short)0x40, (short)5, (short)0x14, (short)0xa8, 0x113, "PS", (short)129);
	public static final TextRecord psParam216 = new TextRecord((short)0x26, (short)0x40, (short)5, (short)0xc, (short)0x9e, 0xf8, "PS", (short)130);
	public static final TextRecord psParam217 = new TextRecord((short)0x1c, (short)0x20, (short)4, (short)0x18, (short)0xc6, 0x105, "PS", (short)131);
	public static final TextRecord psParam218 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x9a, 0xfa, "PS", (short)132);
	/**
	 * psParam219 to psParam241 mostly repeat one 0x25 list (fifth 0x96, sixth 0xf3) and differ
	 * only in the last short: 133, 134, 135, 138 or 139. psParam226, psParam240 and the two
	 * records named psParam281 and psParam258 break the run with other lists.
	 */
	public static final TextRecord psParam219 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x96, 0xf3, "PS", (short)133);
	public static final TextRecord psParam220 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x96, 0xf3, "PS", (short)134);
	public static final TextRecord psParam221 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x96, 0xf3, "PS", (short)134);
	public static final TextRecord psParam222 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x96, 0xf3, "PS", (short)134);
	public static final TextRecord psParam223 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x96, 0xf3, "PS", (short)134);
	public static final TextRecord psParam224 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x96, 0xf3, "PS", (short)135);
	public static final TextRecord psParam225 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x96, 0xf3, "PS", (short)135);
	public static final TextRecord psParam226 = new TextRecord((short)0x58, (short)0x80, (short)6, (short)0x30, (short)0x185, 0x29b, "PS", (short)136);
	public static final TextRecord psParam227 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x96, 0xf3, "PS", (short)134);
	public static final TextRecord psParam228 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x96, 0xf3, "PS", (short)134);
	public static final TextRecord psParam229 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x96, 0xf3, "PS", (short)134);
	public static final TextRecord psParam230 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x96, 0xf3, "PS", (short)134);
	/**
	 * psParam281 and psParam258 are declared here, between psParam230 and psParam233, and share
	 * one 0x100-band list with last short 137; applyParams gives them to slot 124. They are
	 * separate fields from psParam281x and psParam258x further down, which hold other values and
	 * go to slots 154 and 139. Any reference must use the exact field name.
	 */
	public static final TextRecord psParam281 = new TextRecord((short)0x8b, (short)0x100, (short)7, (short)0x16, (short)0x244, 0x4f2, "PS", (short)137);
	public static final TextRecord psParam258 = new TextRecord((short)0x8b, (short)0x100, (short)7, (short)0x16, (short)0x244, 0x4f2, "PS", (short)137);
	public static final TextRecord psParam233 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x96, 0xf3, "PS", (short)134);
	public static final TextRecord psParam234 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x96, 0xf3, "PS", (short)135);
	public static final TextRecord psParam235 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x96, 0xf3, "PS", (short)135);
	public static final TextRecord psParam236 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x96, 0xf3, "PS", (short)135);
	public static final TextRecord psParam237 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x96, 0xf3, "PS", (short)138);
	public static final TextRecord psParam238 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x96, 0xf3, "PS", (short)139);
	public static final TextRecord psParam239 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x96, 0xf3, "PS", (short)139);
	public static final TextRecord psParam240 = new TextRecord((short)0x23, (short)0x40, (short)5, (short)0x6, (short)0x96, 0xf5, "PS", (short)140);
	public static final TextRecord psParam241 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x96, 0xf3, "PS", (short)135);
	public static final TextRecord psParam242 = new TextRecord((short)0x45, (short)0x80, (short)6, (short)0xa, (short)0x413, 0x6f3, "PS", (short)141);
	public static final TextRecord psParam243 = new TextRecord((short)0x2b, (short)0x40, (short)5, (short)0x16, (short)0xa0, 0x123, "PS", (short)142);
	public static final TextRecord psParam244 = new TextRecord((short)0x2a, (short)0x40, (short)5, (short)0x14, (short)0xa5, 0x104, "PS", (short)143);
	public static final TextRecord psParam245 = new TextRecord((short)0x1c, (short)0x20, (short)4, (short)0x18, (short)0xc6, 0x103, "PS", (short)144);
	public static final TextRecord psParam246 = new TextRecord((short)0x21, (short)0x40, (short)5, (short)0x2, (short)0x94, 0xf4, "PS", (short)145);
	public static final TextRecord psParam247 = new TextRecord((short)0x5a, (short)0x80, (short)6, (short)0x34, (short)0x5e, 0x24b, "PS", (short)146);
	public static final TextRecord psParam248 = new TextRecord((short)0x5a, (short)0x80, (short)6, (short)0x34, (short)0x5e, 0x24b, "PS", (short)146);
	public static final TextRecord psParam249 = new TextRecord((short)0x1b, (short)0x20, (short)4, (short)0x16, (short)0xc5, 0x104, "PS", (short)147);
	public static final TextRecord psParam250 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xf4, "PS", (short)148);
	public static final TextRecord psParam251 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0xf5, 0xf6, "PS", (short)149);
	/**
	 * psParam252 to psParam255 fill slot 136, each with its own last short, 150 to 153. In each of
	 * them the fifth equals the first. 0xc6 = 198 gives 2 × 70 = 140 = 0x8c, and 0xba = 186 gives
	 * 2 × 58 = 116 = 0x74.
	 */
	public static final TextRecord psParam252 = new TextRecord((short)0xc6, (short)0x100, (short)7, (short)0x8c, (short)0xc6, 0xa94, "PS", (short)150);
	public static final TextRecord psParam253 = new TextRecord((short)0xc6, (short)0x100, (short)7, (short)0x8c, (short)0xc6, 0xa15, "PS", (short)151);
	public static final TextRecord psParam254 = new TextRecord((short)0xba, (short)0x100, (short)7, (short)0x74, (short)0xba, 0x988, "PS", (short)152);
	public static final TextRecord psParam255 = new TextRecord((short)0xba, (short)0x100, (short)7, (short)0x74, (short)0xba, 0x909, "PS", (short)153);
	public static final TextRecord psParam256 = new TextRecord((short)0x23, (short)0x40, (short)5, (short)0x6, (short)0x97, 0xf1, "PS", (short)154);
	public static final TextRecord psParam257 = new TextRecord((short)0x7c, (short)0x80, (short)6, (short)0x78, (short)0x69b, 0xc05, "PS", (short)155);
	/**
	 * Takes last short 156 and goes to slot 139. Its values have nothing in common with
	 * psParam258, which was declared earlier with last short 137.
	 */
	public static final TextRecord psParam258x = new TextRecord((short)0x5f, (short)0x80, (short)6, (short)0x3e, (short)0x1ad, 0x29a, "PS", (short)156);
	public static final TextRecord psParam259 = new TextRecord((short)0x8b, (short)0x100, (short)7, (short)0x16, (short)0x8e, 0x68e, "PS", (short)157);
	public static final TextRecord psParam260 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xf2, "PS", (short)158);
	public static final TextRecord psParam261 = new TextRecord((short)0x5f, (short)0x80, (short)6, (short)0x3e, (short)0x16f, 0x29d, "PS", (short)159);
	public static final TextRecord psParam262 = new TextRecord((short)0x23, (short)0x40, (short)5, (short)0x6, (short)0x95, 0xf3, "PS", (short)160);
	public static final TextRecord psParam263 = new TextRecord((short)0x23, (short)0x40, (short)5, (short)0x6, (short)0x95, 0xf3, "PS", (short)160);
	public static final TextRecord psParam264 = new TextRecord((short)0x22, (short)0x40, (short)5, (short)0x4, (short)0x93, 0xef, "PS", (short)161);
	public static final TextRecord psParam265 = new TextRecord((short)0x2b, (short)0x40, (short)5, (short)0x16, (short)0xa0, 0x18d, "PS", (short)162);
	public static final TextRecord psParam266 = new TextRecord((short)0x2b, (short)0x40, (short)5, (short)0x16, (short)0xa0, 0x18d, "PS", (short)162);
	public static final TextRecord psParam267 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x98, 0xf4, "PS", (short)163);
	public static final TextRecord psParam268 = new TextRecord((short)0x23, (short)0x40, (short)5, (short)0x6, (short)0x96, 0xf1, "PS", (short)164);
	public static final TextRecord psParam269 = new TextRecord((short)0x30, (short)0x40, (short)5, (short)0x20, (short)0x32, 0x10c, "PS", (short)165);
	public static final TextRecord psParam270 = new TextRecord((short)0x30, (short)0x40, (short)5, (short)0x20, (short)0x32, 0x10c, "PS", (short)165);
	public static final TextRecord psParam271 = new TextRecord((short)0x30, (short)0x40, (short)5, (short)0x20, (short)0x32, 0x10c, "PS", (short)165);
	public static final TextRecord psParam272 = new TextRecord((short)0x30, (short)0x40, (short)5, (short)0x20, (short)0x32, 0x10c, "PS", (short)165);
	public static final TextRecord psParam273 = new TextRecord((short)0x30, (short)0x40, (short)5, (short)0x20, (short)0x32, 0x107, "PS", (short)74);
	public static final TextRecord psParam274 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xf3, "PS", (short)43);
	/**
	 * psParam275 to psParam278 are identical (0x78 = 120, so 2 × 56 = 112 = 0x70) and fill all
	 * four setters of slot 151.
	 */
	public static final TextRecord psParam275 = new TextRecord((short)0x78, (short)0x80, (short)6, (short)0x70, (short)0x3f1, 0x530, "PS", (short)166);
	public static final TextRecord psParam276 = new TextRecord((short)0x78, (short)0x80, (short)6, (short)0x70, (short)0x3f1, 0x530, "PS", (short)166);
	public static final TextRecord psParam277 = new TextRecord((short)0x78, (short)0x80, (short)6, (short)0x70, (short)0x3f1, 0x530, "PS", (short)166);
	public static final TextRecord psParam278 = new TextRecord((short)0x78, (short)0x80, (short)6, (short)0x70, (short)0x3f1, 0x530, "PS", (short)166);
	public static final TextRecord psParam279 = new TextRecord((short)0x23, (short)0x40, (short)5, (short)0x6, (short)0x96, 0xff, "PS", (short)167);
	public static final TextRecord psParam280 = new TextRecord((short)0x23, (short)0x40, (short)5, (short)0x6, (short)0x96, 0xff, "PS", (short)168);
	/**
	 * psParam281x and psParam282 share every value but the last short (169, 170). Together with
	 * psParam283 and psParam284, which reuse last short 27 from psParam43, they fill slot 154.
	 */
	public static final TextRecord psParam281x = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x9d, 0xfa, "PS", (short)169);
	public static final TextRecord psParam282 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x9d, 0xfa, "PS", (short)170);
	public static final TextRecord psParam283 = new TextRecord((short)0x26, (short)0x40, (short)5, (short)0xc, (short)0x9f, 0xfb, "PS", (short)27);
	public static final TextRecord psParam284 = new TextRecord((short)0x26, (short)0x40, (short)5, (short)0xc, (short)0x9f, 0xfb, "PS", (short)27);
	public static final TextRecord psParam285 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xf4, "PS", (short)171);
	public static final TextRecord psParam286 = new TextRecord((short)0x2a, (short)0x40, (short)5, (short)0x14, (short)0xa9, 0x107, "PS", (short)172);
	public static final TextRecord psParam287 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xf4, "PS", (short)171);
	public static final TextRecord psParam288 = new TextRecord((short)0x1f, (short)0x20, (short)4, (short)0x1e, (short)0xa1, 0xe7, "PS", (short)173);
	public static final TextRecord psParam289 = new TextRecord((short)0x1b, (short)0x20, (short)4, (short)0x16, (short)0x3f, 0x137, "PS", (short)174);
	public static final TextRecord psParam290 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0xf9, 0x102, "PS", (short)175);
	public static final TextRecord psParam291 = new TextRecord((short)0x23, (short)0x40, (short)5, (short)0x6, (short)0x96, 0xf4, "PS", (short)176);
	public static final TextRecord psParam292 = new TextRecord((short)0x27, (short)0x40, (short)5, (short)0xe, (short)0x9a, 0xf7, "PS", (short)177);
	public static final TextRecord psParam293 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x9a, 0xfa, "PS", (short)178);
	public static final TextRecord psParam294 = new TextRecord((short)0x27, (short)0x40, (short)5, (short)0xe, (short)0x96, 0xf7, "PS", (short)82);
	public static final TextRecord psParam295 = new TextRecord((short)0x27, (short)0x40, (short)5, (short)0xe, (short)0x96, 0xf7, "PS", (short)82);
	public static final TextRecord psParam296 = new TextRecord((short)0x27, (short)0x40, (short)5, (short)0xe, (short)0x96, 0xf7, "PS", (short)82);
	public static final TextRecord psParam297 = new TextRecord((short)0x27, (short)0x40, (short)5, (short)0xe, (short)0x96, 0xf7, "PS", (short)82);
	public static final TextRecord psParam298 = new TextRecord((short)0x2b, (short)0x40, (short)5, (short)0x16, (short)0xa0, 0x112, "PS", (short)179);
	public static final TextRecord psParam299 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xf3, "PS", (short)180);
	public static final TextRecord psParam300 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xf3, "PS", (short)181);
	public static final TextRecord psParam301 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xf3, "PS", (short)181);
	public static final TextRecord psParam302 = new TextRecord((short)0x2b, (short)0x40, (short)5, (short)0x16, (short)0xb7, 0x128, "PS", (short)182);
	public static final TextRecord psParam303 = new TextRecord((short)0x27, (short)0x40, (short)5, (short)0xe, (short)0x9c, 0xfb, "PS", (short)183);
	public static final TextRecord psParam304 = new TextRecord((short)0x27, (short)0x40, (short)5, (short)0xe, (short)0x9c, 0xfb, "PS", (short)31);
	public static final TextRecord psParam305 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x96, 0xf3, "PS", (short)0);
	public static final TextRecord psParam306 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x9e, 0xfb, "PS", (short)27);
	public static final TextRecord psParam307 = new TextRecord((short)0x69, (short)0x80, (short)6, (short)0x52, (short)0x1b3, 0x2b2, "PS", (short)184);
	public static final TextRecord psParam308 = new TextRecord((short)0x69, (short)0x80, (short)6, (short)0x52, (short)0x1b8, 0x2b0, "PS", (short)185);
	public static final TextRecord psParam309 = new TextRecord((short)0x4f, (short)0x80, (short)6, (short)0x1e, (short)0x20a, 0x794, "PS", (short)186);
	public static final TextRecord psParam310 = new TextRecord((short)0x4f, (short)0x80, (short)6, (short)0x1e, (short)0x20a, 0x796, "PS", (short)187);
	public static final TextRecord psParam311 = new TextRecord((short)0x84, (short)0x100, (short)7, (short)0x8, (short)0x635, 0xb53, "PS", (short)188);
	public static final TextRecord psParam312 = new TextRecord((short)0x84, (short)0x100, (short)7, (short)0x8, (short)0x635, 0xb53, "PS", (short)188);
	public static final TextRecord psParam313 = new TextRecord((short)0x75, (short)0x80, (short)6, (short)0x6a, (short)0x436, 0x94d, "PS", (short)189);
	public static final TextRecord psParam314 = new TextRecord((short)0x75, (short)0x80, (short)6, (short)0x6a, (short)0x436, 0x94d, "PS", (short)190);
	public static final TextRecord psParam315 = new TextRecord((short)0x72, (short)0x80, (short)6, (short)0x64, (short)0x439, 0x94c, "PS", (short)191);
	public static final TextRecord psParam316 = new TextRecord((short)0x72, (short)0x80, (short)6, (short)0x64, (short)0x439, 0x94c, "PS", (short)192);
	public static final TextRecord psParam317 = new TextRecord((short)0x2b, (short)0x40, (short)5, (short)0x16, (short)0xa0, 0x10d, "PS", (short)193);
	public static final TextRecord psParam318 = new TextRecord((short)0x1c, (short)0x20, (short)4, (short)0x18, (short)0xc6, 0x105, "PS", (short)131);
	public static final TextRecord psParam319 = new TextRecord((short)0x24, (short)0x40, (short)5, (short)8, (short)0x111, 0xe8, "PS", (short)194);
	public static final TextRecord psParam320 = new TextRecord((short)0x1d, (short)0x20, (short)4, (short)0x1a, (short)0x131, 0x105, "PS", (short)195);
	/**
	 * The only record in the 0x10 band. 0xa = 10 lies in [8, 16), 16 = 2^4 gives a third of 3, and
	 * 2 × (10 − 8) = 4.
	 */
	public static final TextRecord psParam321 = new TextRecord((short)0xa, (short)0x10, (short)3, (short)0x4, (short)0x89, 0xd3, "PS", (short)196);
	public static final TextRecord psParam322 = new TextRecord((short)0x1d, (short)0x20, (short)4, (short)0x1a, (short)0x131, 0x105, "PS", (short)195);
	/**
	 * Smallest band, 0x4. 0x2 = 2 sits on the lower edge of [2, 4), so the third is 1 (4 = 2^2)
	 * and the fourth is 0. psParam349 and psParam351 to psParam353 use first 0x3, which gives a
	 * fourth of 2 × (3 − 2) = 2.
	 */
	public static final TextRecord psParam323 = new TextRecord((short)0x2, (short)0x4, (short)1, (short)0, (short)0xe2, 0xc0, "PS", (short)197);
	public static final TextRecord psParam324 = new TextRecord((short)0x7f, (short)0x80, (short)6, (short)0x7e, (short)0x62f, 0xd54, "PS", (short)198);
	public static final TextRecord psParam325 = new TextRecord((short)0x7f, (short)0x80, (short)6, (short)0x7e, (short)0x62f, 0xd54, "PS", (short)198);
	public static final TextRecord psParam326 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x9e, 0xfb, "PS", (short)199);
	public static final TextRecord psParam327 = new TextRecord((short)0x9b, (short)0x100, (short)7, (short)0x36, (short)0x66e, 0xd56, "PS", (short)200);
	public static final TextRecord psParam328 = new TextRecord((short)0x9b, (short)0x100, (short)7, (short)0x36, (short)0x66e, 0xd56, "PS", (short)200);
	public static final TextRecord psParam329 = new TextRecord((short)0x8b, (short)0x100, (short)7, (short)0x16, (short)0x4ca, 0x9e5, "PS", (short)201);
	public static final TextRecord psParam330 = new TextRecord((short)0x8b, (short)0x100, (short)7, (short)0x16, (short)0x4ca, 0x9e5, "PS", (short)201);
	public static final TextRecord psParam331 = new TextRecord((short)0x3c, (short)0x40, (short)5, (short)0x38, (short)0x17c, 0x245, "PS", (short)202);
	public static final TextRecord psParam332 = new TextRecord((short)0x3c, (short)0x40, (short)5, (short)0x38, (short)0x17c, 0x245, "PS", (short)202);
	public static final TextRecord psParam333 = new TextRecord((short)0x3c, (short)0x40, (short)5, (short)0x38, (short)0x17c, 0x246, "PS", (short)203);
	public static final TextRecord psParam334 = new TextRecord((short)0x3c, (short)0x40, (short)5, (short)0x38, (short)0x17c, 0x246, "PS", (short)203);
	public static final TextRecord psParam335 = new TextRecord((short)0x2d, (short)0x40, (short)5, (short)0x1a, (short)0xb9, 0x129, "PS", (short)204);
	public static final TextRecord psParam336 = new TextRecord((short)0x2d, (short)0x40, (short)5, (short)0x1a, (short)0xb9, 0x129, "PS", (short)205);
	public static final TextRecord psParam337 = new TextRecord((short)0x2d, (short)0x40, (short)5, (short)0x1a, (short)0xb9, 0x128, "PS", (short)206);
	public static final TextRecord psParam338 = new TextRecord((short)0x2d, (short)0x40, (short)5, (short)0x1a, (short)0xb9, 0x129, "PS", (short)204);
	public static final TextRecord psParam339 = new TextRecord((short)0x2d, (short)0x40, (short)5, (short)0x1a, (short)0xb9, 0x129, "PS", (short)204);
	public static final TextRecord psParam340 = new TextRecord((short)0x2d, (short)0x40, (short)5, (short)0x1a, (short)0xb9, 0x129, "PS", (short)204);
	public static final TextRecord psParam341 = new TextRecord((short)0x2d, (short)0x40, (short)5, (short)0x1a, (short)0xb9, 0x129, "PS", (short)207);
	public static final TextRecord psParam342 = new TextRecord((short)0x64, (short)0x80, (short)6, (short)0x48, (short)0x1f6, 0x3b6, "PS", (short)208);
	public static final TextRecord psParam343 = new TextRecord((short)0x64, (short)0x80, (short)6, (short)0x48, (short)0x1f6, 0x3b6, "PS", (short)209);
	public static final TextRecord psParam344 = new TextRecord((short)0x64, (short)0x80, (short)6, (short)0x48, (short)0x1f6, 0x3b6, "PS", (short)209);
	public static final TextRecord psParam345 = new TextRecord((short)0x64, (short)0x80, (short)6, (short)0x48, (short)0x1f6, 0x3b6, "PS", (short)209);
	public static final TextRecord psParam346 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x96, 0x10e, "PS", (short)18);
	public static final TextRecord psParam347 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x9a, 0xfa, "PS", (short)132);
	public static final TextRecord psParam348 = new TextRecord((short)0x25, (short)0x40, (short)5, (short)0xa, (short)0x9e, 0xfb, "PS", (short)199);
	public static final TextRecord psParam349 = new TextRecord((short)0x3, (short)0x4, (short)1, (short)0x2, (short)0x83, 0xe3, "PS", (short)210);
	public static final TextRecord psParam350 = new TextRecord((short)0x26, (short)0x40, (short)5, (short)0xc, (short)0xf8, 0xfc, "PS", (short)40);
	public static final TextRecord psParam351 = new TextRecord((short)0x3, (short)0x4, (short)1, (short)0x2, (short)0xe2, 0xe2, "PS", (short)211);
	public static final TextRecord psParam352 = new TextRecord((short)0x3, (short)0x4, (short)1, (short)0x2, (short)0x3, 0xdc, "PS", (short)212);
	public static final TextRecord psParam353 = new TextRecord((short)0x3, (short)0x4, (short)1, (short)0x2, (short)0x3, 0xd3, "PS", (short)213);
	/**
	 * CID records use a far wider band. 0x1106 = 4358 lies in [4096, 8192), 8192 = 2^13 gives a
	 * third of 12, and 2 × (4358 − 4096) = 524 = 0x20c. All five CID records carry last short 0,
	 * so that value does not set them apart. cidParam354 and cidParam355 differ only in the sixth
	 * value (0x56c5, 0x4b79).
	 */
	public static final TextRecord cidParam354 = new TextRecord((short)0x1106, (short)0x2000, (short)12, (short)0x20c, (short)0x1106, 0x56c5, "CID", (short)0);
	public static final TextRecord cidParam355 = new TextRecord((short)0x1106, (short)0x2000, (short)12, (short)0x20c, (short)0x1106, 0x4b79, "CID", (short)0);
	/**
	 * 0x110a = 4362 gives 2 × 266 = 532 = 0x214. cidParam356 and cidParam357 reuse the two sixth
	 * values above, paired with fifth 0x1276 in place of 0x1106.
	 */
	public static final TextRecord cidParam356 = new TextRecord((short)0x110a, (short)0x2000, (short)12, (short)0x214, (short)0x1276, 0x56c5, "CID", (short)0);
	public static final TextRecord cidParam357 = new TextRecord((short)0x110a, (short)0x2000, (short)12, (short)0x214, (short)0x1276, 0x4b79, "CID", (short)0);
	/**
	 * Unlike the other CID records, this one sits in the 0x100 band: 0xbf = 191 gives 2 × 63 = 126
	 * = 0x7e. Its fifth value, 0x5669 = 22121, is the largest short literal in the table and still
	 * below 0x8000, so the cast leaves it unchanged.
	 */
	public static final TextRecord cidParam358 = new TextRecord((short)0xbf, (short)0x100, (short)7, (short)0x7e, (short)0x5669, 0x5816, "CID", (short)0);

	// Hands each slot its records; a slot takes up to four of them.
	public static void applyParams(final Slot[] base) {
		// The array must hold at least 202 elements, and each element reached must be non-null. A
		// shorter array throws ArrayIndexOutOfBoundsException, and a null element throws
		// NullPointerException at the first call that reaches it. The calls run strictly in order
		// with no rollback, so after a failure every earlier slot has already been given its
		// records. Because the records are static finals, a second call on this or another array
		// passes the very same instances again.
		base[0].setFirst(psParam1);
		base[1].setFirst(psParam2);
		// Slot 2 gets two records built from the same values, and so do slots 4 and 5. Slot 6 gets
		// only the fifth copy of that list, psParam10, through setFirst.
		base[2].setFirst(psParam3);
		base[2].setSecond(psParam4);
		base[3].setFirst(psParam5);
		base[4].setFirst(psParam6);
		base[4].setSecond(psParam7);
		base[5].setFirst(psParam8);
		base[5].setSecond(psParam9);
		base[6].setFirst(psParam10);
		base[7].setFirst(psParam11);
		base[8].setFirst(psParam12);
		// Slot 9 takes all four of psParam13 to psParam16: two 0x9b records that differ only in
		// the last short, then two identical 0x8c records.
		base[9].setFirst(psParam13);
		base[9].setSecond(psParam14);
		base[9].setThird(psParam15);
		base[9].setFourth(psParam16);
		base[10].setFirst(psParam17);
		base[10].setSecond(psParam18);
		// Slot 11 receives four records in the order declared. The first and last of them,
		// psParam19 and psParam22, carry the same values.
		base[11].setFirst(psParam19);
		base[11].setSecond(psParam20);
		base[11].setThird(psParam21);
		base[11].setFourth(psParam22);
		base[12].setFirst(psParam23);
		
		// Slot 13 is filled in full: psParam24 first, then the three identical records psParam25
		// to psParam27.
		base[13].setFirst(psParam24);
		base[13].setSecond(psParam25);
		base[13].setThird(psParam26);
		base[13].setFourth(psParam27);
		base[14].setFirst(psParam28);
		// Slot 15 uses setFirst and setThird only. The same pattern recurs for slots 36, 65, 76,
		// 77, 79, 80, 106, 108, 110, 112 and 121, while slot 84 uses setFirst and setFourth.
		// Changing which setters run for these slots changes which of them this method leaves
		// uncalled.
		base[15].setFirst(psParam29);
		base[15].setThird(psParam30);
		base[16].setFirst(psParam31);
		base[17].setFirst(psParam32);
		base[18].setFirst(psParam33);
		base[18].setSecond(psParam34);
		base[18].setThird(psParam35);
		base[19].setFirst(psParam36);
		base[19].setSecond(psParam37);
		base[20].setFirst(psParam38);
		base[21].setFirst(psParam39);
		base[22].setFirst(psParam40);
		base[23].setFirst(psParam41);
		base[24].setFirst(psParam42);
		// Slots 25, 26 and 27 each take four consecutive records from psParam43 to psParam54. Each
		// slot therefore mixes last shorts: 27/28 in slot 25, 29/30 in slot 26, and 30/31/32 in
		// slot 27.
		base[25].setFirst(psParam43);
		base[25].setSecond(psParam44);
		base[25].setThird(psParam45);
		base[25].setFourth(psParam46);
		base[26].setFirst(psParam47);
		base[26].setSecond(psParam48);
		base[26].setThird(psParam49);
		base[26].setFourth(psParam50);
		base[27].setFirst(psParam51);
		base[27].setSecond(psParam52);
		base[27].setThird(psParam53);
		base[27].setFourth(psParam54);
		base[28].setFirst(psParam55);
		// Slots 29 and 30 take psParam56 to psParam63 four at a time. The second group shifts the
		// first value from 0x60 to 0x5f.
		base[29].setFirst(psParam56);
		base[29].setSecond(psParam57);
		base[29].setThird(psParam58);
		base[29].setFourth(psParam59);
		base[30].setFirst(psParam60);
		base[30].setSecond(psParam61);
		base[30].setThird(psParam62);
		base[30].setFourth(psParam63);
		base[31].setFirst(psParam64);
		
		base[32].setFirst(psParam65);
		base[33].setFirst(psParam66);
		base[34].setFirst(psParam67);
		base[35].setFirst(psParam68);
		base[36].setFirst(psParam69);
		base[36].setThird(psParam70);
		// Slots 37 to 40 take four records each. Slot 39 mixes three 0x24-first records with
		// psParam81, whose first is 0x27.
		base[37].setFirst(psParam71);
		base[37].setSecond(psParam72);
		base[37].setThird(psParam73);
		base[37].setFourth(psParam74);
		base[38].setFirst(psParam75);
		base[38].setSecond(psParam76);
		base[38].setThird(psParam77);
		base[39].setFirst(psParam78);
		base[39].setSecond(psParam79);
		base[39].setThird(psParam80);
		base[39].setFourth(psParam81);
		// Slot 40 mixes one 0x62 record, with large fifth and sixth values, and three 0x5f
		// records. A slot's records need not share a band or leading pattern.
		base[40].setFirst(psParam82);
		base[40].setSecond(psParam83);
		base[40].setThird(psParam84);
		base[40].setFourth(psParam85);
		
		base[41].setFirst(psParam86);
		base[42].setFirst(psParam87);
		base[42].setSecond(psParam88);
		base[42].setThird(psParam89);
		base[42].setFourth(psParam90);
		base[43].setFirst(psParam91);
		base[44].setFirst(psParam92);
		base[45].setFirst(psParam93);
		base[46].setFirst(psParam94);
		base[46].setSecond(psParam95);
		base[46].setThird(psParam96);
		base[46].setFourth(psParam97);
		base[47].setFirst(psParam98);
		
		// The remaining three setters of slot 47 receive the identical 0x20-band records psParam99
		// to psParam101, after psParam98 went to setFirst.
		base[47].setSecond(psParam99);
		base[47].setThird(psParam100);
		base[47].setFourth(psParam101);
		base[48].setFirst(psParam102);
		base[48].setSecond(psParam103);
		base[49].setFirst(psParam104);
		base[50].setFirst(psParam105);
		base[51].setFirst(psParam106);
		base[51].setSecond(psParam107);
		base[51].setThird(psParam108);
		base[52].setFirst(psParam109);
		
		base[53].setFirst(psParam110);
		base[53].setSecond(psParam111);
		base[54].setFirst(psParam112);
		base[54].setSecond(psParam113);
		base[54].setThird(psParam114);
		base[54].setFourth(psParam115);
		base[55].setFirst(psParam116);
		base[55].setSecond(psParam117);
		base[55].setThird(psParam118);
		base[55].setFourth(psParam119);
		base[56].setFirst(psParam120);
		base[57].setFirst(psParam121);
		base[58].setFirst(psParam122);
		base[59].setFirst(psParam123);
		// Slot 60 receives four records built from one argument list (last short 76), as slot 102
		// later does with psParam189 to psParam192.
		base[60].setFirst(psParam124);
		base[60].setSecond(psParam125);
		base[60].setThird(psParam126);
		base[60].setFourth(psParam127);
		// Slot 61 receives two pairs that each differ only in their last short (and, in the second
		// pair, the sixth value), drawn from two 0x100-band patterns.
		base[61].setFirst(psParam128);
		base[61].setSecond(psParam129);
		base[61].setThird(psParam130);
		base[61].setFourth(psParam131);
		base[62].setFirst(psParam132);
		base[63].setFirst(psParam133);
		base[64].setFirst(psParam134);
		base[65].setFirst(psParam135);
		base[65].setThird(psParam136);
		base[66].setFirst(psParam137);
		// Slots 66 to 75 each get one record. psParam138 to psParam141 carry identical values yet
		// are spread over four separate slots.
		base[67].setFirst(psParam138);
		base[68].setFirst(psParam139);
		base[69].setFirst(psParam140);
		base[70].setFirst(psParam141);
		base[71].setFirst(psParam142);
		base[72].setFirst(psParam143);
		base[73].setFirst(psParam144);
		base[74].setFirst(psParam145);
		base[75].setFirst(psParam146);
		// Slots 76, 77, 79 and 80 each take a first and a third record, and slot 78 takes one.
		// Slot 76's two records, psParam147 and psParam148, are identical.
		base[76].setFirst(psParam147);
		base[76].setThird(psParam148);
		base[77].setFirst(psParam149);
		base[77].setThird(psParam150);
		base[78].setFirst(psParam151);
		base[79].setFirst(psParam152);
		base[79].setThird(psParam153);
		base[80].setFirst(psParam154);
		base[80].setThird(psParam155);
		base[81].setFirst(psParam156);
		base[82].setFirst(psParam157);
		base[83].setFirst(psParam158);
		// Slot 84 gets psParam159 through setFirst and psParam160 through setFourth, leaving
		// setSecond and setThird uncalled.
		base[84].setFirst(psParam159);
		base[84].setFourth(psParam160);
		base[85].setFirst(psParam161);
		base[85].setSecond(psParam162);
		base[86].setFirst(psParam163);
		base[87].setFirst(psParam164);
		base[87].setSecond(psParam165);
		base[87].setThird(psParam166);
		base[88].setFirst(psParam167);
		// Slot 89 receives the four alternating 0x4a/0x4b records, psParam168 to psParam171, in
		// declaration order.
		base[89].setFirst(psParam168);
		base[89].setSecond(psParam169);
		base[89].setThird(psParam170);
		base[89].setFourth(psParam171);
		base[90].setFirst(psParam172);
		// Slot 91 gets psParam173 to psParam176, two of which are identical; slots 92 to 96 then
		// take one record each.
		base[91].setFirst(psParam173);
		base[91].setSecond(psParam174);
		base[91].setThird(psParam175);
		base[91].setFourth(psParam176);
		base[92].setFirst(psParam177);
		base[93].setFirst(psParam178);
		base[94].setFirst(psParam179);
		base[95].setFirst(psParam180);
		base[96].setFirst(psParam181);
		
		// Slot 97 takes the three 0x24 records with last short 18 through the first three setters.
		base[97].setFirst(psParam182);
		base[97].setSecond(psParam183);
		base[97].setThird(psParam184);
		base[98].setFirst(psParam185);
		base[99].setFirst(psParam186);
		base[100].setFirst(psParam187);
		base[101].setFirst(psParam188);
		base[102].setFirst(psParam189);
		base[102].setSecond(psParam190);
		base[102].setThird(psParam191);
		base[102].setFourth(psParam192);
		// Slot 103 gets four copies of the 0x47 list with last short 119. Slots 104 to 106 and 108
		// take the rest of that run, and slot 107 takes the different psParam201.
		base[103].setFirst(psParam193);
		base[103].setSecond(psParam194);
		base[103].setThird(psParam195);
		base[103].setFourth(psParam196);
		base[104].setFirst(psParam197);
		base[105].setFirst(psParam198);
		base[106].setFirst(psParam199);
		base[106].setThird(psParam200);
		base[107].setFirst(psParam201);
		base[108].setFirst(psParam202);
		base[108].setThird(psParam203);
		base[109].setFirst(psParam204);
		base[110].setFirst(psParam205);
		base[110].setThird(psParam206);
		// Slot 111 takes psParam207 to psParam210, and slot 112 gets psParam211 and psParam212
		// through setFirst and setThird; each of those two matches one of slot 111's records.
		base[111].setFirst(psParam207);
		base[111].setSecond(psParam208);
		base[111].setThird(psParam209);
		base[111].setFourth(psParam210);
		base[112].setFirst(psParam211);
		base[112].setThird(psParam212);
		base[113].setFirst(psParam213);
		
		base[114].setFirst(psParam214);
		base[115].setFirst(psParam215);
		base[116].setFirst(psParam216);
		base[117].setFirst(psParam217);
		base[118].setFirst(psParam218);
		base[119].setFirst(psParam219);
		// Slot 120 receives four identical 0x25 records with last short 134, and slot 123 later
		// receives four more built from the same list.
		base[120].setFirst(psParam220);
		base[120].setSecond(psParam221);
		base[120].setThird(psParam222);
		base[120].setFourth(psParam223);
		base[121].setFirst(psParam224);
		base[121].setThird(psParam225);
		base[122].setFirst(psParam226);
		base[123].setFirst(psParam227);
		base[123].setSecond(psParam228);
		base[123].setThird(psParam229);
		base[123].setFourth(psParam230);
		// Slot 124 is given psParam281 and psParam258, the two fields declared between psParam230
		// and psParam233, not the later psParam281x or psParam258x.
		base[124].setFirst(psParam281);
		base[124].setSecond(psParam258);
		base[125].setFirst(psParam233);
		
		// Slots 126 and 127 are filled in full, mostly from the repeated 0x25 list with last
		// shorts 135, 138 and 139. psParam240, with first 0x23, goes to slot 127's third setter.
		base[126].setFirst(psParam234);
		base[126].setSecond(psParam235);
		base[126].setThird(psParam236);
		base[126].setFourth(psParam237);
		base[127].setFirst(psParam238);
		base[127].setSecond(psParam239);
		base[127].setThird(psParam240);
		base[127].setFourth(psParam241);
		base[128].setFirst(psParam242);
		base[129].setFirst(psParam243);
		base[130].setFirst(psParam244);
		base[130].setSecond(psParam245);
		base[130].setThird(psParam246);
		base[131].setFirst(psParam247);
		base[132].setFirst(psParam248);
		base[133].setFirst(psParam249);
		base[134].setFirst(psParam250);
		
		base[135].setFirst(psParam251);
		// Slot 136 takes the four 0x100-band records psParam252 to psParam255, each with its own
		// last short.
		base[136].setFirst(psParam252);
		base[136].setSecond(psParam253);
		base[136].setThird(psParam254);
		base[136].setFourth(psParam255);
		base[137].setFirst(psParam256);
		base[138].setFirst(psParam257);
		// Slot 139 gets psParam258x, the later of the two records whose names begin psParam258.
		base[139].setFirst(psParam258x);
		
		base[140].setFirst(psParam259);
		base[141].setFirst(psParam260);
		base[142].setFirst(psParam261);
		base[143].setFirst(psParam262);
		base[143].setSecond(psParam263);
		base[143].setThird(psParam264);
		base[144].setFirst(psParam265);
		base[145].setFirst(psParam266);
		base[146].setFirst(psParam267);
		
		base[147].setFirst(psParam268);
		// Slot 148 receives four identical 0x30 records with last short 165. Slot 149 then takes
		// psParam273, which matches them in its leading four and fifth values but not in its sixth
		// or last short.
		base[148].setFirst(psParam269);
		base[148].setSecond(psParam270);
		base[148].setThird(psParam271);
		base[148].setFourth(psParam272);
		base[149].setFirst(psParam273);
		
		base[150].setFirst(psParam274);
		base[151].setFirst(psParam275);
		base[151].setSecond(psParam276);
		base[151].setThird(psParam277);
		base[151].setFourth(psParam278);
		base[152].setFirst(psParam279);
		base[153].setFirst(psParam280);
		// Slot 154 gets psParam281x and three further 0x25/0x26 records. psParam281, declared much
		// earlier, went to slot 124 instead.
		base[154].setFirst(psParam281x);
		base[154].setSecond(psParam282);
		base[154].setThird(psParam283);
		base[154].setFourth(psParam284);
		base[155].setFirst(psParam285);
		base[155].setSecond(psParam286);
		
		base[156].setFirst(psParam287);
		base[157].setFirst(psParam288);
		base[158].setFirst(psParam289);
		base[159].setFirst(psParam290);
		base[160].setFirst(psParam291);
		base[161].setFirst(psParam292);
		base[162].setFirst(psParam293);
		base[163].setFirst(psParam294);
		base[163].setSecond(psParam295);
		base[163].setThird(psParam296);
		base[163].setFourth(psParam297);
		base[164].setFirst(psParam298);
		// Slot 165 takes three 0x24 records, the last two identical, then psParam302 with first
		// 0x2b, so the fourth setter of this slot receives a different leading pattern.
		base[165].setFirst(psParam299);
		base[165].setSecond(psParam300);
		base[165].setThird(psParam301);
		base[165].setFourth(psParam302);
		base[166].setFirst(psParam303);
		base[166].setSecond(psParam304);
		
		base[167].setFirst(psParam305);
		base[168].setFirst(psParam306);
		base[169].setFirst(psParam307);
		base[169].setSecond(psParam308);
		base[170].setFirst(psParam309);
		base[170].setSecond(psParam310);
		// Slot 171 pairs two identical 0x84 records in the 0x100 band with two 0x75 records in the
		// 0x80 band that differ only in their last short.
		base[171].setFirst(psParam311);
		base[171].setSecond(psParam312);
		base[171].setThird(psParam313);
		base[171].setFourth(psParam314);
		base[172].setFirst(psParam315);
		
		base[173].setFirst(psParam316);
		base[174].setFirst(psParam317);
		base[175].setFirst(psParam318);
		base[176].setFirst(psParam319);
		base[177].setFirst(psParam320);
		base[178].setFirst(psParam321);
		base[179].setFirst(psParam322);
		// Slot 180 receives psParam323, the smallest record in the table, with first 0x2 and
		// fourth 0.
		base[180].setFirst(psParam323);
		base[181].setFirst(psParam324);
		base[181].setSecond(psParam325);
		base[182].setFirst(psParam326);
		
		// Slot 183 takes two 0x9b records and two 0x8b records, each pair built from one argument
		// list.
		base[183].setFirst(psParam327);
		base[183].setSecond(psParam328);
		base[183].setThird(psParam329);
		base[183].setFourth(psParam330);
		// Slots 184 and 185 are filled in full. Slot 185 mixes last shorts 204, 205 and 206 over
		// otherwise near-identical 0x2d records.
		base[184].setFirst(psParam331);
		base[184].setSecond(psParam332);
		base[184].setThird(psParam333);
		base[184].setFourth(psParam334);
		base[185].setFirst(psParam335);
		base[185].setSecond(psParam336);
		base[185].setThird(psParam337);
		base[185].setFourth(psParam338);
		base[186].setFirst(psParam339);
		base[186].setSecond(psParam340);
		base[187].setFirst(psParam341);
		base[188].setFirst(psParam342);
		
		// Slot 188 continues after psParam342 with three identical records carrying last short
		// 209.
		base[188].setSecond(psParam343);
		base[188].setThird(psParam344);
		base[188].setFourth(psParam345);
		base[189].setFirst(psParam346);
		base[190].setFirst(psParam347);
		base[191].setFirst(psParam348);
		base[192].setFirst(psParam349);
		base[193].setFirst(psParam350);
		base[194].setFirst(psParam351);
		base[195].setFirst(psParam352);
		base[196].setFirst(psParam353);
		// Slots 197 to 201 take the five CID records, one each, and are the last indices written.
		// Index 201 is the highest used, which is why the array needs at least 202 elements.
		base[197].setFirst(cidParam354);
		base[198].setFirst(cidParam355);
		base[199].setFirst(cidParam356);
		base[200].setFirst(cidParam357);
		base[201].setFirst(cidParam358);
	}

}
