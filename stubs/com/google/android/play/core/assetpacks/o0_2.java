// Stand-in for renamed helper code under com.google.android.play.core.assetpacks.o0_2: r is the
// lower-case hex alphabet; v and u are Retrofit's Utils.getRawType and getParameterUpperBound;
// l(callable) is RxRoom.createSingle: a single-result source that runs the query when subscribed.
package com.google.android.play.core.assetpacks;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.concurrent.Callable;

import reactive.ResultSource;

/**
 * v turns a reflected Type into its raw Class, and u picks a type argument by index, giving a
 * wildcard's first upper bound. Both work in the manner of Retrofit's helpers.
 */
public class o0_2 {
    public static final char[] r = "0123456789abcdef".toCharArray();

    public static Class<?> v(Type type) {
        if (type == null) {
            throw new NullPointerException("type == null");
        }
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType) type).getRawType();
            if (!(rawType instanceof Class)) {
                throw new IllegalArgumentException();
            }
            return (Class<?>) rawType;
        }
        if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            return java.lang.reflect.Array.newInstance(v(componentType), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            return v(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <"
                + type + "> is of type " + type.getClass().getName());
    }

    public static Type u(int index, ParameterizedType type) {
        Type[] types = type.getActualTypeArguments();
        if (index < 0 || index >= types.length) {
            throw new IllegalArgumentException("Index " + index + " not in range [0," + types.length + ") for " + type);
        }
        Type paramType = types[index];
        if (paramType instanceof WildcardType) {
            return ((WildcardType) paramType).getUpperBounds()[0];
        }
        return paramType;
    }

    public static ResultSource l(Callable callable) {
        return new ResultSource(callable);
    }
}
