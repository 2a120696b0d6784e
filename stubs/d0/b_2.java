// Stand-in for CardView's RoundRectDrawableWithShadow constants under its renamed name: a is
// cos(45 degrees), used to inset content from rounded corners; b is the shadow edge's colour
// stop count (start, middle, end).
package d0;

public final class b_2 {
    public static final double a = Math.cos(Math.toRadians(45));
    public static final int b = 3;

    private b_2() {
    }
}
