package app.items;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.x1_2;

/**
 * Lite protocol-buffer message for a request's item (RequestMessage field 3). No field of it is read or written in the app; whatever a parsed one carries is kept as unknown fields and written back out.
 */
public final class RequestItem extends GeneratedMessageLite<RequestItem, RequestItem.Builder> implements x1_2 {
    private static final RequestItem DEFAULT_INSTANCE;
    private static volatile Parser<RequestItem> PARSER;

    static {
        RequestItem defaultInstance = new RequestItem();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RequestItem.class, defaultInstance);
    }

    private RequestItem() {
    }

    public static RequestItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RequestItem, Builder> implements x1_2 {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RequestItem();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // proto3 with no declared fields.
                String info = "\u0000\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RequestItem> parser = PARSER;
                if (parser == null) {
                    synchronized (RequestItem.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<RequestItem>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }
}
