// Stand-in for com.linecorp.linesdk.message.Stringable (the LINE SDK is not served by any
// registry): a value written into a message by its name.
package com.linecorp.linesdk.message;

public interface Stringable {
    String name();
}
