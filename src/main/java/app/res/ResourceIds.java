/*
 * Holds integer id arrays named ids_styleable1 through ids_styleable135, plus int constants that
 * give positions inside some of those arrays. Nothing here computes anything: a caller pairs an
 * array with the constants that carry the same number. For example,
 * ids_styleable26[id_styleable26_index8] yields 2130968754. The arrays and the constants are
 * linked only by position. So inserting, removing or reordering an element changes which value
 * every later constant of that array picks out. All values are literals fixed at class
 * initialization, and no field reads another, so the order of declarations has no effect on any
 * value.
 */
package app.res;

/**
 * Attribute id arrays, each followed by the positions of its attributes
 * within that array ({@code id_styleableN_indexI} is position I in {@code ids_styleableN}).
 */
public final class ResourceIds {
   /**
    * The position constants are declared interleaved across arrays rather than grouped by array,
    * so the only way to find all constants for one array is to search by its id_styleableN_
    * prefix. Each constant's value equals the number after index, so the name and the value must
    * be changed together. Each is a static final int set from a literal, which makes it a
    * compile-time constant that Java copies into any class using it. A changed value therefore
    * reaches callers only when they are recompiled. Example: id_styleable26_index8 is 8, and
    * ids_styleable26[8] is 2130968754.
    */
   public static final int id_styleable26_index8 = 8;
   public static final int id_styleable74_index7 = 7;
   public static final int id_styleable122_index6 = 6;
   /**
    * The ids_styleable125 constants run from index0 up to index66, and the array has 67 entries,
    * so index66 is its last valid position. Traced: the first seven entries are the smaller
    * values, so position 15 falls in the run of larger values, and
    * ids_styleable125[id_styleable125_index15] is 2130968696.
    */
   public static final int id_styleable125_index15 = 15;
   /**
    * ids_styleable126 has three entries, and the constants index0, index1 and index2 name each of
    * them. Here ids_styleable126[1] is 2130968987. A constant above 2 would throw
    * ArrayIndexOutOfBoundsException when used against this array.
    */
   public static final int id_styleable126_index1 = 1;
   public static final int id_styleable26_index9 = 9;
   public static final int id_styleable74_index8 = 8;
   public static final int id_styleable122_index7 = 7;
   public static final int id_styleable125_index16 = 16;
   public static final int id_styleable126_index2 = 2;
   public static final int id_styleable26_index10 = 10;
   public static final int id_styleable74_index9 = 9;
   public static final int id_styleable122_index8 = 8;
   public static final int id_styleable125_index17 = 17;
   public static final int id_styleable26_index11 = 11;
   /**
    * ids_styleable107 holds a single value, so 0 is its only valid position, and
    * ids_styleable107[id_styleable107_index0] is 2130968672.
    */
   public static final int id_styleable107_index0 = 0;
   public static final int id_styleable122_index9 = 9;
   public static final int id_styleable125_index18 = 18;
   /**
    * ids_styleable19 has twelve entries, and the constants index0 through index11 cover all twelve
    * positions in order. The first, ids_styleable19[0], is 2130968645, and the last,
    * ids_styleable19[11], is 2130969814.
    */
   public static final int id_styleable19_index0 = 0;
   public static final int id_styleable26_index12 = 12;
   public static final int id_styleable122_index10 = 10;
   public static final int id_styleable125_index19 = 19;
   public static final int id_styleable19_index1 = 1;
   public static final int id_styleable26_index13 = 13;
   /**
    * ids_styleable76 has three entries, all named by index0 to index2. The middle one,
    * ids_styleable76[1], is 2130968745. Positions 0 and 2 hold the same two values that
    * ids_styleable78 keeps at positions 0 and 1.
    */
   public static final int id_styleable76_index0 = 0;
   public static final int id_styleable122_index11 = 11;
   public static final int id_styleable125_index20 = 20;
   public static final int id_styleable19_index2 = 2;
   public static final int id_styleable26_index14 = 14;
   public static final int id_styleable76_index1 = 1;
   /**
    * The ids_styleable109 constants index0 to index9 match its ten entries. Positions and values
    * do not step together: the array skips 2130968888, so ids_styleable109[4] is 2130968887 while
    * ids_styleable109[5] is 2130968889.
    */
   public static final int id_styleable109_index0 = 0;
   public static final int id_styleable122_index12 = 12;
   public static final int id_styleable125_index21 = 21;
   public static final int id_styleable19_index3 = 3;
   public static final int id_styleable26_index15 = 15;
   public static final int id_styleable76_index2 = 2;
   public static final int id_styleable109_index1 = 1;
   public static final int id_styleable122_index13 = 13;
   public static final int id_styleable125_index22 = 22;
   public static final int id_styleable19_index4 = 4;
   public static final int id_styleable26_index16 = 16;
   /**
    * ids_styleable70 has three entries, all named. ids_styleable70[0] is 16843296, which is the
    * same value as ids_styleable108[2], so a lookup must use the constant that belongs to its own
    * array.
    */
   public static final int id_styleable70_index0 = 0;
   public static final int id_styleable109_index2 = 2;
   public static final int id_styleable122_index14 = 14;
   public static final int id_styleable125_index23 = 23;
   public static final int id_styleable19_index5 = 5;
   public static final int id_styleable26_index17 = 17;
   public static final int id_styleable70_index1 = 1;
   public static final int id_styleable109_index3 = 3;
   public static final int id_styleable122_index15 = 15;
   public static final int id_styleable125_index24 = 24;
   public static final int id_styleable19_index6 = 6;
   public static final int id_styleable26_index18 = 18;
   public static final int id_styleable70_index2 = 2;
   /**
    * ids_styleable78 holds 2130968712 and 2130969805. id_styleable78_index1 reaches 2130969805,
    * which in ids_styleable76 sits at position 2 instead. The same value can sit at different
    * positions in different arrays, so a constant is only meaningful against the array with its
    * own number.
    */
   public static final int id_styleable78_index0 = 0;
   public static final int id_styleable109_index4 = 4;
   public static final int id_styleable122_index16 = 16;
   public static final int id_styleable125_index25 = 25;
   public static final int id_styleable19_index7 = 7;
   public static final int id_styleable26_index19 = 19;
   public static final int id_styleable78_index1 = 1;
   public static final int id_styleable109_index5 = 5;
   public static final int id_styleable122_index17 = 17;
   public static final int id_styleable125_index26 = 26;
   public static final int id_styleable19_index8 = 8;
   public static final int id_styleable26_index20 = 20;
   /**
    * ids_styleable45 has two entries. Its first value, 2130968665, is also the only value of
    * ids_styleable47, where id_styleable47_index0 reaches it.
    */
   public static final int id_styleable45_index0 = 0;
   /**
    * ids_styleable71 has 21 entries, but constants exist only for positions 0 to 16, 19 and 20.
    * Positions 17 and 18 hold 2130969549 and 2130969552, and they have no constant here.
    * ids_styleable71[id_styleable71_index19] is 2130969607.
    */
   public static final int id_styleable71_index0 = 0;
   public static final int id_styleable109_index6 = 6;
   public static final int id_styleable122_index18 = 18;
   public static final int id_styleable125_index27 = 27;
   public static final int id_styleable19_index9 = 9;
   public static final int id_styleable26_index21 = 21;
   public static final int id_styleable45_index1 = 1;
   public static final int id_styleable71_index1 = 1;
   /**
    * ids_styleable79 holds just 2130969549 at position 0 and 2130969552 at position 1. The same
    * pair also sits inside ids_styleable71 (17, 18), ids_styleable110 (7, 8) and ids_styleable125
    * (57, 58), at positions that have no constant of their own in this class.
    */
   public static final int id_styleable79_index0 = 0;
   public static final int id_styleable109_index7 = 7;
   public static final int id_styleable122_index19 = 19;
   public static final int id_styleable125_index28 = 28;
   public static final int id_styleable19_index10 = 10;
   public static final int id_styleable26_index22 = 22;
   public static final int id_styleable71_index2 = 2;
   public static final int id_styleable79_index1 = 1;
   public static final int id_styleable109_index8 = 8;
   public static final int id_styleable122_index20 = 20;
   public static final int id_styleable125_index29 = 29;
   public static final int id_styleable19_index11 = 11;
   public static final int id_styleable26_index23 = 23;
   /**
    * ids_styleable46 has 24 entries, and its constants cover positions 0 to 7, 15 to 19, 22 and
    * 23. As a worked case, ids_styleable46[id_styleable46_index15] is 2130969107, and
    * ids_styleable46[id_styleable46_index23] is 2130969804, its last entry.
    */
   public static final int id_styleable46_index0 = 0;
   public static final int id_styleable71_index3 = 3;
   public static final int id_styleable109_index9 = 9;
   public static final int id_styleable122_index21 = 21;
   public static final int id_styleable125_index30 = 30;
   public static final int id_styleable26_index24 = 24;
   public static final int id_styleable46_index1 = 1;
   public static final int id_styleable71_index4 = 4;
   /**
    * ids_styleable80 has three entries, and index0 to index2 name all of them. ids_styleable80[0]
    * is 16843958. Positions 1 and 2 equal those of ids_styleable81, so the two arrays differ only
    * at position 0.
    */
   public static final int id_styleable80_index0 = 0;
   public static final int id_styleable122_index22 = 22;
   public static final int id_styleable125_index31 = 31;
   public static final int id_styleable26_index25 = 25;
   public static final int id_styleable46_index2 = 2;
   public static final int id_styleable71_index5 = 5;
   public static final int id_styleable80_index1 = 1;
   /**
    * ids_styleable110 has eleven entries, but its constants cover positions 0 to 6, 9 and 10. So
    * id_styleable110_index9 reaches 2130969607 and id_styleable110_index10 reaches 2130969608. The
    * two positions in between hold the pair that ids_styleable79 also holds.
    */
   public static final int id_styleable110_index0 = 0;
   public static final int id_styleable122_index23 = 23;
   public static final int id_styleable125_index32 = 32;
   public static final int id_styleable26_index26 = 26;
   public static final int id_styleable46_index3 = 3;
   public static final int id_styleable71_index6 = 6;
   public static final int id_styleable80_index2 = 2;
   public static final int id_styleable110_index1 = 1;
   public static final int id_styleable122_index24 = 24;
   public static final int id_styleable125_index33 = 33;
   public static final int id_styleable26_index27 = 27;
   public static final int id_styleable46_index4 = 4;
   public static final int id_styleable71_index7 = 7;
   public static final int id_styleable110_index2 = 2;
   public static final int id_styleable122_index25 = 25;
   public static final int id_styleable125_index34 = 34;
   /**
    * ids_styleable23 has 22 entries, and its constants run from index0 to index20, leaving
    * position 21 (2130969552) without a constant. For example,
    * ids_styleable23[id_styleable23_index3] is 2130968653, the first of the larger values after
    * three smaller ones.
    */
   public static final int id_styleable23_index0 = 0;
   public static final int id_styleable26_index28 = 28;
   public static final int id_styleable46_index5 = 5;
   public static final int id_styleable71_index8 = 8;
   /**
    * ids_styleable81 has three entries, all named. ids_styleable81[0] is 16842804, which is also
    * the first value of ids_styleable16, ids_styleable17, ids_styleable26 and ids_styleable126.
    */
   public static final int id_styleable81_index0 = 0;
   public static final int id_styleable110_index3 = 3;
   public static final int id_styleable125_index35 = 35;
   public static final int id_styleable23_index1 = 1;
   public static final int id_styleable26_index29 = 29;
   public static final int id_styleable46_index6 = 6;
   public static final int id_styleable71_index9 = 9;
   public static final int id_styleable81_index1 = 1;
   public static final int id_styleable110_index4 = 4;
   /**
    * ids_styleable123 has sixteen entries, and its constants cover positions 0 to 10, 12 and 14.
    * Traced: ids_styleable123[id_styleable123_index12] is 2130969077 and
    * ids_styleable123[id_styleable123_index14] is 2130969660. No constant reaches positions 11, 13
    * or 15.
    */
   public static final int id_styleable123_index0 = 0;
   public static final int id_styleable125_index36 = 36;
   public static final int id_styleable23_index2 = 2;
   public static final int id_styleable26_index30 = 30;
   public static final int id_styleable46_index7 = 7;
   public static final int id_styleable71_index10 = 10;
   public static final int id_styleable81_index2 = 2;
   public static final int id_styleable110_index5 = 5;
   public static final int id_styleable123_index1 = 1;
   public static final int id_styleable125_index37 = 37;
   public static final int id_styleable23_index3 = 3;
   public static final int id_styleable26_index31 = 31;
   public static final int id_styleable46_index15 = 15;
   public static final int id_styleable71_index11 = 11;
   public static final int id_styleable110_index6 = 6;
   public static final int id_styleable123_index2 = 2;
   public static final int id_styleable125_index38 = 38;
   public static final int id_styleable23_index4 = 4;
   public static final int id_styleable26_index32 = 32;
   public static final int id_styleable46_index16 = 16;
   public static final int id_styleable71_index12 = 12;
   public static final int id_styleable110_index9 = 9;
   public static final int id_styleable123_index3 = 3;
   public static final int id_styleable125_index39 = 39;
   public static final int id_styleable23_index5 = 5;
   public static final int id_styleable26_index33 = 33;
   public static final int id_styleable46_index17 = 17;
   public static final int id_styleable71_index13 = 13;
   /**
    * ids_styleable83 has five entries, named by index0 to index4, so
    * ids_styleable83[id_styleable83_index4] is its last value, 2130969748.
    */
   public static final int id_styleable83_index0 = 0;
   public static final int id_styleable110_index10 = 10;
   public static final int id_styleable123_index4 = 4;
   public static final int id_styleable125_index40 = 40;
   public static final int id_styleable23_index6 = 6;
   public static final int id_styleable26_index34 = 34;
   public static final int id_styleable46_index18 = 18;
   public static final int id_styleable71_index14 = 14;
   public static final int id_styleable83_index1 = 1;
   public static final int id_styleable123_index5 = 5;
   public static final int id_styleable125_index41 = 41;
   public static final int id_styleable23_index7 = 7;
   public static final int id_styleable26_index35 = 35;
   public static final int id_styleable46_index19 = 19;
   public static final int id_styleable71_index15 = 15;
   public static final int id_styleable83_index2 = 2;
   public static final int id_styleable123_index6 = 6;
   public static final int id_styleable125_index42 = 42;
   public static final int id_styleable23_index8 = 8;
   public static final int id_styleable26_index36 = 36;
   public static final int id_styleable46_index22 = 22;
   public static final int id_styleable71_index16 = 16;
   public static final int id_styleable83_index3 = 3;
   public static final int id_styleable123_index7 = 7;
   public static final int id_styleable125_index43 = 43;
   public static final int id_styleable23_index9 = 9;
   public static final int id_styleable26_index37 = 37;
   public static final int id_styleable46_index23 = 23;
   public static final int id_styleable71_index19 = 19;
   public static final int id_styleable83_index4 = 4;
   /**
    * ids_styleable113 has eight entries, and its constants cover all of them. ids_styleable113[0]
    * is 16843039 and ids_styleable113[id_styleable113_index7] is 2130969364.
    */
   public static final int id_styleable113_index0 = 0;
   public static final int id_styleable123_index8 = 8;
   public static final int id_styleable125_index44 = 44;
   public static final int id_styleable23_index10 = 10;
   public static final int id_styleable26_index39 = 39;
   public static final int id_styleable71_index20 = 20;
   public static final int id_styleable113_index1 = 1;
   public static final int id_styleable123_index9 = 9;
   public static final int id_styleable125_index45 = 45;
   public static final int id_styleable23_index11 = 11;
   public static final int id_styleable26_index40 = 40;
   /**
    * ids_styleable47 has exactly one entry, so index0 is its only usable position.
    */
   public static final int id_styleable47_index0 = 0;
   public static final int id_styleable113_index2 = 2;
   public static final int id_styleable123_index10 = 10;
   public static final int id_styleable125_index46 = 46;
   public static final int id_styleable23_index12 = 12;
   public static final int id_styleable26_index41 = 41;
   /**
    * ids_styleable72 has three entries, all named. Positions 1 and 2 hold 2130969546 and
    * 2130969572, the same values found at positions 4 and 6 of ids_styleable27.
    */
   public static final int id_styleable72_index0 = 0;
   public static final int id_styleable113_index3 = 3;
   public static final int id_styleable123_index12 = 12;
   public static final int id_styleable125_index47 = 47;
   public static final int id_styleable23_index13 = 13;
   /**
    * ids_styleable48 has two entries, so index0 and index1 cover it. ids_styleable48[1] is
    * 2130969296.
    */
   public static final int id_styleable48_index0 = 0;
   public static final int id_styleable72_index1 = 1;
   public static final int id_styleable113_index4 = 4;
   public static final int id_styleable123_index14 = 14;
   public static final int id_styleable125_index48 = 48;
   public static final int id_styleable23_index14 = 14;
   /**
    * ids_styleable27 has seven entries, and index0 through index6 name them all.
    * ids_styleable27[id_styleable27_index4] is 2130969546.
    */
   public static final int id_styleable27_index0 = 0;
   public static final int id_styleable48_index1 = 1;
   public static final int id_styleable72_index2 = 2;
   public static final int id_styleable113_index5 = 5;
   public static final int id_styleable125_index49 = 49;
   public static final int id_styleable23_index15 = 15;
   public static final int id_styleable27_index1 = 1;
   public static final int id_styleable113_index6 = 6;
   /**
    * ids_styleable124 holds a single value, 2130969710, reached through index0.
    */
   public static final int id_styleable124_index0 = 0;
   public static final int id_styleable125_index50 = 50;
   public static final int id_styleable23_index16 = 16;
   public static final int id_styleable27_index2 = 2;
   /**
    * ids_styleable73 has ten entries, but its constants start at index1 and skip index5, covering
    * positions 1 to 4 and 6 to 9. Traced: ids_styleable73[id_styleable73_index1] is 2130968916 and
    * ids_styleable73[id_styleable73_index6] is 2130969505.
    */
   public static final int id_styleable73_index1 = 1;
   public static final int id_styleable113_index7 = 7;
   public static final int id_styleable125_index51 = 51;
   /**
    * ids_styleable11 has eight entries, named by index0 to index7. Its first three values are the
    * smaller ones, so ids_styleable11[id_styleable11_index2] is 16844096 and
    * ids_styleable11[id_styleable11_index3] is 2130968974.
    */
   public static final int id_styleable11_index0 = 0;
   public static final int id_styleable23_index17 = 17;
   public static final int id_styleable27_index3 = 3;
   public static final int id_styleable73_index2 = 2;
   /**
    * id_styleable125_index0 reaches ids_styleable125[0], which is 16842766. That value also opens
    * ids_styleable46 and ids_styleable111, each at its own position 0.
    */
   public static final int id_styleable125_index0 = 0;
   public static final int id_styleable125_index52 = 52;
   public static final int id_styleable11_index1 = 1;
   public static final int id_styleable23_index18 = 18;
   public static final int id_styleable27_index4 = 4;
   /**
    * ids_styleable51 has three entries, all named. ids_styleable51[id_styleable51_index2] is
    * 2130969089.
    */
   public static final int id_styleable51_index0 = 0;
   public static final int id_styleable73_index3 = 3;
   public static final int id_styleable125_index1 = 1;
   public static final int id_styleable125_index53 = 53;
   public static final int id_styleable11_index2 = 2;
   public static final int id_styleable23_index19 = 19;
   public static final int id_styleable27_index5 = 5;
   public static final int id_styleable51_index1 = 1;
   public static final int id_styleable73_index4 = 4;
   public static final int id_styleable125_index2 = 2;
   public static final int id_styleable125_index54 = 54;
   public static final int id_styleable11_index3 = 3;
   public static final int id_styleable23_index20 = 20;
   public static final int id_styleable27_index6 = 6;
   public static final int id_styleable51_index2 = 2;
   public static final int id_styleable73_index6 = 6;
   public static final int id_styleable125_index3 = 3;
   public static final int id_styleable125_index55 = 55;
   public static final int id_styleable11_index4 = 4;
   public static final int id_styleable73_index7 = 7;
   public static final int id_styleable125_index4 = 4;
   public static final int id_styleable125_index56 = 56;
   public static final int id_styleable11_index5 = 5;
   public static final int id_styleable73_index8 = 8;
   public static final int id_styleable125_index5 = 5;
   public static final int id_styleable125_index59 = 59;
   public static final int id_styleable11_index6 = 6;
   /**
    * ids_styleable29 has two entries, and both are named, with ids_styleable29[1] being
    * 2130968795.
    */
   public static final int id_styleable29_index0 = 0;
   public static final int id_styleable73_index9 = 9;
   public static final int id_styleable125_index6 = 6;
   public static final int id_styleable125_index60 = 60;
   public static final int id_styleable11_index7 = 7;
   /**
    * id_styleable26_index0 reaches ids_styleable26[0], which is 16842804. The constants for this
    * array cover positions 0 to 37 and 39 to 41 of its 42 entries. Position 38 (2130969552) has no
    * constant.
    */
   public static final int id_styleable26_index0 = 0;
   public static final int id_styleable29_index1 = 1;
   public static final int id_styleable125_index7 = 7;
   public static final int id_styleable125_index61 = 61;
   public static final int id_styleable26_index1 = 1;
   /**
    * ids_styleable74 has ten entries, all named by index0 to index9. Its first four values equal
    * positions 1 to 4 of ids_styleable71, yet id_styleable74_index0 is 0 while the same value is
    * at 1 there.
    */
   public static final int id_styleable74_index0 = 0;
   public static final int id_styleable125_index8 = 8;
   public static final int id_styleable125_index62 = 62;
   public static final int id_styleable26_index2 = 2;
   /**
    * ids_styleable30 has three entries, all named. ids_styleable30[id_styleable30_index1] is
    * 2130969354, the sole value of ids_styleable102.
    */
   public static final int id_styleable30_index0 = 0;
   public static final int id_styleable74_index1 = 1;
   /**
    * ids_styleable122 has 26 entries, all named by index0 to index25. Values mostly rise by one
    * per position, but the array skips 2130969650 and 2130969652. So ids_styleable122[21] is
    * 2130969649, ids_styleable122[id_styleable122_index22] is 2130969651, and ids_styleable122[23]
    * is 2130969653.
    */
   public static final int id_styleable122_index0 = 0;
   public static final int id_styleable125_index9 = 9;
   public static final int id_styleable125_index63 = 63;
   /**
    * ids_styleable13 has three consecutive values, 2130969287 to 2130969289, reached through
    * index0 to index2.
    */
   public static final int id_styleable13_index0 = 0;
   public static final int id_styleable26_index3 = 3;
   public static final int id_styleable30_index1 = 1;
   public static final int id_styleable74_index2 = 2;
   public static final int id_styleable122_index1 = 1;
   public static final int id_styleable125_index10 = 10;
   public static final int id_styleable125_index64 = 64;
   public static final int id_styleable13_index1 = 1;
   public static final int id_styleable26_index4 = 4;
   public static final int id_styleable30_index2 = 2;
   public static final int id_styleable74_index3 = 3;
   public static final int id_styleable122_index2 = 2;
   public static final int id_styleable125_index11 = 11;
   public static final int id_styleable125_index65 = 65;
   public static final int id_styleable13_index2 = 2;
   public static final int id_styleable26_index5 = 5;
   public static final int id_styleable74_index4 = 4;
   /**
    * ids_styleable102 has one entry, reached through index0.
    */
   public static final int id_styleable102_index0 = 0;
   public static final int id_styleable122_index3 = 3;
   public static final int id_styleable125_index12 = 12;
   public static final int id_styleable125_index66 = 66;
   public static final int id_styleable26_index6 = 6;
   public static final int id_styleable74_index5 = 5;
   public static final int id_styleable122_index4 = 4;
   public static final int id_styleable125_index13 = 13;
   public static final int id_styleable26_index7 = 7;
   public static final int id_styleable74_index6 = 6;
   public static final int id_styleable122_index5 = 5;
   public static final int id_styleable125_index14 = 14;
   public static final int id_styleable126_index0 = 0;
   /**
    * ids_styleable1 has 29 entries in ascending order, and no position constant in this class
    * refers to it. A caller indexing it has to count positions by hand, so any element edit
    * silently changes those counts. Final on an array field fixes only the reference, so code that
    * writes an element changes the value seen by every reader.
    */
   public static final int[] ids_styleable1 = new int[]{
      2130968644, 2130968651, 2130968652, 2130968866,
      2130968867, 2130968868, 2130968869, 2130968870,
      2130968871, 2130968909, 2130968929, 2130968934,
      2130968974, 2130969101, 2130969108, 2130969115,
      2130969116, 2130969122, 2130969145, 2130969174,
      2130969315, 2130969423, 2130969488, 2130969495,
      2130969496, 2130969615, 2130969619, 2130969747,
      2130969760
   };
   /**
    * ids_styleable2 holds one value, 16842931. The same value is also the first entry of
    * ids_styleable40, ids_styleable65 and ids_styleable96.
    */
   public static final int[] ids_styleable2 = new int[]{
      16842931
   };
   /**
    * ids_styleable3 holds one value, 16843071. That value is also ids_styleable25[0].
    */
   public static final int[] ids_styleable3 = new int[]{
      16843071
   };
   /**
    * ids_styleable4 has length zero, so reading any position of it throws
    * ArrayIndexOutOfBoundsException, and no constant here names a position in it.
    */
   public static final int[] ids_styleable4 = new int[]{};
   /**
    * ids_styleable5 has six entries. Its first two and last two values also appear in
    * ids_styleable1, at positions 0, 1, 26 and 28 there.
    */
   public static final int[] ids_styleable5 = new int[]{
      2130968644, 2130968651, 2130968803, 2130969101,
      2130969619, 2130969760
   };
   public static final int[] ids_styleable6 = new int[]{
      2130968997, 2130969151
   };
   public static final int[] ids_styleable7 = new int[]{
      16842994, 2130968707, 2130968708, 2130969303,
      2130969304, 2130969418, 2130969564, 2130969570
   };
   /**
    * ids_styleable8 and ids_styleable116 list the same six values in the same order. They are
    * still two separate arrays built by separate new expressions, so == between them is false, and
    * a write to an element of one leaves the other unchanged.
    */
   public static final int[] ids_styleable8 = new int[]{
      16843036, 16843156, 16843157, 16843158,
      16843532, 16843533
   };
   public static final int[] ids_styleable9 = new int[]{
      16842960, 16843161
   };
   public static final int[] ids_styleable10 = new int[]{
      16843161, 16843849, 16843850, 16843851
   };
   public static final int[] ids_styleable11 = new int[]{
      16842964, 16843919, 16844096, 2130968974,
      2130968998, 2130969292, 2130969293, 2130969605
   };
   public static final int[] ids_styleable12 = new int[]{
      2130969599, 2130969600, 2130969602, 2130969603
   };
   public static final int[] ids_styleable13 = new int[]{
      2130969287, 2130969288, 2130969289
   };
   public static final int[] ids_styleable14 = new int[]{
      16843033, 2130969590, 2130969744, 2130969745
   };
   public static final int[] ids_styleable15 = new int[]{
      16843074, 2130969740, 2130969741, 2130969742
   };
   public static final int[] ids_styleable16 = new int[]{
      16842804, 16843117, 16843118, 16843119,
      16843120, 16843666, 16843667
   };
   public static final int[] ids_styleable17 = new int[]{
      16842804, 2130968638, 2130968639, 2130968640,
      2130968641, 2130968642, 2130968950, 2130968951,
      2130968952, 2130968953, 2130968955, 2130968956,
      2130968957, 2130968958, 2130968978, 2130969046,
      2130969077, 2130969086, 2130969209, 2130969295,
      2130969660, 2130969715
   };
   /**
    * ids_styleable18 has 127 entries in ascending order, opening with two smaller values, 16842839
    * and 16842926, and no position constants here refer to it.
    */
   public static final int[] ids_styleable18 = new int[]{
      16842839, 16842926, 2130968578, 2130968579,
      2130968580, 2130968581, 2130968582, 2130968583,
      2130968584, 2130968585, 2130968586, 2130968587,
      2130968588, 2130968589, 2130968590, 2130968592,
      2130968593, 2130968594, 2130968595, 2130968596,
      2130968597, 2130968598, 2130968599, 2130968600,
      2130968601, 2130968602, 2130968603, 2130968604,
      2130968605, 2130968606, 2130968607, 2130968608,
      2130968609, 2130968610, 2130968614, 2130968616,
      2130968617, 2130968618, 2130968619, 2130968637,
      2130968680, 2130968700, 2130968701, 2130968702,
      2130968703, 2130968704, 2130968710, 2130968711,
      2130968750, 2130968760, 2130968816, 2130968817,
      2130968818, 2130968820, 2130968821, 2130968822,
      2130968823, 2130968840, 2130968842, 2130968853,
      2130968881, 2130968926, 2130968927, 2130968928,
      2130968936, 2130968941, 2130968964, 2130968965,
      2130968971, 2130968972, 2130968973, 2130969115,
      2130969139, 2130969299, 2130969300, 2130969301,
      2130969302, 2130969305, 2130969306, 2130969307,
      2130969308, 2130969309, 2130969310, 2130969311,
      2130969312, 2130969313, 2130969448, 2130969449,
      2130969450, 2130969487, 2130969489, 2130969503,
      2130969506, 2130969507, 2130969508, 2130969541,
      2130969543, 2130969544, 2130969545, 2130969581,
      2130969582, 2130969626, 2130969683, 2130969685,
      2130969686, 2130969687, 2130969689, 2130969690,
      2130969691, 2130969692, 2130969703, 2130969704,
      2130969762, 2130969763, 2130969765, 2130969766,
      2130969817, 2130969850, 2130969851, 2130969852,
      2130969853, 2130969854, 2130969855, 2130969856,
      2130969857, 2130969858, 2130969859
   };
   /**
    * ids_styleable19 rises from 2130968645 to 2130969814 over twelve entries. Those entries are
    * the ones id_styleable19_index0 to index11 address.
    */
   public static final int[] ids_styleable19 = new int[]{
      2130968645, 2130968655, 2130968656, 2130968658,
      2130968659, 2130968660, 2130969117, 2130969118,
      2130969366, 2130969429, 2130969813, 2130969814
   };
   public static final int[] ids_styleable20 = new int[]{
      16843065, 2130969106, 2130969146, 2130969379,
      2130969555, 2130969557, 2130969777, 2130969780,
      2130969782
   };
   public static final int[] ids_styleable21 = new int[]{
      2130968653, 2130968974, 2130969015, 2130969016,
      2130969017, 2130969018, 2130969019, 2130969109,
      2130969422, 2130969441, 2130969443, 2130969444
   };
   public static final int[] ids_styleable22 = new int[]{
      16843072, 2130969168
   };
   /**
    * ids_styleable23 opens with three smaller values followed by nineteen larger ones in ascending
    * order, for 22 entries in all.
    */
   public static final int[] ids_styleable23 = new int[]{
      16843039, 16843040, 16843840, 2130968653,
      2130968667, 2130968668, 2130968669, 2130968670,
      2130968671, 2130968673, 2130968674, 2130968675,
      2130969094, 2130969323, 2130969324, 2130969325,
      2130969441, 2130969443, 2130969444, 2130969447,
      2130969549, 2130969552
   };
   public static final int[] ids_styleable24 = new int[]{
      2130968620
   };
   public static final int[] ids_styleable25 = new int[]{
      16843071, 16843072, 2130968723, 2130968724,
      2130968725, 2130968727, 2130968728, 2130968729,
      2130968872, 2130968873, 2130968875, 2130968876,
      2130968878
   };
   /**
    * ids_styleable26 has 42 entries: seven smaller values followed by 35 larger ones. The named
    * constants depend on this exact layout, for example id_styleable26_index7 reaching 2130968753,
    * the first larger value.
    */
   public static final int[] ids_styleable26 = new int[]{
      16842804, 16842901, 16842904, 16842923,
      16843039, 16843087, 16843237, 2130968753,
      2130968754, 2130968758, 2130968759, 2130968761,
      2130968762, 2130968763, 2130968765, 2130968766,
      2130968767, 2130968768, 2130968769, 2130968770,
      2130968771, 2130968776, 2130968777, 2130968778,
      2130968780, 2130968796, 2130968797, 2130968798,
      2130968799, 2130968800, 2130968801, 2130968802,
      2130968989, 2130969107, 2130969123, 2130969127,
      2130969519, 2130969549, 2130969552, 2130969560,
      2130969705, 2130969720
   };
   /**
    * ids_styleable27 has seven entries, and index0 to index6 match them one to one.
    */
   public static final int[] ids_styleable27 = new int[]{
      2130968752, 2130968772, 2130968773, 2130968774,
      2130969546, 2130969571, 2130969572
   };
   public static final int[] ids_styleable28 = new int[]{
      2130969147, 2130969149, 2130969150
   };
   public static final int[] ids_styleable29 = new int[]{
      2130968792, 2130968795
   };
   public static final int[] ids_styleable30 = new int[]{
      2130968793, 2130969354, 2130969547
   };
   public static final int[] ids_styleable31 = new int[]{
      2130968807, 2130968808, 2130968809, 2130968879,
      2130969000, 2130969001, 2130969002, 2130969003,
      2130969004, 2130969005, 2130969006, 2130969007,
      2130969014, 2130969088, 2130969371, 2130969536,
      2130969538, 2130969606, 2130969747, 2130969749,
      2130969750, 2130969757, 2130969761
   };
   public static final int[] ids_styleable32 = new int[]{
      2130969225, 2130969226
   };
   public static final int[] ids_styleable33 = new int[]{
      16843173, 16843551, 16844359, 2130968621,
      2130969196
   };
   public static final int[] ids_styleable34 = new int[]{
      16843015, 2130968705, 2130968712, 2130968713
   };
   /**
    * ids_styleable35, ids_styleable36, ids_styleable38 and ids_styleable63 share long runs of the
    * same values, such as 2130969227 to 2130969282. Each run sits at different positions in each
    * array, so a position counted in one array does not carry over to another. None of the four
    * has position constants here.
    */
   public static final int[] ids_styleable35 = new int[]{
      16842948, 16842960, 16842972, 16842996,
      16842997, 16842999, 16843000, 16843001,
      16843002, 16843039, 16843040, 16843071,
      16843072, 16843551, 16843552, 16843553,
      16843554, 16843555, 16843556, 16843557,
      16843558, 16843559, 16843560, 16843701,
      16843702, 16843770, 16843840, 2130968627,
      2130968628, 2130968662, 2130968663, 2130968664,
      2130968746, 2130968861, 2130968862, 2130968949,
      2130969057, 2130969058, 2130969059, 2130969060,
      2130969061, 2130969062, 2130969063, 2130969064,
      2130969065, 2130969066, 2130969067, 2130969068,
      2130969069, 2130969071, 2130969072, 2130969073,
      2130969074, 2130969075, 2130969096, 2130969227,
      2130969228, 2130969229, 2130969230, 2130969231,
      2130969232, 2130969233, 2130969234, 2130969235,
      2130969236, 2130969237, 2130969238, 2130969239,
      2130969240, 2130969241, 2130969242, 2130969243,
      2130969244, 2130969245, 2130969246, 2130969247,
      2130969248, 2130969249, 2130969250, 2130969251,
      2130969252, 2130969253, 2130969254, 2130969255,
      2130969256, 2130969257, 2130969258, 2130969259,
      2130969260, 2130969261, 2130969262, 2130969263,
      2130969264, 2130969265, 2130969266, 2130969267,
      2130969268, 2130969269, 2130969270, 2130969271,
      2130969272, 2130969274, 2130969275, 2130969276,
      2130969277, 2130969278, 2130969279, 2130969280,
      2130969281, 2130969282, 2130969285, 2130969290,
      2130969412, 2130969413, 2130969456, 2130969480,
      2130969485, 2130969497, 2130969498, 2130969499,
      2130969785, 2130969787, 2130969789, 2130969822
   };
   public static final int[] ids_styleable36 = new int[]{
      16842948, 16842965, 16842966, 16842967,
      16842968, 16842969, 16842972, 16842996,
      16842997, 16842998, 16842999, 16843000,
      16843001, 16843002, 16843039, 16843040,
      16843071, 16843072, 16843699, 16843700,
      16843701, 16843702, 16843840, 16844091,
      16844092, 2130968662, 2130968663, 2130968664,
      2130968746, 2130968785, 2130968786, 2130968787,
      2130968788, 2130968789, 2130968858, 2130968861,
      2130968862, 2130969057, 2130969058, 2130969059,
      2130969060, 2130969061, 2130969062, 2130969063,
      2130969064, 2130969065, 2130969066, 2130969067,
      2130969068, 2130969069, 2130969071, 2130969072,
      2130969073, 2130969074, 2130969075, 2130969096,
      2130969218, 2130969227, 2130969228, 2130969229,
      2130969230, 2130969231, 2130969232, 2130969233,
      2130969234, 2130969235, 2130969236, 2130969237,
      2130969238, 2130969239, 2130969240, 2130969241,
      2130969242, 2130969243, 2130969244, 2130969245,
      2130969246, 2130969247, 2130969248, 2130969249,
      2130969250, 2130969251, 2130969252, 2130969253,
      2130969254, 2130969255, 2130969256, 2130969257,
      2130969258, 2130969259, 2130969260, 2130969261,
      2130969262, 2130969263, 2130969264, 2130969265,
      2130969266, 2130969267, 2130969268, 2130969269,
      2130969270, 2130969271, 2130969272, 2130969274,
      2130969275, 2130969276, 2130969277, 2130969278,
      2130969279, 2130969280, 2130969281, 2130969282,
      2130969285, 2130969286, 2130969290
   };
   public static final int[] ids_styleable37 = new int[]{
      2130968864, 2130969484
   };
   public static final int[] ids_styleable38 = new int[]{
      16842948, 16842960, 16842972, 16842996,
      16842997, 16842999, 16843000, 16843001,
      16843002, 16843039, 16843040, 16843071,
      16843072, 16843189, 16843190, 16843551,
      16843552, 16843553, 16843554, 16843555,
      16843556, 16843557, 16843558, 16843559,
      16843560, 16843701, 16843702, 16843770,
      16843840, 2130968627, 2130968628, 2130968662,
      2130968663, 2130968664, 2130968746, 2130968857,
      2130968861, 2130968862, 2130968925, 2130968949,
      2130969057, 2130969058, 2130969059, 2130969060,
      2130969061, 2130969062, 2130969063, 2130969064,
      2130969065, 2130969066, 2130969067, 2130969068,
      2130969069, 2130969071, 2130969072, 2130969073,
      2130969074, 2130969075, 2130969096, 2130969227,
      2130969228, 2130969229, 2130969230, 2130969231,
      2130969232, 2130969233, 2130969234, 2130969235,
      2130969236, 2130969237, 2130969238, 2130969239,
      2130969240, 2130969241, 2130969242, 2130969243,
      2130969244, 2130969246, 2130969247, 2130969248,
      2130969249, 2130969250, 2130969251, 2130969252,
      2130969253, 2130969254, 2130969255, 2130969256,
      2130969257, 2130969258, 2130969259, 2130969260,
      2130969261, 2130969262, 2130969263, 2130969264,
      2130969265, 2130969266, 2130969267, 2130969269,
      2130969270, 2130969271, 2130969272, 2130969274,
      2130969275, 2130969276, 2130969277, 2130969278,
      2130969279, 2130969280, 2130969281, 2130969282,
      2130969285, 2130969290, 2130969412, 2130969413,
      2130969456, 2130969480, 2130969485, 2130969499,
      2130969787, 2130969789
   };
   public static final int[] ids_styleable39 = new int[]{
      2130969195, 2130969604
   };
   public static final int[] ids_styleable40 = new int[]{
      16842931, 2130969222, 2130969223, 2130969224,
      2130969273, 2130969283, 2130969284
   };
   public static final int[] ids_styleable41 = new int[]{
      2130968635, 2130968903, 2130968904, 2130968905,
      2130968906, 2130968907, 2130968908, 2130968910,
      2130968911, 2130968912, 2130969377
   };
   public static final int[] ids_styleable42 = new int[]{
      2130968633, 2130968634, 2130968661, 2130968815,
      2130968954, 2130969093, 2130969580, 2130969728
   };
   public static final int[] ids_styleable43 = new int[]{
      2130968974
   };
   public static final int[] ids_styleable44 = new int[]{
      2130968806, 2130968974, 2130969008, 2130969107,
      2130969560, 2130969567
   };
   public static final int[] ids_styleable45 = new int[]{
      2130968665, 2130968666
   };
   /**
    * ids_styleable46 has 24 entries, with only its first value, 16842766, from the smaller range.
    */
   public static final int[] ids_styleable46 = new int[]{
      16842766, 2130968653, 2130968654, 2130968679,
      2130968974, 2130968989, 2130969020, 2130969021,
      2130969028, 2130969029, 2130969030, 2130969032,
      2130969037, 2130969038, 2130969039, 2130969107,
      2130969121, 2130969369, 2130969494, 2130969519,
      2130969549, 2130969552, 2130969560, 2130969804
   };
   /**
    * ids_styleable47 repeats ids_styleable45[0] as its only value.
    */
   public static final int[] ids_styleable47 = new int[]{
      2130968665
   };
   public static final int[] ids_styleable48 = new int[]{
      2130969185, 2130969296
   };
   public static final int[] ids_styleable49 = new int[]{
      2130969078, 2130969079, 2130969080, 2130969081,
      2130969082, 2130969083, 2130969084
   };
   public static final int[] ids_styleable50 = new int[]{
      16844082, 16844083, 16844095, 16844143,
      16844144, 2130969076, 2130969085, 2130969086,
      2130969087, 2130969794
   };
   public static final int[] ids_styleable51 = new int[]{
      16843017, 16843264, 2130969089
   };
   public static final int[] ids_styleable52 = new int[]{
      16842755, 16842960, 16842961
   };
   public static final int[] ids_styleable53 = new int[]{
      16842755, 16842961
   };
   public static final int[] ids_styleable54 = new int[]{
      16843165, 16843166, 16843169, 16843170,
      16843171, 16843172, 16843265, 16843275,
      16844048, 16844049, 16844050, 16844051
   };
   public static final int[] ids_styleable55 = new int[]{
      16843173, 16844052
   };
   public static final int[] ids_styleable56 = new int[]{
      2130968623, 2130968676, 2130968699, 2130968880,
      2130968900, 2130969140, 2130969141, 2130969142,
      2130969143, 2130969439, 2130969521, 2130969522,
      2130969523, 2130969824
   };
   public static final int[] ids_styleable57 = new int[]{
      2130969323, 2130969324, 2130969325, 2130969441,
      2130969443, 2130969444, 2130969447
   };
   public static final int[] ids_styleable58 = new int[]{
      16843551, 16843552, 16843553, 16843554,
      16843555, 16843556, 16843557, 16843558,
      16843559, 16843560, 16843770, 16843840,
      2130968902, 2130969090, 2130969412, 2130969414,
      2130969785, 2130969787, 2130969789
   };
   public static final int[] ids_styleable59 = new int[]{
      16843551, 16843554, 16843555, 16843556,
      16843557, 16843558, 16843559, 16843560,
      16843770, 16843840, 2130968902, 2130969090,
      2130969412, 2130969414, 2130969787, 2130969789,
      2130969826, 2130969827, 2130969828, 2130969829,
      2130969830
   };
   public static final int[] ids_styleable60 = new int[]{
      2130968902, 2130968949, 2130969090, 2130969193,
      2130969414, 2130969456, 2130969458, 2130969459,
      2130969460, 2130969461, 2130969573, 2130969787
   };
   public static final int[] ids_styleable61 = new int[]{
      16843551, 16843554, 16843555, 16843556,
      16843557, 16843558, 16843559, 16843560,
      16843770, 16843840, 2130968902, 2130969090,
      2130969412, 2130969414, 2130969787, 2130969789,
      2130969825, 2130969826, 2130969827, 2130969828,
      2130969829
   };
   public static final int[] ids_styleable62 = new int[]{
      2130969090, 2130969414, 2130969415, 2130969416,
      2130969431, 2130969433, 2130969434, 2130969791,
      2130969792, 2130969793, 2130969819, 2130969820,
      2130969821
   };
   public static final int[] ids_styleable63 = new int[]{
      16842948, 16842996, 16842997, 16842999,
      16843000, 16843001, 16843002, 16843701,
      16843702, 2130968662, 2130968663, 2130968664,
      2130968746, 2130968861, 2130968862, 2130969096,
      2130969227, 2130969228, 2130969229, 2130969230,
      2130969231, 2130969232, 2130969233, 2130969234,
      2130969235, 2130969236, 2130969237, 2130969238,
      2130969239, 2130969240, 2130969241, 2130969242,
      2130969243, 2130969244, 2130969245, 2130969246,
      2130969247, 2130969248, 2130969249, 2130969250,
      2130969251, 2130969252, 2130969253, 2130969254,
      2130969255, 2130969256, 2130969257, 2130969258,
      2130969259, 2130969260, 2130969262, 2130969263,
      2130969264, 2130969265, 2130969266, 2130969267,
      2130969268, 2130969269, 2130969270, 2130969271,
      2130969272, 2130969274, 2130969275, 2130969276,
      2130969277, 2130969278, 2130969279, 2130969280,
      2130969281, 2130969282, 2130969285, 2130969290,
      2130969368, 2130969373, 2130969378, 2130969382
   };
   public static final int[] ids_styleable64 = new int[]{
      16842927, 16842948, 16843046, 16843047,
      16843048, 2130968934, 2130968939, 2130969374,
      2130969558
   };
   public static final int[] ids_styleable65 = new int[]{
      16842931, 16842996, 16842997, 16843137
   };
   public static final int[] ids_styleable66 = new int[]{
      2130969144, 2130969148
   };
   public static final int[] ids_styleable67 = new int[]{
      16843436, 16843437
   };
   public static final int[] ids_styleable68 = new int[]{
      2130968646, 2130968647, 2130968648, 2130968649
   };
   public static final int[] ids_styleable69 = new int[]{
      2130969326, 2130969327, 2130969328, 2130969329,
      2130969330, 2130969331
   };
   public static final int[] ids_styleable70 = new int[]{
      16843296, 2130969568, 2130969569
   };
   /**
    * ids_styleable71 has 21 entries: six smaller values followed by fifteen larger ones. Positions
    * 1 to 4 hold the same values as ids_styleable74 positions 0 to 3.
    */
   public static final int[] ids_styleable71 = new int[]{
      16842964, 16843191, 16843192, 16843193,
      16843194, 16843237, 2130968653, 2130968654,
      2130968888, 2130968974, 2130969122, 2130969124,
      2130969125, 2130969126, 2130969128, 2130969129,
      2130969519, 2130969549, 2130969552, 2130969607,
      2130969608
   };
   /**
    * ids_styleable72 holds three values, with 2130968751 at position 0.
    */
   public static final int[] ids_styleable72 = new int[]{
      2130968751, 2130969546, 2130969572
   };
   public static final int[] ids_styleable73 = new int[]{
      16843277, 2130968916, 2130968917, 2130968918,
      2130968919, 2130969428, 2130969505, 2130969860,
      2130969861, 2130969862
   };
   /**
    * ids_styleable74 has ten entries, and index0 to index9 name all of them.
    */
   public static final int[] ids_styleable74 = new int[]{
      16843191, 16843192, 16843193, 16843194,
      2130969166, 2130969178, 2130969179, 2130969186,
      2130969187, 2130969191
   };
   public static final int[] ids_styleable75 = new int[]{
      16843237, 2130968726, 2130968753, 2130968755,
      2130968756, 2130968757, 2130968758, 2130969519,
      2130969549, 2130969552, 2130969601, 2130969607,
      2130969608
   };
   /**
    * ids_styleable76 has three entries. The last one, 2130969805, is also the sole value of
    * ids_styleable120.
    */
   public static final int[] ids_styleable76 = new int[]{
      2130968712, 2130968745, 2130969805
   };
   public static final int[] ids_styleable77 = new int[]{
      2130968935, 2130968937, 2130968938, 2130968940,
      2130969210
   };
   public static final int[] ids_styleable78 = new int[]{
      2130968712, 2130969805
   };
   public static final int[] ids_styleable79 = new int[]{
      2130969549, 2130969552
   };
   /**
    * ids_styleable80 and ids_styleable81 differ only in their first value, so they are not
    * interchangeable when a caller reads position 0.
    */
   public static final int[] ids_styleable80 = new int[]{
      16843958, 16844159, 2130969295
   };
   public static final int[] ids_styleable81 = new int[]{
      16842804, 16844159, 2130969295
   };
   public static final int[] ids_styleable82 = new int[]{
      2130968794, 2130969194
   };
   public static final int[] ids_styleable83 = new int[]{
      2130969316, 2130969318, 2130969422, 2130969616,
      2130969748
   };
   public static final int[] ids_styleable84 = new int[]{
      16842766, 16842960, 16843156, 16843230,
      16843231, 16843232
   };
   public static final int[] ids_styleable85 = new int[]{
      16842754, 16842766, 16842960, 16843014,
      16843156, 16843230, 16843231, 16843233,
      16843234, 16843235, 16843236, 16843237,
      16843375, 2130968591, 2130968611, 2130968613,
      2130968622, 2130968865, 2130969128, 2130969129,
      2130969430, 2130969556, 2130969768
   };
   public static final int[] ids_styleable86 = new int[]{
      16842926, 16843052, 16843053, 16843054,
      16843055, 16843056, 16843057, 2130969493,
      2130969609
   };
   public static final int[] ids_styleable87 = new int[]{
      2130969383, 2130969384, 2130969385, 2130969386,
      2130969387, 2130969388
   };
   public static final int[] ids_styleable88 = new int[]{
      2130968627, 2130968628, 2130968949, 2130969411,
      2130969413, 2130969456, 2130969497, 2130969498,
      2130969499, 2130969787
   };
   public static final int[] ids_styleable89 = new int[]{
      2130969432, 2130969435
   };
   public static final int[] ids_styleable90 = new int[]{
      2130968631, 2130968901, 2130969218, 2130969389,
      2130969412, 2130969562
   };
   public static final int[] ids_styleable91 = new int[]{
      2130968920, 2130969219
   };
   public static final int[] ids_styleable92 = new int[]{
      2130969657, 2130969658, 2130969659
   };
   public static final int[] ids_styleable93 = new int[]{
      16843093, 16843097, 16843173, 2130969322,
      2130969549
   };
   public static final int[] ids_styleable94 = new int[]{
      2130968653, 2130968974, 2130969164, 2130969165,
      2130969170, 2130969171, 2130969175, 2130969176,
      2130969177, 2130969189, 2130969190, 2130969191,
      2130969208, 2130969375
   };
   public static final int[] ids_styleable95 = new int[]{
      2130969099, 2130969173, 2130969376, 2130969441,
      2130969447
   };
   public static final int[] ids_styleable96 = new int[]{
      16842931, 16842964, 16842973, 16843039,
      2130968682, 2130968937, 2130968938, 2130968962,
      2130968974, 2130969099, 2130969165, 2130969167,
      2130969169, 2130969170, 2130969171, 2130969172,
      2130969177, 2130969178, 2130969179, 2130969180,
      2130969181, 2130969182, 2130969183, 2130969184,
      2130969188, 2130969191, 2130969192, 2130969375,
      2130969549, 2130969552, 2130969610, 2130969611,
      2130969612, 2130969613, 2130969769
   };
   public static final int[] ids_styleable97 = new int[]{
      2130968791, 2130969656
   };
   public static final int[] ids_styleable98 = new int[]{
      2130968636, 2130968946, 2130968947, 2130968948,
      2130969294, 2130969363, 2130969372, 2130969417,
      2130969426, 2130969437, 2130969520, 2130969584,
      2130969585, 2130969586, 2130969587, 2130969588,
      2130969773, 2130969774, 2130969775
   };
   public static final int[] ids_styleable99 = new int[]{
      16843126, 16843465, 2130969438
   };
   public static final int[] ids_styleable100 = new int[]{
      2130969598
   };
   public static final int[] ids_styleable101 = new int[]{
      16842972, 16843551, 2130969261, 2130969412,
      2130969822
   };
   /**
    * ids_styleable102 holds only 2130969354, so id_styleable102_index0 is its sole valid position.
    */
   public static final int[] ids_styleable102 = new int[]{
      2130969354
   };
   public static final int[] ids_styleable103 = new int[]{
      2130969380, 2130969812
   };
   public static final int[] ids_styleable104 = new int[]{
      2130969440, 2130969446
   };
   public static final int[] ids_styleable105 = new int[]{
      16842948, 16842987, 16842993, 2130969040,
      2130969041, 2130969042, 2130969043, 2130969044,
      2130969220, 2130969518, 2130969579, 2130969591
   };
   public static final int[] ids_styleable106 = new int[]{
      2130969155
   };
   public static final int[] ids_styleable107 = new int[]{
      2130968672
   };
   public static final int[] ids_styleable108 = new int[]{
      16842970, 16843039, 16843296, 16843364,
      2130968796, 2130968856, 2130968921, 2130969095,
      2130969133, 2130969217, 2130969500, 2130969501,
      2130969539, 2130969540, 2130969614, 2130969623,
      2130969823
   };
   public static final int[] ids_styleable109 = new int[]{
      2130968883, 2130968884, 2130968885, 2130968886,
      2130968887, 2130968889, 2130968890, 2130968891,
      2130968892, 2130968893
   };
   /**
    * ids_styleable110 has eleven entries: 2130968872 to 2130968878 at positions 0 to 6, then
    * 2130969549, 2130969552, 2130969607 and 2130969608.
    */
   public static final int[] ids_styleable110 = new int[]{
      2130968872, 2130968873, 2130968874, 2130968875,
      2130968876, 2130968877, 2130968878, 2130969549,
      2130969552, 2130969607, 2130969608
   };
   public static final int[] ids_styleable111 = new int[]{
      16842766, 16842788, 16843078, 16843486,
      16843487, 2130969097, 2130969098, 2130969199,
      2130969201, 2130969729, 2130969730, 2130969731,
      2130969732, 2130969733, 2130969737, 2130969738,
      2130969739, 2130969743, 2130969777, 2130969778,
      2130969779, 2130969781
   };
   public static final int[] ids_styleable112 = new int[]{
      2130969576, 2130969577, 2130969578
   };
   public static final int[] ids_styleable113 = new int[]{
      16843039, 2130968612, 2130968629, 2130968650,
      2130968653, 2130968654, 2130968974, 2130969364
   };
   public static final int[] ids_styleable114 = new int[]{
      16842930, 16843126, 16843131, 16843362,
      2130969488
   };
   public static final int[] ids_styleable115 = new int[]{
      16842960, 2130968863
   };
   /**
    * ids_styleable116 matches ids_styleable8 element for element but is a distinct array object.
    */
   public static final int[] ids_styleable116 = new int[]{
      16843036, 16843156, 16843157, 16843158,
      16843532, 16843533
   };
   public static final int[] ids_styleable117 = new int[]{
      16843161
   };
   public static final int[] ids_styleable118 = new int[]{
      2130968922
   };
   public static final int[] ids_styleable119 = new int[]{
      16843044, 16843045, 16843074, 2130969563,
      2130969583, 2130969624, 2130969625, 2130969627,
      2130969734, 2130969735, 2130969736, 2130969776,
      2130969783, 2130969784
   };
   public static final int[] ids_styleable120 = new int[]{
      2130969805
   };
   public static final int[] ids_styleable121 = new int[]{
      16842754, 16842994, 16843087
   };
   /**
    * ids_styleable122 holds 26 ascending values from 2130969628 to 2130969655, each reached by the
    * matching id_styleable122 constant.
    */
   public static final int[] ids_styleable122 = new int[]{
      2130969628, 2130969629, 2130969630, 2130969631,
      2130969632, 2130969633, 2130969634, 2130969635,
      2130969636, 2130969637, 2130969638, 2130969639,
      2130969640, 2130969641, 2130969642, 2130969643,
      2130969644, 2130969645, 2130969646, 2130969647,
      2130969648, 2130969649, 2130969651, 2130969653,
      2130969654, 2130969655
   };
   /**
    * ids_styleable123 has sixteen entries: twelve smaller values then four larger ones. The last
    * four, 2130969077, 2130969086, 2130969660 and 2130969715, are also the last four values inside
    * ids_styleable17, at its positions 16, 17, 20 and 21.
    */
   public static final int[] ids_styleable123 = new int[]{
      16842901, 16842902, 16842903, 16842904,
      16842906, 16842907, 16843105, 16843106,
      16843107, 16843108, 16843692, 16844165,
      2130969077, 2130969086, 2130969660, 2130969715
   };
   public static final int[] ids_styleable124 = new int[]{
      2130969710
   };
   /**
    * ids_styleable125 has 67 entries, the longest array that has position constants. The constants
    * cover positions 0 to 56 and 59 to 66.
    */
   public static final int[] ids_styleable125 = new int[]{
      16842766, 16842906, 16843039, 16843071,
      16843088, 16843095, 16843098, 2130968688,
      2130968689, 2130968690, 2130968691, 2130968692,
      2130968693, 2130968694, 2130968695, 2130968696,
      2130968697, 2130968698, 2130968894, 2130968895,
      2130968896, 2130968897, 2130968898, 2130968899,
      2130968981, 2130968982, 2130968983, 2130968984,
      2130968985, 2130968986, 2130968990, 2130968991,
      2130968992, 2130968993, 2130968994, 2130968995,
      2130968996, 2130968999, 2130969102, 2130969103,
      2130969104, 2130969105, 2130969111, 2130969112,
      2130969113, 2130969114, 2130969451, 2130969452,
      2130969453, 2130969454, 2130969455, 2130969481,
      2130969482, 2130969483, 2130969490, 2130969491,
      2130969492, 2130969549, 2130969552, 2130969593,
      2130969594, 2130969595, 2130969596, 2130969597,
      2130969620, 2130969621, 2130969622
   };
   /**
    * ids_styleable126 has three entries, opening with 16842804 at position 0.
    */
   public static final int[] ids_styleable126 = new int[]{
      16842804, 2130968987, 2130968988
   };
   /**
    * ids_styleable127 through ids_styleable135 have no position constants in this class, so
    * callers must count positions by hand for them.
    */
   public static final int[] ids_styleable127 = new int[]{
      16842927, 16843072, 2130968706, 2130968804,
      2130968805, 2130968866, 2130968867, 2130968868,
      2130968869, 2130968870, 2130968871, 2130969315,
      2130969317, 2130969365, 2130969375, 2130969420,
      2130969421, 2130969488, 2130969615, 2130969617,
      2130969618, 2130969747, 2130969751, 2130969752,
      2130969753, 2130969754, 2130969755, 2130969756,
      2130969758, 2130969759
   };
   public static final int[] ids_styleable128 = new int[]{
      16842804, 16842904, 16842965, 16842998,
      16843071, 16843072, 16843087, 2130968653
   };
   public static final int[] ids_styleable129 = new int[]{
      16843552, 16843553, 16843554, 16843555,
      16843556, 16843557, 16843558, 16843559,
      16843560, 16843770, 16843840, 2130969785
   };
   public static final int[] ids_styleable130 = new int[]{
      16842960, 2130968643, 2130968859, 2130968860,
      2130968966, 2130969219, 2130969409, 2130969456,
      2130969592, 2130969786, 2130969788
   };
   public static final int[] ids_styleable131 = new int[]{
      2130968863, 2130969514, 2130969515, 2130969516,
      2130969517
   };
   public static final int[] ids_styleable132 = new int[]{
      16842752, 16842970, 2130969442, 2130969445,
      2130969726
   };
   public static final int[] ids_styleable133 = new int[]{
      16842964, 2130968653, 2130968654
   };
   public static final int[] ids_styleable134 = new int[]{
      16842948
   };
   /**
    * ids_styleable135 is the last array and holds three values. Its value 16842994 is also found
    * in ids_styleable7 and ids_styleable121.
    */
   public static final int[] ids_styleable135 = new int[]{
      16842960, 16842994, 16842995
   };
}
