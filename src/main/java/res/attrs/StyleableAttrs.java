/*
 * Holds five public static integer arrays, each listed in ascending numeric order.
 */
package res.attrs;

public abstract class StyleableAttrs
{
    public static final int[] layoutAttrs = {
        16843173,
        16843551,
        16844359,
        2130968620,
        2130968835,
    };

    /**
     * Seven consecutive values, 2130968798 through 2130968804.
     */
    public static final int[] tabAttrs = {
        2130968798,
        2130968799,
        2130968800,
        2130968801,
        2130968802,
        2130968803,
        2130968804,
    };
    
    public static final int[] buttonAttrs = {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130968796,
        2130968805,
        2130968806,
        2130968807,
        2130969124,
    };
    
    public static final int[] textAttrs = {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051,
    };
    
    /**
     * Its first value, 16843173, is also the first entry of layoutAttrs.
     */
    public static final int[] boxAttrs = {
        16843173,
        16844052
    };
}
