/*
 * Wraps a compiled java.util.regex Pattern, prints as its source pattern, and splits text into the
 * pieces between matches, keeping empty leading and trailing pieces.
 */
package app.encoding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Regex implements Serializable {
    public final Pattern nativePattern;

    public Regex(String pattern) {
        // Bad syntax makes Pattern.compile throw PatternSyntaxException here, so no Regex exists
        // for an invalid pattern.
        Pattern compile = Pattern.compile(pattern);
        q7.b_2.y(compile, "compile(pattern)");
        this.nativePattern = compile;
    }

    public final List split(CharSequence input) {
        q7.b_2.z(input, "input");
        int i = 0;
        ad.k_2.v0(0);
        Matcher matcher = this.nativePattern.matcher(input);
        if (!matcher.find()) {
            return bd.t_2.I(input.toString());
        }
        ArrayList arrayList = new ArrayList(10);
        do {
            // Example: splitting "a,b," on "," adds "a" (0..1), then "b" (2..3), and the final add
            // yields "" (4..4), giving ["a","b",""].
            arrayList.add(input.subSequence(i, matcher.start()).toString());
            i = matcher.end();
        } while (matcher.find());
        arrayList.add(input.subSequence(i, input.length()).toString());
        return arrayList;
    }

    @Override
    public final String toString() {
        String pattern = this.nativePattern.toString();
        q7.b_2.y(pattern, "nativePattern.toString()");
        return pattern;
    }
}
