// Stand-in for CameraX's Config.Option under its renamed name: an option key (id and value class).
package app.data;

public final class b_2 implements Comparable<b_2> {
    public final String a;
    public final Class<?> b;

    public b_2(String id, Class<?> valueClass) {
        this.a = id;
        this.b = valueClass;
    }

    @Override
    public int compareTo(b_2 other) {
        return a.compareTo(other.a);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && ((b_2) other).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return "Option{id=" + a + "}";
    }
}
