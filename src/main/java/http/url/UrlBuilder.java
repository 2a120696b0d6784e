/*
 * Mutable holder of scheme, host, port and path segments; toString assembles them into URL text,
 * which Url copies along with the fields. Scheme and host have no defaults and must be set before
 * toString or Url's constructor, since both dereference them.
 */
package http.url;

import java.util.ArrayList;

public final class UrlBuilder {
	public String scheme;
	public String host;
	public final ArrayList pathSegments;
	public int port = -1;

	public UrlBuilder() {
		this.pathSegments = new ArrayList();
		this.pathSegments.add("");
	}

	@Override
	public final String toString() {
		String str;
		int port;
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(this.scheme);
		stringBuilder.append("://");
		// A host containing ':' is an IPv6 literal and is bracketed, so ::1 prints as [::1].
		if (this.host.indexOf(':') != -1) {
			stringBuilder.append('[');
			stringBuilder.append(this.host);
			stringBuilder.append(']');
		} else {
			stringBuilder.append(this.host);
		}
		int i = this.port;
		int defaultPort = -1;
		if (i != -1) {
			port = i;
		} else {
			str = this.scheme;
			if (str.equals("http")) {
				port = 80;
			} else if (str.equals("https")) {
				port = 443;
			} else {
				port = -1;
			}
		}
		// Example: https with port 443 prints no port and with 8443 prints ":8443"; an unknown
		// scheme with port -1 compares -1 with -1 and prints none.
		str = this.scheme;
		if (str.equals("http")) {
			defaultPort = 80;
		} else {
			if (str.equals("https")) {
				defaultPort = 443;
			}
		}
		// The port is only written when it differs from the scheme's default.
		if (port != defaultPort) {
			stringBuilder.append(':');
			stringBuilder.append(port);
		}
		ArrayList arrayList = this.pathSegments;
		int size = arrayList.size();
		// Each segment is preceded by '/' and appended without encoding, so ["a", "b"] gives
		// "/a/b".
		for (int i2 = 0; i2 < size; i2++) {
			stringBuilder.append('/');
			stringBuilder.append((String) arrayList.get(i2));
		}
		return stringBuilder.toString();
	}
}
