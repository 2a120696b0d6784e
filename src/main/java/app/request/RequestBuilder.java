/*
 * Builds a RequestMessage protobuf lite message, starting from its default instance, by setting
 * its config, key and item. Each setter calls copyOnWrite first, so the builder holds its own
 * mutable instance before the static setter on RequestMessage changes it.
 */
package app.request;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.x1_2;

import app.items.RequestItem;

public final class RequestBuilder extends GeneratedMessageLite.Builder<RequestMessage, RequestBuilder> implements x1_2 {
    public RequestBuilder() {
        super(RequestMessage.getDefaultInstance());
    }

    public final void setConfig(RequestConfig value) {
        copyOnWrite();
        RequestMessage.setConfig((RequestMessage) this.instance, value);
    }

    public final void setKey(String value) {
        copyOnWrite();
        RequestMessage.setKey((RequestMessage) this.instance, value);
    }

    public final void setItem(RequestItem value) {
        copyOnWrite();
        RequestMessage.setItem((RequestMessage) this.instance, value);
    }
}
