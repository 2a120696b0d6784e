/*
 * Builds a real retrofit2.Retrofit from the collected client, base URL and factories, then serves
 * the API interface through a proxy. Each method is parsed once into a cached ServiceMethod. Each
 * call wraps a fresh HttpCall in that method's call adapter. The request is built only when the
 * call is executed, enqueued or asked for its request. Several of Retrofit's parse-time checks are
 * skipped here, as noted below.
 */
package m;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Timeout;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Stands in for Retrofit's Retrofit.Builder: c is the HTTP client (dd.k0_2), c(url) the base URL,
 * e and f the converter and call adapter factories (each factory goes where its kind belongs),
 * e() builds, and g() on the result creates app.api.ApiService.
 *
 * Design: ApiService carries the renamed request annotations (ne.*), which real Retrofit does not
 * read (it reads only retrofit2.http.*, and Java annotations cannot alias or extend one another).
 * So the service is a small layer on a real retrofit2.Retrofit: a dynamic proxy reads the ne.*
 * annotations of each method (method and relative URL, form encoding, body, field, path, query,
 * query map) and builds a real okhttp3.Request against the base URL; the body goes through
 * Retrofit's request converter, the response body through its response converter (Gson), and the
 * call through its call adapter (RxJava 2), all from the real Retrofit built here over the real
 * OkHttp client. The return type w7.d_2<T> is adapted as io.reactivex.Observable<T> and wrapped.
 */
public final class b_2 {
    /** The HTTP client (Builder.client). */
    public dd.k0_2 c;
    /** Converter factories (Builder.addConverterFactory). */
    public final List e = new ArrayList();
    /** Call adapter factories (Builder.addCallAdapterFactory). */
    public final List f = new ArrayList();

    private HttpUrl baseUrl;

    /** The int is the renamed constructor's default-argument mask: no argument is passed. */
    public b_2(int mask) {
    }

    /** baseUrl(url). */
    public b_2 c(String url) {
        // Retrofit's baseUrl rejects a URL whose path does not end in '/'; here that check happens
        // only in e(), when the real builder is given the URL.
        this.baseUrl = HttpUrl.get(url);
        return this;
    }

    /** build(). */
    public Built e() {
        if (baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
        if (c != null) {
            builder.client(c.real);
        }
        List all = new ArrayList(e);
        all.addAll(f);
        for (Object factory : all) {
            if (factory instanceof Converter.Factory) {
                builder.addConverterFactory((Converter.Factory) factory);
            } else {
                // Any factory that is not a Converter.Factory is cast to CallAdapter.Factory, so
                // any other object in e or f fails here with ClassCastException.
                builder.addCallAdapterFactory((CallAdapter.Factory) factory);
            }
        }
        return new Built(builder.build());
    }

    /** The built Retrofit. */
    public static final class Built {
        public final Retrofit retrofit;
        private final Map<Method, ServiceMethod> methods = new ConcurrentHashMap<>();

        Built(Retrofit retrofit) {
            this.retrofit = retrofit;
        }

        /** create(ApiService.class). */
        public Object g() {
            return create(app.api.ApiService.class);
        }

        public <T> T create(Class<T> service) {
            InvocationHandler handler = (proxy, method, args) -> {
                // Object methods such as toString run on this Built object, whereas Retrofit runs
                // them on its invocation handler. Interface default methods get no special
                // handling, unlike in Retrofit.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                ServiceMethod serviceMethod = methods.computeIfAbsent(method, m -> new ServiceMethod(retrofit, m));
                return serviceMethod.invoke(args == null ? new Object[0] : args);
            };
            return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, handler));
        }
    }

    private static final int BODY = 1;
    private static final int FIELD = 2;
    private static final int PATH = 3;
    private static final int QUERY = 4;
    private static final int QUERY_MAP = 5;

    /** One API method: its request shape, call adapter and response converter. */
    static final class ServiceMethod {
        final Retrofit retrofit;
        final Method method;
        String httpMethod;
        String relativeUrl = "";
        boolean hasBody;
        boolean formEncoded;
        final int[] kinds;
        final String[] names;
        final CallAdapter<Object, Object> adapter;
        final Converter<ResponseBody, Object> responseConverter;
        final boolean wrapReturn;

        @SuppressWarnings("unchecked")
        ServiceMethod(Retrofit retrofit, Method method) {
            this.retrofit = retrofit;
            this.method = method;
            for (Annotation annotation : method.getAnnotations()) {
                if (annotation instanceof ne.b_2) {
                    setMethod("DELETE", ((ne.b_2) annotation).value(), false);
                } else if (annotation instanceof ne.f_2) {
                    setMethod("GET", ((ne.f_2) annotation).value(), false);
                } else if (annotation instanceof ne.n_2) {
                    setMethod("PATCH", ((ne.n_2) annotation).value(), true);
                } else if (annotation instanceof ne.o_2) {
                    setMethod("POST", ((ne.o_2) annotation).value(), true);
                } else if (annotation instanceof ne.p_2) {
                    setMethod("PUT", ((ne.p_2) annotation).value(), true);
                } else if (annotation instanceof ne.e_2) {
                    formEncoded = true;
                }
            }
            // Retrofit also rejects form encoding on a method without a body, and a form-encoded
            // method with no field parameter; neither is checked here.
            if (httpMethod == null) {
                throw error("HTTP method annotation is required (e.g., @GET, @POST, etc.).");
            }
            Annotation[][] parameterAnnotations = method.getParameterAnnotations();
            kinds = new int[parameterAnnotations.length];
            names = new String[parameterAnnotations.length];
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    if (annotation instanceof ne.a_2) {
                        // Retrofit rejects a second body parameter and a body combined with form
                        // encoding; here the last body argument wins, and a body replaces the
                        // form.
                        kinds[i] = BODY;
                    } else if (annotation instanceof ne.c_2) {
                        // Retrofit rejects a field parameter on a method without form encoding
                        // when parsing it; here it is accepted, and toRequest's form is then null
                        // for it.
                        kinds[i] = FIELD;
                        names[i] = ((ne.c_2) annotation).value();
                    } else if (annotation instanceof ne.s_2) {
                        // Retrofit checks that the relative URL holds the {name} placeholder; here
                        // a missing placeholder goes undetected and the value is dropped.
                        kinds[i] = PATH;
                        names[i] = ((ne.s_2) annotation).value();
                    } else if (annotation instanceof ne.t_2) {
                        kinds[i] = QUERY;
                        names[i] = ((ne.t_2) annotation).value();
                    } else if (annotation instanceof ne.u_2) {
                        kinds[i] = QUERY_MAP;
                    }
                }
                if (kinds[i] == 0) {
                    throw error("No Retrofit annotation found. (parameter #" + (i + 1) + ")");
                }
            }
            Type returnType = method.getGenericReturnType();
            Type adapterType = returnType;
            boolean wrap = false;
            if (returnType instanceof ParameterizedType
                    && ((ParameterizedType) returnType).getRawType() == w7.d_2.class) {
                adapterType = new ObservableType(((ParameterizedType) returnType).getActualTypeArguments()[0]);
                wrap = true;
            }
            this.wrapReturn = wrap;
            Annotation[] annotations = method.getAnnotations();
            this.adapter = (CallAdapter<Object, Object>) retrofit.callAdapter(adapterType, annotations);
            this.responseConverter = retrofit.responseBodyConverter(adapter.responseType(), annotations);
        }

        private void setMethod(String name, String path, boolean body) {
            if (httpMethod != null) {
                throw error("Only one HTTP method is allowed. Found: " + httpMethod + " and " + name + ".");
            }
            httpMethod = name;
            relativeUrl = path;
            hasBody = body;
        }

        private IllegalArgumentException error(String message) {
            return new IllegalArgumentException(message + "\n    for method "
                    + method.getDeclaringClass().getSimpleName() + "." + method.getName());
        }

        @SuppressWarnings("unchecked")
        Object invoke(Object[] args) {
            Object adapted = adapter.adapt(new HttpCall(this, args));
            return wrapReturn ? new w7.d_2<>((ObservableSource<Object>) adapted) : adapted;
        }

        @SuppressWarnings("unchecked")
        Request toRequest(Object[] args) throws IOException {
            String path = relativeUrl;
            List<String> queries = new ArrayList<>();
            FormBody.Builder form = formEncoded ? new FormBody.Builder() : null;
            RequestBody body = null;
            Annotation[][] parameterAnnotations = method.getParameterAnnotations();
            Type[] parameterTypes = method.getGenericParameterTypes();
            for (int i = 0; i < args.length; i++) {
                Object value = args[i];
                switch (kinds[i]) {
                    case PATH:
                        if (value == null) {
                            throw error("Path parameter \"" + names[i] + "\" value must not be null.");
                        }
                        // Retrofit refuses a path value that resolves to '.' or '..' segments;
                        // this replacement does not check for them.
                        path = path.replace("{" + names[i] + "}", encodePathSegment(String.valueOf(value)));
                        break;
                    case QUERY:
                        addAll(queries, names[i], value);
                        break;
                    case QUERY_MAP:
                        if (value == null) {
                            throw error("Query map was null");
                        }
                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                            if (entry.getKey() == null) {
                                throw error("Query map contained null key.");
                            }
                            if (entry.getValue() == null) {
                                throw error("Query map contained null value for key '" + entry.getKey() + "'.");
                            }
                            queries.add(String.valueOf(entry.getKey()));
                            queries.add(String.valueOf(entry.getValue()));
                        }
                        break;
                    case FIELD:
                        List<String> fields = new ArrayList<>();
                        addAll(fields, names[i], value);
                        for (int j = 0; j < fields.size(); j += 2) {
                            form.add(fields.get(j), fields.get(j + 1));
                        }
                        break;
                    case BODY:
                        if (value == null) {
                            throw error("Body parameter value must not be null.");
                        }
                        if (value instanceof RequestBody) {
                            body = (RequestBody) value;
                        } else {
                            Converter<Object, RequestBody> converter = (Converter<Object, RequestBody>)
                                    retrofit.requestBodyConverter(parameterTypes[i], parameterAnnotations[i], method.getAnnotations());
                            body = converter.convert(value);
                        }
                        break;
                    default:
                        break;
                }
            }
            HttpUrl url = retrofit.baseUrl().resolve(path);
            if (url == null) {
                throw error("Malformed URL. Base: " + retrofit.baseUrl() + ", Relative: " + path);
            }
            HttpUrl.Builder urlBuilder = url.newBuilder();
            for (int j = 0; j < queries.size(); j += 2) {
                urlBuilder.addQueryParameter(queries.get(j), queries.get(j + 1));
            }
            if (body == null) {
                if (form != null) {
                    body = form.build();
                } else if (hasBody) {
                    body = RequestBody.create(new byte[0], null);
                }
            }
            return new Request.Builder().url(urlBuilder.build()).method(httpMethod, body).build();
        }

        /** Adds name/value pairs for a value, an Iterable or an array; null values are skipped. */
        private static void addAll(List<String> out, String name, Object value) {
            if (value == null) {
                return;
            }
            if (value instanceof Iterable) {
                for (Object item : (Iterable<?>) value) {
                    addAll(out, name, item);
                }
            } else if (value.getClass().isArray()) {
                int length = java.lang.reflect.Array.getLength(value);
                for (int i = 0; i < length; i++) {
                    addAll(out, name, java.lang.reflect.Array.get(value, i));
                }
            } else {
                out.add(name);
                out.add(String.valueOf(value));
            }
        }

        /** Percent-encodes a path segment value as Retrofit does for a non-encoded @Path. */
        private static String encodePathSegment(String value) {
            StringBuilder out = new StringBuilder();
            for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
                int c = b & 0xff;
                if (c < 0x20 || c >= 0x7f || " \"<>^`{}|\\?#%/".indexOf(c) >= 0) {
                    out.append('%').append(dd.d0_2.k[c >> 4]).append(dd.d0_2.k[c & 0xf]);
                } else {
                    out.append((char) c);
                }
            }
            return out.toString();
        }

        /**
         * Retrofit swaps the raw response's body for a contentless one before wrapping it; here
         * the raw response keeps its original body, which this method reads and closes.
         */
        Response<Object> parse(okhttp3.Response rawResponse) throws IOException {
            ResponseBody rawBody = rawResponse.body();
            int code = rawResponse.code();
            if (code < 200 || code >= 300) {
                try {
                    ResponseBody buffered = ResponseBody.create(rawBody.bytes(), rawBody.contentType());
                    return Response.error(buffered, rawResponse);
                } finally {
                    rawBody.close();
                }
            }
            if (code == 204 || code == 205) {
                rawBody.close();
                return Response.success(null, rawResponse);
            }
            try {
                return Response.success(responseConverter.convert(rawBody), rawResponse);
            } finally {
                rawBody.close();
            }
        }
    }

    /** Observable<T>, the type the RxJava 2 call adapter is asked for. */
    static final class ObservableType implements ParameterizedType {
        private final Type argument;

        ObservableType(Type argument) {
            this.argument = argument;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{argument};
        }

        @Override
        public Type getRawType() {
            return Observable.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }

    /** A retrofit2.Call over a real OkHttp call made from the request this layer builds. */
    static final class HttpCall implements Call<Object> {
        private final ServiceMethod serviceMethod;
        private final Object[] args;
        private okhttp3.Call raw;
        private Throwable creationFailure;
        private boolean executed;
        private volatile boolean canceled;

        HttpCall(ServiceMethod serviceMethod, Object[] args) {
            this.serviceMethod = serviceMethod;
            this.args = args;
        }

        private synchronized okhttp3.Call rawCall() throws IOException {
            if (raw != null) {
                return raw;
            }
            if (creationFailure instanceof IOException) {
                throw (IOException) creationFailure;
            }
            if (creationFailure instanceof RuntimeException) {
                throw (RuntimeException) creationFailure;
            }
            try {
                raw = serviceMethod.retrofit.callFactory().newCall(serviceMethod.toRequest(args));
                return raw;
            } catch (IOException | RuntimeException e) {
                creationFailure = e;
                throw e;
            }
        }

        @Override
        public Response<Object> execute() throws IOException {
            okhttp3.Call call;
            synchronized (this) {
                if (executed) {
                    throw new IllegalStateException("Already executed.");
                }
                executed = true;
                call = rawCall();
            }
            if (canceled) {
                call.cancel();
            }
            return serviceMethod.parse(call.execute());
        }

        @Override
        public void enqueue(Callback<Object> callback) {
            okhttp3.Call call;
            synchronized (this) {
                if (executed) {
                    throw new IllegalStateException("Already executed.");
                }
                executed = true;
                try {
                    call = rawCall();
                } catch (Throwable t) {
                    callback.onFailure(this, t);
                    return;
                }
            }
            if (canceled) {
                call.cancel();
            }
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call c, IOException e) {
                    callback.onFailure(HttpCall.this, e);
                }

                @Override
                public void onResponse(okhttp3.Call c, okhttp3.Response rawResponse) {
                    Response<Object> response;
                    try {
                        response = serviceMethod.parse(rawResponse);
                    } catch (Throwable t) {
                        callback.onFailure(HttpCall.this, t);
                        return;
                    }
                    callback.onResponse(HttpCall.this, response);
                }
            });
        }

        @Override
        public synchronized boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
            okhttp3.Call call;
            synchronized (this) {
                call = raw;
            }
            if (call != null) {
                call.cancel();
            }
        }

        @Override
        public boolean isCanceled() {
            if (canceled) {
                return true;
            }
            synchronized (this) {
                return raw != null && raw.isCanceled();
            }
        }

        @Override
        public Call<Object> clone() {
            return new HttpCall(serviceMethod, args);
        }

        @Override
        public synchronized Request request() {
            try {
                return rawCall().request();
            } catch (IOException e) {
                throw new RuntimeException("Unable to create request.", e);
            }
        }

        @Override
        public synchronized Timeout timeout() {
            try {
                return rawCall().timeout();
            } catch (IOException e) {
                throw new RuntimeException("Unable to create call.", e);
            }
        }
    }
}
