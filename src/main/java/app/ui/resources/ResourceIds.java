/*
 * Holds fixed int tables as public static final arrays, idArray1 through idArray133, plus int
 * constants that name positions inside some of them. Nothing here computes a value; a reader picks
 * an array and reads one element with that array's own constant, for example
 * idArray11[idArray11Index3]. Each array lists its values in strictly ascending order. Many values
 * recur across arrays at different positions, so a position only means something together with its
 * own array. The arrays are static state shared by every reader, while the position constants are
 * fixed at build time.
 */
package app.ui.resources;

/**
 * Styleable attribute id arrays, each followed by the indices of its attributes within that array.
 */
public final class ResourceIds {

    /**
     * No position constants exist for this array, so readers need literal positions or a search.
     * Because the values climb strictly, a binary search such as java.util.Arrays.binarySearch
     * finds 2130968904 at position 3. The final modifier fixes only the reference: elements can
     * still be overwritten, and such a write would be seen by every reader of this class.
     */
    public static final int[] idArray1 = new int[]{2130968669, 2130968676, 2130968677, 2130968904, 2130968905,
            2130968906, 2130968907, 2130968908, 2130968909, 2130968948, 2130968974, 2130968975, 2130969011,
            2130969129, 2130969136, 2130969145, 2130969146, 2130969150, 2130969170, 2130969193, 2130969311,
            2130969437, 2130969491, 2130969514, 2130969515, 2130969628, 2130969632, 2130969754, 2130969767};

    /**
     * Single element, so the only valid position is 0. The same value 16842931 also sits at
     * position 0 of idArray40, idArray63 and idArray94.
     */
    public static final int[] idArray2 = new int[]{16842931};

    /**
     * Single element 16843071; the same value sits at position 0 of idArray25, position 11 of
     * idArray35 and position 3 of idArray123, so it cannot be read with one shared position.
     */
    public static final int[] idArray3 = new int[]{16843071};

    /**
     * Length zero: a loop over it runs no times, and any index, even 0, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] idArray4 = new int[0];

    /**
     * Shares its first two values with idArray1 at the same positions 0 and 1, but the overlap
     * stops there: 2130969129 is at position 3 here and at position 13 in idArray1.
     */
    public static final int[] idArray5 = new int[]{2130968669, 2130968676, 2130968842, 2130969129, 2130969632,
            2130969767};

    /**
     * Two values and no position constants, so positions 0 and 1 are the only valid reads.
     */
    public static final int[] idArray6 = new int[]{2130969037, 2130969176};

    /**
     * Eight values with no constants; the first, 16842994, also opens idArray133 at position 1 and
     * idArray119 at position 1, while here it is position 0.
     */
    public static final int[] idArray7 = new int[]{16842994, 2130968730, 2130968731, 2130969300, 2130969301,
            2130969433, 2130969575, 2130969587};

    /**
     * Holds the same six values in the same order as idArray114, but the two are separate array
     * objects: a comparison with == is false, and a write to one leaves the other as it is.
     */
    public static final int[] idArray8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    /**
     * 16843161 is position 1 here, position 0 of idArray10, and the only element of idArray115.
     */
    public static final int[] idArray9 = new int[]{16842960, 16843161};

    public static final int[] idArray10 = new int[]{16843161, 16843849, 16843850, 16843851};

    /**
     * Eight values, and the constants idArray11Index0 to idArray11Index7 cover every position; for
     * example idArray11[idArray11Index3] yields 2130969011.
     */
    public static final int[] idArray11 = new int[]{16842964, 16843919, 16844096, 2130969011, 2130969038,
            2130969289, 2130969290, 2130969618};
    /**
     * This and every other index constant is a constant variable, so its value is copied into each
     * class that reads it when that class is built; changing a value here reaches callers only
     * after they are rebuilt as well.
     */
    public static final int idArray11Index0 = 0;
    public static final int idArray11Index1 = 1;
    public static final int idArray11Index2 = 2;
    public static final int idArray11Index3 = 3;
    public static final int idArray11Index4 = 4;
    public static final int idArray11Index5 = 5;
    public static final int idArray11Index6 = 6;
    public static final int idArray11Index7 = 7;

    /**
     * Four values with no position constants.
     */
    public static final int[] idArray12 = new int[]{2130969612, 2130969613, 2130969615, 2130969616};

    /**
     * Three values; idArray13Index0 to idArray13Index2 cover every position, so
     * idArray13[idArray13Index2] reads 2130969288.
     */
    public static final int[] idArray13 = new int[]{2130969286, 2130969287, 2130969288};
    public static final int idArray13Index0 = 0;
    public static final int idArray13Index1 = 1;
    public static final int idArray13Index2 = 2;

    /**
     * Four values; 16843033 at position 0 is the only one below the 2130969603 to 2130969753 run
     * that follows it.
     */
    public static final int[] idArray14 = new int[]{16843033, 2130969603, 2130969752, 2130969753};

    /**
     * Four values; 16843074 at position 0 also appears in idArray117, where it is position 2.
     */
    public static final int[] idArray15 = new int[]{16843074, 2130969747, 2130969748, 2130969749};

    /**
     * Starts with 16842804, the same first value as idArray17, idArray26, idArray79, idArray124
     * and idArray126, so position 0 happens to agree across these arrays while later positions do
     * not.
     */
    public static final int[] idArray16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
            16843667};

    /**
     * Its last values line up with idArray121 in value but not in position: 2130969107 is position
     * 16 here and position 12 there, and 2130969731 is position 21 here and 15 there.
     */
    public static final int[] idArray17 = new int[]{16842804, 2130968662, 2130968663, 2130968664, 2130968665,
            2130968666, 2130968988, 2130968989, 2130968990, 2130968992, 2130968994, 2130968995, 2130968996,
            2130968997, 2130969015, 2130969074, 2130969107, 2130969117, 2130969222, 2130969292, 2130969682,
            2130969731};

    /**
     * Has no position constants, so any reader must count into it by literal position or search
     * it; its strictly ascending order keeps a binary search valid.
     */
    public static final int[] idArray18 = new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578,
            2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586,
            2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595,
            2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
            2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968615, 2130968619, 2130968620,
            2130968621, 2130968622, 2130968661, 2130968704, 2130968723, 2130968724, 2130968725, 2130968726,
            2130968727, 2130968733, 2130968734, 2130968795, 2130968806, 2130968856, 2130968857, 2130968858,
            2130968860, 2130968861, 2130968862, 2130968863, 2130968880, 2130968882, 2130968893, 2130968919,
            2130968964, 2130968969, 2130968970, 2130968977, 2130968982, 2130969001, 2130969002, 2130969007,
            2130969008, 2130969010, 2130969145, 2130969164, 2130969296, 2130969297, 2130969298, 2130969299,
            2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309,
            2130969310, 2130969464, 2130969465, 2130969466, 2130969490, 2130969492, 2130969521, 2130969523,
            2130969524, 2130969525, 2130969551, 2130969554, 2130969556, 2130969557, 2130969600, 2130969601,
            2130969645, 2130969705, 2130969707, 2130969708, 2130969709, 2130969711, 2130969712, 2130969713,
            2130969714, 2130969720, 2130969721, 2130969769, 2130969770, 2130969772, 2130969773, 2130969811,
            2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828,
            2130969829, 2130969830};

    /**
     * Twelve values, each reachable through idArray19Index0 to idArray19Index11.
     */
    public static final int[] idArray19 = new int[]{2130968670, 2130968680, 2130968681, 2130968683, 2130968684,
            2130968685, 2130969147, 2130969148, 2130969355, 2130969444, 2130969809, 2130969810};
    /**
     * Worked example: idArray19[idArray19Index6] skips the 2130968670 to 2130968685 run at
     * positions 0 to 5 and yields 2130969147.
     */
    public static final int idArray19Index0 = 0;
    public static final int idArray19Index1 = 1;
    public static final int idArray19Index2 = 2;
    public static final int idArray19Index3 = 3;
    public static final int idArray19Index4 = 4;
    public static final int idArray19Index5 = 5;
    public static final int idArray19Index6 = 6;
    public static final int idArray19Index7 = 7;
    public static final int idArray19Index8 = 8;
    public static final int idArray19Index9 = 9;
    public static final int idArray19Index10 = 10;
    public static final int idArray19Index11 = 11;

    /**
     * Nine values with no constants; 16843065 at position 0 is followed by values from 2130969134
     * upward.
     */
    public static final int[] idArray20 = new int[]{16843065, 2130969134, 2130969171, 2130969402, 2130969567,
            2130969569, 2130969782, 2130969785, 2130969787};

    /**
     * 2130969457, 2130969459 and 2130969460 sit at positions 9 to 11 here, at 13 to 15 in
     * idArray23, and at 0 to 2 in idArray55, so a position from one of these arrays reads a
     * different value in the others.
     */
    public static final int[] idArray21 = new int[]{2130968678, 2130969011, 2130969057, 2130969058, 2130969059,
            2130969060, 2130969061, 2130969137, 2130969436, 2130969457, 2130969459, 2130969460};

    /**
     * Two values, with idArray22Index0 and idArray22Index1 covering both.
     */
    public static final int[] idArray22 = new int[]{16843072, 2130969187};
    public static final int idArray22Index0 = 0;
    public static final int idArray22Index1 = 1;

    /**
     * Nineteen values at positions 0 to 18, while the constants run from idArray23Index0 to
     * idArray23Index17; position 18, holding 2130969563, has no constant. Example:
     * idArray23[idArray23Index13] yields 2130969457.
     */
    public static final int[] idArray23 = new int[]{16843039, 16843040, 16843840, 2130968678, 2130968694,
            2130968695, 2130968696, 2130968697, 2130968698, 2130968700, 2130968701, 2130968702, 2130969124,
            2130969457, 2130969459, 2130969460, 2130969463, 2130969560, 2130969563};
    public static final int idArray23Index0 = 0;
    public static final int idArray23Index1 = 1;
    public static final int idArray23Index2 = 2;
    public static final int idArray23Index3 = 3;
    public static final int idArray23Index4 = 4;
    public static final int idArray23Index5 = 5;
    public static final int idArray23Index6 = 6;
    public static final int idArray23Index7 = 7;
    public static final int idArray23Index8 = 8;
    public static final int idArray23Index9 = 9;
    public static final int idArray23Index10 = 10;
    public static final int idArray23Index11 = 11;
    public static final int idArray23Index12 = 12;
    public static final int idArray23Index13 = 13;
    public static final int idArray23Index14 = 14;
    public static final int idArray23Index15 = 15;
    public static final int idArray23Index16 = 16;
    public static final int idArray23Index17 = 17;

    /**
     * Single element, readable only at position 0.
     */
    public static final int[] idArray24 = new int[]{2130968626};

    /**
     * Opens with 16843071 and 16843072, the pair found at positions 11 and 12 of idArray35 and 4
     * and 5 of idArray126. Its tail values recur in idArray108 at shifted positions because
     * idArray108 also holds 2130968912 and 2130968915: 2130968913 is position 10 here but position
     * 3 there.
     */
    public static final int[] idArray25 = new int[]{16843071, 16843072, 2130968737, 2130968738, 2130968739,
            2130968741, 2130968742, 2130968743, 2130968910, 2130968911, 2130968913, 2130968914, 2130968916};

    /**
     * Forty-two values at positions 0 to 41. Constants exist for 0 to 37 and 39 to 41 but not for
     * 38, which holds 2130969563. Worked examples: idArray26[idArray26Index37] yields 2130969560
     * and idArray26[idArray26Index39] yields 2130969571.
     */
    public static final int[] idArray26 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
            16843237, 2130968799, 2130968800, 2130968803, 2130968804, 2130968807, 2130968808, 2130968809,
            2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968822,
            2130968823, 2130968824, 2130968826, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839,
            2130968840, 2130968841, 2130969026, 2130969135, 2130969151, 2130969157, 2130969536, 2130969560,
            2130969563, 2130969571, 2130969722, 2130969732};
    public static final int idArray26Index0 = 0;
    public static final int idArray26Index1 = 1;
    public static final int idArray26Index2 = 2;
    public static final int idArray26Index3 = 3;
    public static final int idArray26Index4 = 4;
    public static final int idArray26Index5 = 5;
    public static final int idArray26Index6 = 6;
    public static final int idArray26Index7 = 7;
    public static final int idArray26Index8 = 8;
    public static final int idArray26Index9 = 9;
    public static final int idArray26Index10 = 10;
    public static final int idArray26Index11 = 11;
    public static final int idArray26Index12 = 12;
    public static final int idArray26Index13 = 13;
    public static final int idArray26Index14 = 14;
    public static final int idArray26Index15 = 15;
    public static final int idArray26Index16 = 16;
    public static final int idArray26Index17 = 17;
    public static final int idArray26Index18 = 18;
    public static final int idArray26Index19 = 19;
    public static final int idArray26Index20 = 20;
    public static final int idArray26Index21 = 21;
    public static final int idArray26Index22 = 22;
    public static final int idArray26Index23 = 23;
    public static final int idArray26Index24 = 24;
    public static final int idArray26Index25 = 25;
    public static final int idArray26Index26 = 26;
    public static final int idArray26Index27 = 27;
    public static final int idArray26Index28 = 28;
    public static final int idArray26Index29 = 29;
    public static final int idArray26Index30 = 30;
    public static final int idArray26Index31 = 31;
    public static final int idArray26Index32 = 32;
    public static final int idArray26Index33 = 33;
    public static final int idArray26Index34 = 34;
    public static final int idArray26Index35 = 35;
    public static final int idArray26Index36 = 36;
    public static final int idArray26Index37 = 37;
    public static final int idArray26Index39 = 39;
    public static final int idArray26Index40 = 40;
    public static final int idArray26Index41 = 41;

    /**
     * Seven values with constants for all of them; 2130969558 and 2130969590 sit at positions 4
     * and 6 here but at 1 and 2 in idArray70.
     */
    public static final int[] idArray27 = new int[]{2130968798, 2130968818, 2130968819, 2130968820, 2130969558,
            2130969588, 2130969590};
    public static final int idArray27Index0 = 0;
    public static final int idArray27Index1 = 1;
    public static final int idArray27Index2 = 2;
    public static final int idArray27Index3 = 3;
    public static final int idArray27Index4 = 4;
    public static final int idArray27Index5 = 5;
    public static final int idArray27Index6 = 6;

    /**
     * Three values with no position constants.
     */
    public static final int[] idArray28 = new int[]{2130969172, 2130969174, 2130969175};

    /**
     * Two values, each named by idArray29Index0 or idArray29Index1.
     */
    public static final int[] idArray29 = new int[]{2130968831, 2130968834};
    public static final int idArray29Index0 = 0;
    public static final int idArray29Index1 = 1;

    /**
     * 2130969342 sits at position 1 here, read through idArray30Index1, but is the only element of
     * idArray100, read there at position 0.
     */
    public static final int[] idArray30 = new int[]{2130968832, 2130969342, 2130969559};
    public static final int idArray30Index0 = 0;
    public static final int idArray30Index1 = 1;
    public static final int idArray30Index2 = 2;

    /**
     * Twenty-three values covered by idArray31Index0 to idArray31Index22. Example:
     * idArray31[idArray31Index18] yields 2130969754, the same value that sits at position 27 of
     * idArray1 and position 21 of idArray125.
     */
    public static final int[] idArray31 = new int[]{2130968847, 2130968848, 2130968849, 2130968917, 2130969040,
            2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969056,
            2130969119, 2130969359, 2130969541, 2130969543, 2130969619, 2130969754, 2130969756, 2130969757,
            2130969764, 2130969768};
    public static final int idArray31Index0 = 0;
    public static final int idArray31Index1 = 1;
    public static final int idArray31Index2 = 2;
    public static final int idArray31Index3 = 3;
    public static final int idArray31Index4 = 4;
    public static final int idArray31Index5 = 5;
    public static final int idArray31Index6 = 6;
    public static final int idArray31Index7 = 7;
    public static final int idArray31Index8 = 8;
    public static final int idArray31Index9 = 9;
    public static final int idArray31Index10 = 10;
    public static final int idArray31Index11 = 11;
    public static final int idArray31Index12 = 12;
    public static final int idArray31Index13 = 13;
    public static final int idArray31Index14 = 14;
    public static final int idArray31Index15 = 15;
    public static final int idArray31Index16 = 16;
    public static final int idArray31Index17 = 17;
    public static final int idArray31Index18 = 18;
    public static final int idArray31Index19 = 19;
    public static final int idArray31Index20 = 20;
    public static final int idArray31Index21 = 21;
    public static final int idArray31Index22 = 22;

    /**
     * Two values, each with its own constant.
     */
    public static final int[] idArray32 = new int[]{2130969230, 2130969231};
    public static final int idArray32Index0 = 0;
    public static final int idArray32Index1 = 1;

    /**
     * Five values and no constants; 16843173 at position 0 is also position 2 of idArray91 and
     * position 0 of idArray53.
     */
    public static final int[] idArray33 = new int[]{16843173, 16843551, 16844359, 2130968627, 2130969217};

    /**
     * Four values with no constants.
     */
    public static final int[] idArray34 = new int[]{16843015, 2130968728, 2130968735, 2130968736};

    /**
     * Closely follows idArray38 but lacks three of its values, so shared values sit at lower
     * positions here: 2130968630 is position 27 here and 29 in idArray38. It also ends with
     * 2130969812, which idArray38 does not hold.
     */
    public static final int[] idArray35 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, 2130968630, 2130968689, 2130968690, 2130968691, 2130968790, 2130968900, 2130968987,
            2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
            2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969101, 2130969102, 2130969103,
            2130969104, 2130969105, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237,
            2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245,
            2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253,
            2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261,
            2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269,
            2130969270, 2130969271, 2130969272, 2130969273, 2130969275, 2130969276, 2130969277, 2130969278,
            2130969279, 2130969280, 2130969281, 2130969282, 2130969427, 2130969428, 2130969472, 2130969480,
            2130969791, 2130969793, 2130969812};

    /**
     * Shares the long 2130969087 to 2130969282 run with idArray35 and idArray38 but opens with
     * different values, so the run starts at a different position in each.
     */
    public static final int[] idArray36 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969,
            16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968689,
            2130968690, 2130968691, 2130968790, 2130968897, 2130968900, 2130969087, 2130969088, 2130969089,
            2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097,
            2130969098, 2130969099, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969224,
            2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239,
            2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247,
            2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
            2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263,
            2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
            2130969272, 2130969273, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280,
            2130969281, 2130969282, 2130969285};

    /**
     * Two values with no position constants.
     */
    public static final int[] idArray37 = new int[]{2130968902, 2130969485};

    /**
     * Inserts 16843189 and 16843190 at positions 13 and 14, so every later value shared with
     * idArray35 moves at least two places; a position taken from idArray35 reads a different value
     * here.
     */
    public static final int[] idArray38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
            16843702, 16843770, 16843840, 2130968630, 2130968689, 2130968690, 2130968691, 2130968790, 2130968900,
            2130968963, 2130968987, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092,
            2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969101,
            2130969102, 2130969103, 2130969104, 2130969105, 2130969232, 2130969233, 2130969234, 2130969235,
            2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243,
            2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
            2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
            2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267,
            2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969275, 2130969276,
            2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969427, 2130969428,
            2130969472, 2130969480, 2130969791, 2130969793};

    /**
     * Two values with no constants.
     */
    public static final int[] idArray39 = new int[]{2130969216, 2130969617};

    /**
     * Starts with 16842931 like idArray2, then six values from 2130969227 upward.
     */
    public static final int[] idArray40 = new int[]{16842931, 2130969227, 2130969228, 2130969229, 2130969274,
            2130969283, 2130969284};

    /**
     * Nine values; 2130968660 at position 0 precedes the 2130968942 to 2130968950 run, where
     * 2130968948 is absent.
     */
    public static final int[] idArray41 = new int[]{2130968660, 2130968942, 2130968943, 2130968944, 2130968945,
            2130968946, 2130968947, 2130968949, 2130968950};

    /**
     * Eight values with no constants.
     */
    public static final int[] idArray42 = new int[]{2130968657, 2130968658, 2130968686, 2130968855, 2130968993,
            2130969123, 2130969599, 2130969735};

    /**
     * Single element 2130969011, a value that also sits at position 3 of idArray11 and position 1
     * of idArray44 and idArray92.
     */
    public static final int[] idArray43 = new int[]{2130969011};

    /**
     * Six values with no position constants; 2130969011 is position 1 here.
     */
    public static final int[] idArray44 = new int[]{2130968846, 2130969011, 2130969048, 2130969135, 2130969571,
            2130969585};

    /**
     * Two values with constants for both; position 0 holds the same value as the sole element of
     * idArray47.
     */
    public static final int[] idArray45 = new int[]{2130968692, 2130968693};
    public static final int idArray45Index0 = 0;
    public static final int idArray45Index1 = 1;

    /**
     * Seventeen values and no constants; the list contains 2130969560 and 2130969563 at positions
     * 13 and 14.
     */
    public static final int[] idArray46 = new int[]{16842766, 2130968678, 2130968679, 2130968703, 2130969011,
            2130969026, 2130969062, 2130969063, 2130969135, 2130969149, 2130969358, 2130969512, 2130969536,
            2130969560, 2130969563, 2130969571, 2130969803};

    /**
     * idArray47Index0 and idArray45Index0 are both 0 and select the same value 2130968692, each
     * within its own array.
     */
    public static final int[] idArray47 = new int[]{2130968692};
    public static final int idArray47Index0 = 0;

    /**
     * Two values, each named by its own constant.
     */
    public static final int[] idArray48 = new int[]{2130969204, 2130969293};
    public static final int idArray48Index0 = 0;
    public static final int idArray48Index1 = 1;

    /**
     * Seven consecutive values from 2130969109 to 2130969115, so here position p holds 2130969109
     * plus p; this does not hold for arrays with gaps.
     */
    public static final int[] idArray49 = new int[]{2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
            2130969114, 2130969115};

    /**
     * Ten values; five from 16844082 upward precede the 2130969106 run.
     */
    public static final int[] idArray50 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969106,
            2130969116, 2130969117, 2130969118, 2130969799};

    /**
     * Three values with constants for every position.
     */
    public static final int[] idArray51 = new int[]{16843017, 16843264, 2130969120};
    public static final int idArray51Index0 = 0;
    public static final int idArray51Index1 = 1;
    public static final int idArray51Index2 = 2;

    /**
     * Twelve values with no constants.
     */
    public static final int[] idArray52 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    /**
     * Two values; 16843173 at position 0 is shared with idArray33 and idArray91.
     */
    public static final int[] idArray53 = new int[]{16843173, 16844052};

    /**
     * Nine values with no constants.
     */
    public static final int[] idArray54 = new int[]{2130968629, 2130968721, 2130968918, 2130968939, 2130969455,
            2130969537, 2130969538, 2130969539, 2130969814};

    /**
     * Four values; the first three equal positions 13 to 15 of idArray23.
     */
    public static final int[] idArray55 = new int[]{2130969457, 2130969459, 2130969460, 2130969463};

    /**
     * Eighteen values; its positions 1 to 11 hold exactly the values of idArray127 positions 0 to
     * 10.
     */
    public static final int[] idArray56 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968941, 2130969122, 2130969427,
            2130969429, 2130969791, 2130969793};

    /**
     * Twenty values; differs from idArray59 only in its last four, which run 2130969816 to
     * 2130969819 here and 2130969815 to 2130969818 there, so 2130969816 is position 16 here and 17
     * there.
     */
    public static final int[] idArray57 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968941, 2130969122, 2130969427, 2130969429, 2130969791,
            2130969793, 2130969816, 2130969817, 2130969818, 2130969819};

    /**
     * Twelve values with no constants.
     */
    public static final int[] idArray58 = new int[]{2130968941, 2130968987, 2130969122, 2130969214, 2130969429,
            2130969472, 2130969474, 2130969475, 2130969476, 2130969477, 2130969591, 2130969791};

    /**
     * Twenty values; see idArray57 for how its tail differs.
     */
    public static final int[] idArray59 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968941, 2130969122, 2130969427, 2130969429, 2130969791,
            2130969793, 2130969815, 2130969816, 2130969817, 2130969818};

    /**
     * Ten values with no constants.
     */
    public static final int[] idArray60 = new int[]{2130969122, 2130969429, 2130969430, 2130969431, 2130969446,
            2130969448, 2130969449, 2130969795, 2130969796, 2130969797};

    /**
     * Holds most of the 2130969232 to 2130969282 run found in idArray35, but skips 2130969263 and
     * 2130969274, so positions in that run do not match.
     */
    public static final int[] idArray61 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843701, 16843702, 2130968689, 2130968690, 2130968691, 2130968790, 2130968900, 2130969232,
            2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240,
            2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248,
            2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256,
            2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969264, 2130969265,
            2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273,
            2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282,
            2130969356, 2130969361, 2130969401, 2130969405};

    /**
     * Nine values with no position constants.
     */
    public static final int[] idArray62 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968975,
            2130968980, 2130969380, 2130969570};

    /**
     * Four values; 16842931 at position 0 matches idArray2.
     */
    public static final int[] idArray63 = new int[]{16842931, 16842996, 16842997, 16843137};

    /**
     * Two values with no constants.
     */
    public static final int[] idArray64 = new int[]{2130969169, 2130969173};

    /**
     * Two values with no constants.
     */
    public static final int[] idArray65 = new int[]{16843436, 16843437};

    /**
     * Four consecutive values from 2130968671, so position p holds 2130968671 plus p.
     */
    public static final int[] idArray66 = new int[]{2130968671, 2130968672, 2130968673, 2130968674};

    /**
     * Six consecutive values from 2130969314 to 2130969319.
     */
    public static final int[] idArray67 = new int[]{2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
            2130969319};

    /**
     * Single value with a constant for position 0.
     */
    public static final int[] idArray68 = new int[]{16843296};
    public static final int idArray68Index0 = 0;

    /**
     * Twenty-one values. Constants cover positions 0 to 16, 19 and 20; positions 17 and 18,
     * holding 2130969560 and 2130969563, have none. Example: idArray69[idArray69Index19] yields
     * 2130969620.
     */
    public static final int[] idArray69 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130968678, 2130968679, 2130968927, 2130969011, 2130969150, 2130969152, 2130969153, 2130969154,
            2130969158, 2130969159, 2130969536, 2130969560, 2130969563, 2130969620, 2130969621};
    public static final int idArray69Index0 = 0;
    public static final int idArray69Index1 = 1;
    public static final int idArray69Index2 = 2;
    public static final int idArray69Index3 = 3;
    public static final int idArray69Index4 = 4;
    public static final int idArray69Index5 = 5;
    public static final int idArray69Index6 = 6;
    public static final int idArray69Index7 = 7;
    public static final int idArray69Index8 = 8;
    public static final int idArray69Index9 = 9;
    public static final int idArray69Index10 = 10;
    public static final int idArray69Index11 = 11;
    public static final int idArray69Index12 = 12;
    public static final int idArray69Index13 = 13;
    public static final int idArray69Index14 = 14;
    public static final int idArray69Index15 = 15;
    public static final int idArray69Index16 = 16;
    public static final int idArray69Index19 = 19;
    public static final int idArray69Index20 = 20;

    /**
     * Three values with constants for all; see idArray27 for the shared values at other positions.
     */
    public static final int[] idArray70 = new int[]{2130968797, 2130969558, 2130969590};
    public static final int idArray70Index0 = 0;
    public static final int idArray70Index1 = 1;
    public static final int idArray70Index2 = 2;

    /**
     * Ten values; constants exist for positions 1 to 4 and 6 to 9, none for position 0 (16843277)
     * or position 5 (2130969443). Example: idArray71[idArray71Index6] yields 2130969522.
     */
    public static final int[] idArray71 = new int[]{16843277, 2130968951, 2130968952, 2130968953, 2130968954,
            2130969443, 2130969522, 2130969831, 2130969832, 2130969833};
    public static final int idArray71Index1 = 1;
    public static final int idArray71Index2 = 2;
    public static final int idArray71Index3 = 3;
    public static final int idArray71Index4 = 4;
    public static final int idArray71Index6 = 6;
    public static final int idArray71Index7 = 7;
    public static final int idArray71Index8 = 8;
    public static final int idArray71Index9 = 9;

    /**
     * Ten values with constants idArray72Index0 to idArray72Index9 covering every position.
     */
    public static final int[] idArray72 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969185, 2130969197,
            2130969198, 2130969205, 2130969206, 2130969210};
    public static final int idArray72Index0 = 0;
    public static final int idArray72Index1 = 1;
    public static final int idArray72Index2 = 2;
    public static final int idArray72Index3 = 3;
    public static final int idArray72Index4 = 4;
    public static final int idArray72Index5 = 5;
    public static final int idArray72Index6 = 6;
    public static final int idArray72Index7 = 7;
    public static final int idArray72Index8 = 8;
    public static final int idArray72Index9 = 9;

    /**
     * Twelve values with no position constants.
     */
    public static final int[] idArray73 = new int[]{16843237, 2130968740, 2130968799, 2130968801, 2130968802,
            2130968803, 2130969536, 2130969560, 2130969563, 2130969614, 2130969620, 2130969621};

    /**
     * Holds the same two values in the same order as idArray76; each array has its own object and
     * constants, which are equal in value.
     */
    public static final int[] idArray74 = new int[]{2130968735, 2130969805};
    public static final int idArray74Index0 = 0;
    public static final int idArray74Index1 = 1;

    /**
     * Four values with no constants.
     */
    public static final int[] idArray75 = new int[]{2130968976, 2130968978, 2130968979, 2130968981};

    /**
     * Separate array object with the same contents as idArray74.
     */
    public static final int[] idArray76 = new int[]{2130968735, 2130969805};
    public static final int idArray76Index0 = 0;
    public static final int idArray76Index1 = 1;

    /**
     * Holds 2130969560 and 2130969563, a pair that also sits at positions 17 and 18 of idArray23,
     * 37 and 38 of idArray26, 17 and 18 of idArray69 and 55 and 56 of idArray123.
     */
    public static final int[] idArray77 = new int[]{2130969560, 2130969563};
    public static final int idArray77Index0 = 0;
    public static final int idArray77Index1 = 1;

    /**
     * Differs from idArray79 only at position 0, so idArray78Index1 and idArray79Index1 read the
     * same value while position 0 differs.
     */
    public static final int[] idArray78 = new int[]{16843958, 16844159, 2130969292};
    public static final int idArray78Index0 = 0;
    public static final int idArray78Index1 = 1;
    public static final int idArray78Index2 = 2;

    public static final int[] idArray79 = new int[]{16842804, 16844159, 2130969292};
    public static final int idArray79Index0 = 0;
    public static final int idArray79Index1 = 1;
    public static final int idArray79Index2 = 2;

    /**
     * Two values with no constants.
     */
    public static final int[] idArray80 = new int[]{2130968833, 2130969215};

    /**
     * Three values, each with a constant.
     */
    public static final int[] idArray81 = new int[]{2130969436, 2130969629, 2130969755};
    public static final int idArray81Index0 = 0;
    public static final int idArray81Index1 = 1;
    public static final int idArray81Index2 = 2;

    /**
     * Six values; all of them appear in idArray83 at higher positions.
     */
    public static final int[] idArray82 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

    /**
     * Twenty-three values with no constants; its first thirteen lie below 16843400 and the rest
     * start at 2130968589.
     */
    public static final int[] idArray83 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
            16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609,
            2130968611, 2130968628, 2130968903, 2130969158, 2130969159, 2130969445, 2130969568, 2130969775};

    /**
     * Nine values with no constants.
     */
    public static final int[] idArray84 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
            16843057, 2130969511, 2130969622};

    /**
     * Six consecutive values from 2130969406 to 2130969411.
     */
    public static final int[] idArray85 = new int[]{2130969406, 2130969407, 2130969408, 2130969409, 2130969410,
            2130969411};

    /**
     * Six values with no constants.
     */
    public static final int[] idArray86 = new int[]{2130968630, 2130968987, 2130969426, 2130969428, 2130969472,
            2130969791};

    /**
     * Two values with no constants.
     */
    public static final int[] idArray87 = new int[]{2130969447, 2130969450};

    /**
     * Six values with no constants.
     */
    public static final int[] idArray88 = new int[]{2130968655, 2130968940, 2130969224, 2130969412, 2130969427,
            2130969572};

    /**
     * Two values with no constants.
     */
    public static final int[] idArray89 = new int[]{2130968955, 2130969225};

    /**
     * Three consecutive values from 2130969678.
     */
    public static final int[] idArray90 = new int[]{2130969678, 2130969679, 2130969680};

    /**
     * Five values with constants for every position.
     */
    public static final int[] idArray91 = new int[]{16843093, 16843097, 16843173, 2130969313, 2130969560};
    public static final int idArray91Index0 = 0;
    public static final int idArray91Index1 = 1;
    public static final int idArray91Index2 = 2;
    public static final int idArray91Index3 = 3;
    public static final int idArray91Index4 = 4;

    /**
     * Fourteen values covered by idArray92Index0 to idArray92Index13; for example,
     * idArray92[idArray92Index13] yields 2130969398.
     */
    public static final int[] idArray92 = new int[]{2130968678, 2130969011, 2130969183, 2130969184, 2130969189,
            2130969190, 2130969194, 2130969195, 2130969196, 2130969208, 2130969209, 2130969210, 2130969220,
            2130969398};
    public static final int idArray92Index0 = 0;
    public static final int idArray92Index1 = 1;
    public static final int idArray92Index2 = 2;
    public static final int idArray92Index3 = 3;
    public static final int idArray92Index4 = 4;
    public static final int idArray92Index5 = 5;
    public static final int idArray92Index6 = 6;
    public static final int idArray92Index7 = 7;
    public static final int idArray92Index8 = 8;
    public static final int idArray92Index9 = 9;
    public static final int idArray92Index10 = 10;
    public static final int idArray92Index11 = 11;
    public static final int idArray92Index12 = 12;
    public static final int idArray92Index13 = 13;

    /**
     * Three values with no constants.
     */
    public static final int[] idArray93 = new int[]{2130969128, 2130969192, 2130969399};

    /**
     * Thirty-four values and no constants; it shares many values with idArray92 at different
     * positions.
     */
    public static final int[] idArray94 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968706, 2130968978,
            2130968979, 2130968999, 2130969011, 2130969128, 2130969184, 2130969186, 2130969188, 2130969189,
            2130969190, 2130969191, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
            2130969203, 2130969207, 2130969210, 2130969211, 2130969398, 2130969560, 2130969563, 2130969623,
            2130969624, 2130969625, 2130969626, 2130969776};

    /**
     * Two values with no constants.
     */
    public static final int[] idArray95 = new int[]{2130968830, 2130969677};

    /**
     * Twelve values with no constants.
     */
    public static final int[] idArray96 = new int[]{2130968984, 2130968985, 2130968986, 2130969291, 2130969352,
            2130969360, 2130969432, 2130969441, 2130969451, 2130969777, 2130969778, 2130969779};

    /**
     * Three values with no constants.
     */
    public static final int[] idArray97 = new int[]{16843126, 16843465, 2130969454};

    /**
     * Single element, read only at position 0.
     */
    public static final int[] idArray98 = new int[]{2130969611};

    /**
     * Five values with no constants.
     */
    public static final int[] idArray99 = new int[]{16842972, 16843551, 2130969263, 2130969427, 2130969812};

    /**
     * Single value with a constant for position 0.
     */
    public static final int[] idArray100 = new int[]{2130969342};
    public static final int idArray100Index0 = 0;

    /**
     * Two values with no constants.
     */
    public static final int[] idArray101 = new int[]{2130969403, 2130969808};

    /**
     * Two values with no constants.
     */
    public static final int[] idArray102 = new int[]{2130969456, 2130969462};

    /**
     * Twelve values with no constants.
     */
    public static final int[] idArray103 = new int[]{16842948, 16842987, 16842993, 2130969064, 2130969065,
            2130969066, 2130969067, 2130969068, 2130969226, 2130969533, 2130969598, 2130969604};

    /**
     * Single element.
     */
    public static final int[] idArray104 = new int[]{2130969178};

    /**
     * Single value with a constant for position 0.
     */
    public static final int[] idArray105 = new int[]{2130968699};
    public static final int idArray105Index0 = 0;

    /**
     * Seventeen values with no constants.
     */
    public static final int[] idArray106 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968835, 2130968896,
            2130968956, 2130969125, 2130969160, 2130969223, 2130969518, 2130969519, 2130969549, 2130969550,
            2130969627, 2130969636, 2130969813};

    /**
     * Ten values with constants for all. 2130968927 is absent, so from position 5 on the value is
     * one more than 2130968922 plus the position: position 5 holds 2130968928.
     */
    public static final int[] idArray107 = new int[]{2130968922, 2130968923, 2130968924, 2130968925, 2130968926,
            2130968928, 2130968929, 2130968930, 2130968931, 2130968932};
    public static final int idArray107Index0 = 0;
    public static final int idArray107Index1 = 1;
    public static final int idArray107Index2 = 2;
    public static final int idArray107Index3 = 3;
    public static final int idArray107Index4 = 4;
    public static final int idArray107Index5 = 5;
    public static final int idArray107Index6 = 6;
    public static final int idArray107Index7 = 7;
    public static final int idArray107Index8 = 8;
    public static final int idArray107Index9 = 9;

    /**
     * Eleven values; see idArray25 for the overlap.
     */
    public static final int[] idArray108 = new int[]{2130968910, 2130968911, 2130968912, 2130968913, 2130968914,
            2130968915, 2130968916, 2130969560, 2130969563, 2130969620, 2130969621};

    /**
     * Twenty-two values with no constants.
     */
    public static final int[] idArray109 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969126,
            2130969127, 2130969218, 2130969219, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740,
            2130969744, 2130969745, 2130969746, 2130969750, 2130969782, 2130969783, 2130969784, 2130969786};

    /**
     * Three consecutive values with no constants.
     */
    public static final int[] idArray110 = new int[]{2130969594, 2130969595, 2130969596};

    /**
     * Eight values with constants covering every position.
     */
    public static final int[] idArray111 = new int[]{16843039, 2130968610, 2130968632, 2130968675, 2130968678,
            2130968679, 2130969011, 2130969353};
    public static final int idArray111Index0 = 0;
    public static final int idArray111Index1 = 1;
    public static final int idArray111Index2 = 2;
    public static final int idArray111Index3 = 3;
    public static final int idArray111Index4 = 4;
    public static final int idArray111Index5 = 5;
    public static final int idArray111Index6 = 6;
    public static final int idArray111Index7 = 7;

    /**
     * Five values with no constants.
     */
    public static final int[] idArray112 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969491};

    /**
     * Two values with no constants.
     */
    public static final int[] idArray113 = new int[]{16842960, 2130968901};

    /**
     * Separate array object with the same contents as idArray8.
     */
    public static final int[] idArray114 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    /**
     * Single element 16843161; see idArray9.
     */
    public static final int[] idArray115 = new int[]{16843161};

    /**
     * Single element.
     */
    public static final int[] idArray116 = new int[]{2130968957};

    /**
     * Fourteen values with no constants.
     */
    public static final int[] idArray117 = new int[]{16843044, 16843045, 16843074, 2130969574, 2130969602,
            2130969641, 2130969642, 2130969646, 2130969741, 2130969742, 2130969743, 2130969781, 2130969788,
            2130969789};

    /**
     * Single element 2130969805, which is position 1 in both idArray74 and idArray76.
     */
    public static final int[] idArray118 = new int[]{2130969805};

    /**
     * Three values with no constants.
     */
    public static final int[] idArray119 = new int[]{16842754, 16842994, 16843087};

    /**
     * Twenty-six values with constants for all. Since 2130969671 and 2130969673 are absent, a
     * position cannot be derived by subtracting the first value: position 21 holds 2130969670 and
     * position 22 holds 2130969672.
     */
    public static final int[] idArray120 = new int[]{2130969649, 2130969650, 2130969651, 2130969652, 2130969653,
            2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661,
            2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669,
            2130969670, 2130969672, 2130969674, 2130969675, 2130969676};
    public static final int idArray120Index0 = 0;
    public static final int idArray120Index1 = 1;
    public static final int idArray120Index2 = 2;
    public static final int idArray120Index3 = 3;
    public static final int idArray120Index4 = 4;
    public static final int idArray120Index5 = 5;
    public static final int idArray120Index6 = 6;
    public static final int idArray120Index7 = 7;
    public static final int idArray120Index8 = 8;
    public static final int idArray120Index9 = 9;
    public static final int idArray120Index10 = 10;
    public static final int idArray120Index11 = 11;
    public static final int idArray120Index12 = 12;
    public static final int idArray120Index13 = 13;
    public static final int idArray120Index14 = 14;
    public static final int idArray120Index15 = 15;
    public static final int idArray120Index16 = 16;
    public static final int idArray120Index17 = 17;
    public static final int idArray120Index18 = 18;
    public static final int idArray120Index19 = 19;
    public static final int idArray120Index20 = 20;
    public static final int idArray120Index21 = 21;
    public static final int idArray120Index22 = 22;
    public static final int idArray120Index23 = 23;
    public static final int idArray120Index24 = 24;
    public static final int idArray120Index25 = 25;

    /**
     * Sixteen values. Constants cover positions 0 to 10, 12 and 14; positions 11, 13 and 15 have
     * none. Example: idArray121[idArray121Index12] yields 2130969107.
     */
    public static final int[] idArray121 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969107, 2130969117, 2130969682,
            2130969731};
    public static final int idArray121Index0 = 0;
    public static final int idArray121Index1 = 1;
    public static final int idArray121Index2 = 2;
    public static final int idArray121Index3 = 3;
    public static final int idArray121Index4 = 4;
    public static final int idArray121Index5 = 5;
    public static final int idArray121Index6 = 6;
    public static final int idArray121Index7 = 7;
    public static final int idArray121Index8 = 8;
    public static final int idArray121Index9 = 9;
    public static final int idArray121Index10 = 10;
    public static final int idArray121Index12 = 12;
    public static final int idArray121Index14 = 14;

    /**
     * Single value with a constant for position 0.
     */
    public static final int[] idArray122 = new int[]{2130969726};
    public static final int idArray122Index0 = 0;

    /**
     * Sixty-five values at positions 0 to 64. Constants exist for 0 to 54 and 57 to 64; positions
     * 55 and 56, holding 2130969560 and 2130969563, have none. Example:
     * idArray123[idArray123Index57] yields 2130969606.
     */
    public static final int[] idArray123 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968710,
            2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718,
            2130968719, 2130968720, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938,
            2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969029, 2130969030,
            2130969031, 2130969032, 2130969033, 2130969035, 2130969036, 2130969039, 2130969130, 2130969131,
            2130969132, 2130969133, 2130969140, 2130969141, 2130969143, 2130969144, 2130969467, 2130969468,
            2130969469, 2130969470, 2130969471, 2130969482, 2130969483, 2130969484, 2130969508, 2130969509,
            2130969510, 2130969560, 2130969563, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610,
            2130969633, 2130969634, 2130969635};
    public static final int idArray123Index0 = 0;
    public static final int idArray123Index1 = 1;
    public static final int idArray123Index2 = 2;
    public static final int idArray123Index3 = 3;
    public static final int idArray123Index4 = 4;
    public static final int idArray123Index5 = 5;
    public static final int idArray123Index6 = 6;
    public static final int idArray123Index7 = 7;
    public static final int idArray123Index8 = 8;
    public static final int idArray123Index9 = 9;
    public static final int idArray123Index10 = 10;
    public static final int idArray123Index11 = 11;
    public static final int idArray123Index12 = 12;
    public static final int idArray123Index13 = 13;
    public static final int idArray123Index14 = 14;
    public static final int idArray123Index15 = 15;
    public static final int idArray123Index16 = 16;
    public static final int idArray123Index17 = 17;
    public static final int idArray123Index18 = 18;
    public static final int idArray123Index19 = 19;
    public static final int idArray123Index20 = 20;
    public static final int idArray123Index21 = 21;
    public static final int idArray123Index22 = 22;
    public static final int idArray123Index23 = 23;
    public static final int idArray123Index24 = 24;
    public static final int idArray123Index25 = 25;
    public static final int idArray123Index26 = 26;
    public static final int idArray123Index27 = 27;
    public static final int idArray123Index28 = 28;
    public static final int idArray123Index29 = 29;
    public static final int idArray123Index30 = 30;
    public static final int idArray123Index31 = 31;
    public static final int idArray123Index32 = 32;
    public static final int idArray123Index33 = 33;
    public static final int idArray123Index34 = 34;
    public static final int idArray123Index35 = 35;
    public static final int idArray123Index36 = 36;
    public static final int idArray123Index37 = 37;
    public static final int idArray123Index38 = 38;
    public static final int idArray123Index39 = 39;
    public static final int idArray123Index40 = 40;
    public static final int idArray123Index41 = 41;
    public static final int idArray123Index42 = 42;
    public static final int idArray123Index43 = 43;
    public static final int idArray123Index44 = 44;
    public static final int idArray123Index45 = 45;
    public static final int idArray123Index46 = 46;
    public static final int idArray123Index47 = 47;
    public static final int idArray123Index48 = 48;
    public static final int idArray123Index49 = 49;
    public static final int idArray123Index50 = 50;
    public static final int idArray123Index51 = 51;
    public static final int idArray123Index52 = 52;
    public static final int idArray123Index53 = 53;
    public static final int idArray123Index54 = 54;
    public static final int idArray123Index57 = 57;
    public static final int idArray123Index58 = 58;
    public static final int idArray123Index59 = 59;
    public static final int idArray123Index60 = 60;
    public static final int idArray123Index61 = 61;
    public static final int idArray123Index62 = 62;
    public static final int idArray123Index63 = 63;
    public static final int idArray123Index64 = 64;

    /**
     * Three values with constants for all; position 0 holds 16842804, as in idArray16.
     */
    public static final int[] idArray124 = new int[]{16842804, 2130969024, 2130969025};
    public static final int idArray124Index0 = 0;
    public static final int idArray124Index1 = 1;
    public static final int idArray124Index2 = 2;

    /**
     * Thirty values with no constants; 2130969754 is position 21 here.
     */
    public static final int[] idArray125 = new int[]{16842927, 16843072, 2130968729, 2130968843, 2130968844,
            2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130969311, 2130969312,
            2130969354, 2130969398, 2130969434, 2130969435, 2130969491, 2130969628, 2130969630, 2130969631,
            2130969754, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969765,
            2130969766};

    /**
     * Eight values with no constants.
     */
    public static final int[] idArray126 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072,
            16843087, 2130968678};

    /**
     * Eleven values matching positions 1 to 11 of idArray56.
     */
    public static final int[] idArray127 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840};

    /**
     * Eleven values with no constants.
     */
    public static final int[] idArray128 = new int[]{16842960, 2130968667, 2130968898, 2130968899, 2130969005,
            2130969225, 2130969424, 2130969472, 2130969605, 2130969790, 2130969792};

    /**
     * Five values with no constants.
     */
    public static final int[] idArray129 = new int[]{2130968901, 2130969527, 2130969528, 2130969529, 2130969530};

    /**
     * Five values with no constants.
     */
    public static final int[] idArray130 = new int[]{16842752, 16842970, 2130969458, 2130969461, 2130969733};

    /**
     * Holds the values at positions 0, 6 and 7 of idArray69, here at positions 0, 1 and 2.
     */
    public static final int[] idArray131 = new int[]{16842964, 2130968678, 2130968679};

    /**
     * Single element, read only at position 0.
     */
    public static final int[] idArray132 = new int[]{16842948};

    /**
     * Three values with no constants; 16842994 is position 1 here and position 0 in idArray7.
     */
    public static final int[] idArray133 = new int[]{16842960, 16842994, 16842995};

}
