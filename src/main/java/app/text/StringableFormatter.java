/*
 * Returns the fixed text Stringable for any argument, including null, without reading it.
 */
package app.text;

import com.linecorp.linesdk.message.Stringable;

public abstract class StringableFormatter {
    public static String describe(Stringable obj) {
        return "Stringable";
    }
}
