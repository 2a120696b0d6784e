/*
 * Wraps a regex Matcher in one final public field for callers.
 */
package app.encoding;

import java.util.regex.Matcher;

public final class MatchHolder {
    public final Matcher matcher;

    public MatchHolder(Matcher matcher, String str) {
        this.matcher = matcher;
    }
}
