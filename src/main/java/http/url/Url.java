/*
 * Immutable URL built from a UrlBuilder. It keeps the host, the effective port, the
 * percent-decoded path segments and the builder's printed text. Equality and hashing use only that
 * text, so two Urls are equal exactly when their builders printed the same string. percentDecode
 * and hexDigit are the static helpers used to decode the segments.
 */
package http.url;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okio.Buffer;

public final class Url {
	public final String host;
	public final int port;
	public final List pathSegments;
	public final String url;

	public Url(final UrlBuilder urlBuilder) {
		percentDecode(0, "");
		percentDecode(0, "");
		this.host = urlBuilder.host;
		int fallbackPort = urlBuilder.port;
		// -1 means no explicit port: http gets 80, https gets 443, and any other scheme stays at
		// -1.
		if (fallbackPort == -1) {
			String scheme = urlBuilder.scheme;
			if (scheme.equals("http")) {
				fallbackPort = 80;
			} else if (scheme.equals("https")) {
				fallbackPort = 443;
			} else {
				fallbackPort = -1;
			}
		}
		this.port = fallbackPort;
		ArrayList pathSegments = urlBuilder.pathSegments;
		final ArrayList list = new ArrayList(pathSegments.size());
		for (String s : (ArrayList<String>) pathSegments) {
			// Null segments stay null, and other segments are decoded over their full length; for
			// example "a%20b" becomes "a b".
			list.add(s != null ? percentDecode(s.length(), s) : null);
		}
		this.pathSegments = Collections.unmodifiableList(list);
		// The text is captured as a String now, so later changes to the builder do not reach this
		// Url.
		this.url = urlBuilder.toString();
	}

	// Decodes %XX escapes in the first i characters of s; malformed escapes are kept as written.
	public static String percentDecode(int i, final String s) {
		// Fast path: if the first i characters contain no '%', the prefix is returned without
		// allocating a buffer.
		for (int i2 = 0; i2 < i; ++i2) {
			if (s.charAt(i2) == '%') {
				final Buffer textBuffer = new Buffer();
				// Characters before the first '%' are copied unchanged; decoding starts at the
				// '%'.
				textBuffer.writeUtf8(s, 0, i2);
				int codePointAt;
				for (; i2 < i; i2 += Character.charCount(codePointAt)) {
					codePointAt = s.codePointAt(i2);
					if (codePointAt == 37) {
						// Both hex digits must lie inside the first i characters; "%4" at the end
						// gives i2 + 2 == i, so it is written literally.
						int n = i2 + 2;
						if (n < i) {
							int hexDigit2 = hexDigit(s.charAt(i2 + 1));
							int hexDigit3 = hexDigit(s.charAt(n));
							if (hexDigit2 != -1 && hexDigit3 != -1) {
								// Example: "%41" gives (4 << 4) + 1 = 65. Consecutive escapes
								// collect as raw bytes, so a multi-byte UTF-8 character is rebuilt
								// when readUtf8 runs.
								textBuffer.writeByte((hexDigit2 << 4) + hexDigit3);
								// The loop step then adds 1 for the '%', leaving i2 just past the
								// second hex digit.
								i2 = n;
								continue;
							}
						}
					}
					// Ordinary code points, and a '%' not followed by two hex digits, are written
					// as UTF-8.
					textBuffer.writeUtf8CodePoint(codePointAt);
				}
				return textBuffer.readUtf8();
			}
		}
		return s.substring(0, i);
	}

	/**
	 * Returns 0 to 15 for a hex digit in either case, for example 'b' gives 11, and -1 for
	 * anything else.
	 */
	public static int hexDigit(final char c) {
		if (c >= '0' && c <= '9') {
			return c - '0';
		}
		if (c >= 'a' && c <= 'f') {
			return c - 'a' + 10;
		}
		if (c >= 'A' && c <= 'F') {
			return c - 'A' + 10;
		}
		return -1;
	}

	@Override
	public final boolean equals(final Object o) {
		return o instanceof Url && ((Url) o).url.equals(this.url);
	}

	@Override
	public final int hashCode() {
		return this.url.hashCode();
	}

	@Override
	public final String toString() {
		return this.url;
	}
}
