/*
 * Holds int arrays of attribute resource ids as public static constants; the abstract class
 * declares nothing but these arrays. Every literal array lists its ids in ascending numeric order,
 * so keeping that order means putting a new id in its sorted place, which shifts the position of
 * each later entry. Many ids recur across arrays, and MATERIAL_CALENDAR alone is built from named
 * R constants instead of literals.
 */
package app.styleable;

import com.evvivo.audio.R;

/**
 * Contains arrays of resource ids for styles.
 */
public abstract class StyleableIds {

    /**
     * Nine ids, with only the first below the 2130900000 block.
     */
    public static final int[] ATTRS_ACTION = {
            16843065, 2130903621, 2130903655,
            2130903897, 2130904092, 2130904094,
            2130904335, 2130904338, 2130904343
    };

    /**
     * Twenty-four ids; its first five also open ATTRS_TEXT, in the same order.
     */
    public static final int[] ATTRS_BASIC = {
            16843039, 16843040, 16843840,
            2130903127, 2130903174, 2130903175,
            2130903176, 2130903177, 2130903178,
            2130903180, 2130903181, 2130903182,
            2130903183, 2130903608, 2130903829,
            2130903830, 2130903831, 2130903980,
            2130903982, 2130903983, 2130903987,
            2130904079, 2130904087, 2130904091
    };

    /**
     * Eleven consecutive ids, 2130903232 through 2130903242, with no gaps.
     */
    public static final int[] ATTRS_CHIP = {
            2130903232, 2130903233, 2130903234,
            2130903235, 2130903236, 2130903237,
            2130903238, 2130903239, 2130903240,
            2130903241, 2130903242
    };

    /**
     * Forty-two ids; it holds the ATTRS_RANGE pair followed by three larger ids at the end.
     */
    public static final int[] ATTRS_COMPOUND = {
            16842804, 16842901, 16842904,
            16842923, 16843039, 16843087,
            16843237, 2130903251, 2130903252,
            2130903256, 2130903257, 2130903260,
            2130903261, 2130903262, 2130903264,
            2130903265, 2130903266, 2130903267,
            2130903268, 2130903269, 2130903270,
            2130903275, 2130903276, 2130903277,
            2130903279, 2130903295, 2130903296,
            2130903297, 2130903298, 2130903299,
            2130903300, 2130903301, 2130903506,
            2130903622, 2130903636, 2130903640,
            2130904055, 2130904079, 2130904087,
            2130904096, 2130904259, 2130904274
    };

    /**
     * Two ids that are not adjacent values.
     */
    public static final int[] ATTRS_DIVIDER = {
            2130903291, 2130903294
    };

    /**
     * Three ids; the middle one is the only entry of ATTRS_VIEW.
     */
    public static final int[] ATTRS_FLOW = {
            2130903292, 2130903860, 2130904077
    };

    /**
     * Two adjacent ids; the first is also the only entry of ATTRS_HINT.
     */
    public static final int[] ATTRS_GRID = {
            2130903172, 2130903173
    };

    public static final int[] ATTRS_HINT = {
            2130903172
    };

    public static final int[] ATTRS_IMAGE = {
            16843017, 16843264, 2130903604
    };

    public static final int[] ATTRS_JUMP = {
            2130903653, 2130903657
    };

    /**
     * Seven ids; the last four are consecutive values.
     */
    public static final int[] ATTRS_KEY = {
            16843296, 16843916, 2130903482,
            2130904103, 2130904104, 2130904105,
            2130904106
    };

    /**
     * Twenty-two ids; 2130904079, 2130904087, 2130904158 and 2130904159 here are also the last
     * four entries of ATTRS_ZOOM.
     */
    public static final int[] ATTRS_LIST = {
            16842964, 16843191, 16843192,
            16843193, 16843194, 16843237,
            2130903127, 2130903128, 2130903410,
            2130903490, 2130903635, 2130903637,
            2130903638, 2130903639, 2130903641,
            2130903642, 2130904055, 2130904079,
            2130904087, 2130904158, 2130904159,
            2130904321
    };

    /**
     * Four ids; the first also opens ATTRS_DIALOG.
     */
    public static final int[] ATTRS_MENU = {
            16842766, 2130903249, 2130904076,
            2130904109
    };

    /**
     * Eleven ids, ending in three consecutive values.
     */
    public static final int[] ATTRS_NAV = {
            16843277, 2130903127, 2130903439,
            2130903440, 2130903441, 2130903442,
            2130903964, 2130904039, 2130904427,
            2130904428, 2130904429
    };

    /**
     * Ten ids; the first four also appear as a consecutive run inside ATTRS_LIST.
     */
    public static final int[] ATTRS_OPTION = {
            16843191, 16843192, 16843193,
            16843194, 2130903669, 2130903681,
            2130903682, 2130903689, 2130903690,
            2130903695
    };

    /**
     * Eleven ids; both entries of ATTRS_QUEUE occur here as well.
     */
    public static final int[] ATTRS_PANEL = {
            16843015, 2130903212, 2130903214,
            2130903216, 2130903217, 2130903222,
            2130903243, 2130903258, 2130903508,
            2130903515, 2130904360
    };

    /**
     * Both entries also occur in ATTRS_PANEL, in the same relative order.
     */
    public static final int[] ATTRS_QUEUE = {
            2130903222, 2130904360
    };

    /**
     * This pair recurs as adjacent entries in seven other arrays: ATTRS_BASIC, COMPOUND, LIST,
     * ZOOM, TEXT, ANIM and DIALOG.
     */
    public static final int[] ATTRS_RANGE = {
            2130904079, 2130904087
    };

    /**
     * Shares its last two ids with ATTRS_TAB; only the first entry differs.
     */
    public static final int[] ATTRS_SCROLL = {
            16843958, 16844159, 2130903785
    };

    /**
     * Its first id also opens ATTRS_COMPOUND and ATTRS_EDIT.
     */
    public static final int[] ATTRS_TAB = {
            16842804, 16844159, 2130903785
    };

    /**
     * Five ids, none of which appears in another array of this class.
     */
    public static final int[] ATTRS_TOOL = {
            2130903804, 2130903806, 2130903958,
            2130904168, 2130904307
    };

    public static final int[] ATTRS_VIEW = {
            2130903860
    };

    /**
     * Single id; the run from 2130903174 to 2130903183 in ATTRS_BASIC skips exactly this value.
     */
    public static final int[] ATTRS_WIDGET = {
            2130903179
    };

    /**
     * Ten ids from 2130903405 to 2130903415, skipping 2130903410, which appears in ATTRS_LIST.
     */
    public static final int[] ATTRS_EXTRA = {
            2130903405, 2130903406, 2130903407,
            2130903408, 2130903409, 2130903411,
            2130903412, 2130903413, 2130903414,
            2130903415
    };

    /**
     * Eleven ids; the first seven are consecutive values.
     */
    public static final int[] ATTRS_ZOOM = {
            2130903393, 2130903394, 2130903395,
            2130903396, 2130903397, 2130903398,
            2130903399, 2130904079, 2130904087,
            2130904158, 2130904159
    };

    /**
     * Eight ids, ending with the ATTRS_RANGE pair.
     */
    public static final int[] ATTRS_TEXT = {
            16843039, 16843040, 16843840,
            2130903127, 2130903174, 2130903404,
            2130904079, 2130904087
    };

    /**
     * Ten ids; 2130903127 and 2130903128 here also sit side by side in ATTRS_LIST.
     */
    public static final int[] ATTRS_ANIM = {
            16843039, 2130903078, 2130903098,
            2130903124, 2130903127, 2130903128,
            2130903490, 2130903880, 2130904079,
            2130904087
    };

    /**
     * Sixteen ids, twelve of them below the 2130900000 block.
     */
    public static final int[] ATTRS_BORDER = {
            16842901, 16842902, 16842903,
            16842904, 16842906, 16842907,
            16843105, 16843106, 16843107,
            16843108, 16843692, 16844165,
            2130903591, 2130903600, 2130904214,
            2130904269
    };

    public static final int[] ATTRS_COLOR = {
            2130904264
    };

    /**
     * Seventy-four ids, the largest array in this class.
     */
    public static final int[] ATTRS_DIALOG = {
            16842766, 16842906, 16843039,
            16843071, 16843088, 16843095,
            16843098, 2130903195, 2130903196,
            2130903197, 2130903198, 2130903199,
            2130903200, 2130903201, 2130903202,
            2130903203, 2130903204, 2130903205,
            2130903416, 2130903417, 2130903418,
            2130903419, 2130903420, 2130903421,
            2130903424, 2130903425, 2130903496,
            2130903497, 2130903498, 2130903499,
            2130903500, 2130903501, 2130903502,
            2130903503, 2130903509, 2130903510,
            2130903511, 2130903512, 2130903513,
            2130903514, 2130903516, 2130903517,
            2130903521, 2130903617, 2130903618,
            2130903619, 2130903620, 2130903626,
            2130903627, 2130903628, 2130903629,
            2130903992, 2130903993, 2130903994,
            2130903995, 2130903996, 2130904006,
            2130904007, 2130904008, 2130904020,
            2130904021, 2130904022, 2130904079,
            2130904087, 2130904139, 2130904140,
            2130904141, 2130904142, 2130904143,
            2130904144, 2130904145, 2130904172,
            2130904173, 2130904174
    };

    /**
     * Three ids; the last two are adjacent values.
     */
    public static final int[] ATTRS_EDIT = {
            16842804, 2130903504, 2130903505
    };

    /**
     * The calendar style: windowFullscreen, backgroundTint, the four day styles, nestedScrollable,
     * rangeFillColor and the three year styles, in ascending id order as the lookup requires.
     */
    public static final int[] MATERIAL_CALENDAR = {
            android.R.attr.windowFullscreen, R.attr.backgroundTint,
            R.attr.dayInvalidStyle, R.attr.daySelectedStyle,
            R.attr.dayStyle, R.attr.dayTodayStyle,
            R.attr.nestedScrollable, R.attr.rangeFillColor,
            R.attr.yearSelectedStyle, R.attr.yearStyle,
            R.attr.yearTodayStyle
    };

}
