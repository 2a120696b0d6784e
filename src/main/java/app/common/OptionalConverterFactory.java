package app.common;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import com.google.android.play.core.assetpacks.o0_2;

import retrofit2.Retrofit;
import app.telemetry.NetworkMonitor;

public final class OptionalConverterFactory extends retrofit2.Converter.Factory {

    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();

    @Override
    public final retrofit2.Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit apiClientBuilder) {
        Type innerType;
        // A null return means this factory declines the type.
        if (o0_2.v(type) != Optional.class) {
            return null;
        }
        // The first type argument gets its own converter from the builder, wrapped in
        // NetworkMonitor.
        innerType = o0_2.u(0, (ParameterizedType) type);
        retrofit2.Converter responseBodyConverter = apiClientBuilder.responseBodyConverter(innerType, annotations);
        NetworkMonitor networkMonitor = new NetworkMonitor(responseBodyConverter);
        return networkMonitor;
    }
}
