package app.request;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.x1_2;

import app.items.RequestItem;

/**
 * Lite protocol-buffer message that RequestBuilder fills: a config message (field 1), a key string
 * (field 2) and an item message (field 3). The setters are static, taking the instance the builder
 * has already copied on write.
 */
public final class RequestMessage extends GeneratedMessageLite<RequestMessage, RequestBuilder> implements x1_2 {
    private static final RequestMessage DEFAULT_INSTANCE;
    private static volatile Parser<RequestMessage> PARSER;

    static {
        RequestMessage defaultInstance = new RequestMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RequestMessage.class, defaultInstance);
    }

    private RequestConfig config_;
    private String key_ = "";
    private RequestItem item_;

    private RequestMessage() {
    }

    public static RequestMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void setConfig(RequestMessage message, RequestConfig value) {
        value.getClass();
        message.config_ = value;
    }

    static void setKey(RequestMessage message, String value) {
        value.getClass();
        message.key_ = value;
    }

    static void setItem(RequestMessage message, RequestItem value) {
        value.getClass();
        message.item_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RequestMessage();
            case NEW_BUILDER:
                return new RequestBuilder();
            case BUILD_MESSAGE_INFO:
                // proto3, three fields numbered 1 to 3: a message, a UTF-8 checked string, a message.
                Object[] objects = new Object[] {"config_", "key_", "item_"};
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u0208\u0003\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RequestMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (RequestMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<RequestMessage>(DEFAULT_INSTANCE);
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
