/*
 * Built once when the class loads: an array indexed by LineApiResponseCode ordinal holds 1 for
 * SUCCESS, 2 for CANCEL, 3 for NETWORK_ERROR and 0 for every other code.
 */
package app.login;

import com.linecorp.linesdk.LineApiResponseCode;

/**
 * Lookup table used by switches on {@link LineApiResponseCode}.
 */
public abstract class LineApiResponseCodeMap {
    public static final int[] $SwitchMap$com$linecorp$linesdk$LineApiResponseCode;

    static {
        int[] codes = new int[LineApiResponseCode.values().length];
        codes[LineApiResponseCode.SUCCESS.ordinal()] = 1;
        codes[LineApiResponseCode.CANCEL.ordinal()] = 2;
        codes[LineApiResponseCode.NETWORK_ERROR.ordinal()] = 3;
        $SwitchMap$com$linecorp$linesdk$LineApiResponseCode = codes;
    }
}
