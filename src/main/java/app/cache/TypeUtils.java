/*
 * Thin wrappers over Gson's internal type helpers, plus a way to read the type argument that an
 * anonymous generic subclass fixes in its superclass. Each helper hands its argument straight to
 * $Gson$Types or $Gson$Preconditions, so its results match Gson's own type handling.
 */
package app.cache;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Type helpers for TypeKey; Gson's $Gson$Types does the work.
 */
public final class TypeUtils {
    private TypeUtils() {
    }

    /**
     * The type argument of the class's generic superclass, as TypeKey's anonymous subclasses give it.
     */
    public static Type getSuperclassTypeParameter(Class<?> subclass) {
        // Only a parameterized superclass carries a type argument; a subclass whose superclass is
        // raw or not generic reaches the throw.
        Type superclass = subclass.getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new RuntimeException("Missing type parameter.");
        }
        // Only the first type argument is taken, and it is canonicalized so that it compares equal
        // to Gson's own types through typesEqual.
        return canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<T> getRawType(Type type) {
        return (Class<T>) $Gson$Types.getRawType(type);
    }

    public static <T> T checkNotNull(T obj) {
        return $Gson$Preconditions.checkNotNull(obj);
    }

    public static Type canonicalize(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static boolean typesEqual(Type a, Type b) {
        return $Gson$Types.equals(a, b);
    }

    public static String typeToString(Type type) {
        return $Gson$Types.typeToString(type);
    }
}
