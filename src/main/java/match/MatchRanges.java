/*
 * Builds eight fixed integer ranges once, in the static initializer, and exposes them as static
 * fields beside a singleton instance. Adjacent ranges share their boundary value: 10 ends the
 * first range and starts the second, and so on up to 1000. Six ranges come from the j0 helper, and
 * the last is built directly.
 */
package match;

import app.util.progression.IntRange;

public final class MatchRanges {
  public static final IntRange range20to50;
  public static final IntRange range1000plus;
  public static final MatchRanges instance;
  public static final IntRange range0to10;
  public static final IntRange range500to1000;
  
  public static final IntRange range100to500;
  public static final IntRange range50to100;
  public static final IntRange range10to20;
    
    static {
        final MatchRanges matchRanges = new MatchRanges();
        instance = matchRanges;
        range0to10 = com.bumptech.glide.d_2.j0(0, 10);
        range10to20 = com.bumptech.glide.d_2.j0(10, 20);
        range20to50 = com.bumptech.glide.d_2.j0(20, 50);
        range50to100 = com.bumptech.glide.d_2.j0(50, 100);
        range100to500 = com.bumptech.glide.d_2.j0(100, 500);
        range500to1000 = com.bumptech.glide.d_2.j0(500, 1000);
        // The top range is capped at 1000000 rather than being open-ended.
        range1000plus = new IntRange(1000, 1000000);
    }
}
