package j7;

import android.app.Application;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stands in for the analytics SDK's configuration (Tealium's TealiumConfig), a plain stand-in: k
 * the data source id, i the log tag, g the listeners to register, n the "disabled" flag that stops
 * start-up, j the visitor id (made when the instance starts, if none is set).
 */
public final class a_2 {
    public final Application application;
    public String k;
    public String i = "Tealium";
    public final Set<Object> g = new LinkedHashSet<>();
    public boolean n;
    public String j = "";

    public a_2(Application application) {
        this.application = application;
    }

    /** A copy of other. */
    public a_2(a_2 other) {
        this.application = other.application;
        this.k = other.k;
        this.i = other.i;
        this.g.addAll(other.g);
        this.n = other.n;
        this.j = other.j;
    }
}
