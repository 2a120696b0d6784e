/*
 * Pairs an object with an int mode. toString shows the object in angle brackets only in mode 2.
 */
package app.http;

public final class CallbackAdapter {
    public final Object getPort;
    public int owner;

    public CallbackAdapter(Object obj, int i) {
        this.owner = i;
        this.getPort = obj;
    }

	@Override
	public final String toString() {
		switch (this.owner) {
			// mode 2 wraps a plain string value
			case 2 -> {
				// A non-String value throws ClassCastException here. A null prints as <null>.
				return "<" + (String) this.getPort + ">";
			}

			default -> {
				return super.toString();
			}
		}
	}
}
