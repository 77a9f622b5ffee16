// Stand-in for EasyHttp (com.hjq.http): helpers.
package com.hjq.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class EasyUtils {
    private EasyUtils() {
    }

    /**
     * The first type argument that the object's class gives to an interface or its superclass,
     * e.g. BasicResponse&lt;UserBean&gt; for new ResultCallback&lt;BasicResponse&lt;UserBean&gt;&gt;(){};
     * Object when it gives none.
     */
    public static Type getGenericType(Object object) {
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
            if (c.getGenericSuperclass() instanceof ParameterizedType) {
                return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
