/*
 * Wraps a reflective Type as a map key whose equality goes through TypeUtils.typesEqual and whose
 * hash is computed once at construction. It can also create an instance of the raw class through
 * its public no-argument constructor.
 */
package app.cache;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;

public class TypeKey<T> {

    public final Type type;
    public final Class<? super T> rawClass;
    public final int hash;

    public TypeKey() {
        // Takes the type from the generic superclass of the runtime class, as reported by
        // TypeUtils.
        Type k = TypeUtils.getSuperclassTypeParameter(getClass());
        this.type = k;
        rawClass = TypeUtils.getRawType(k);
        this.hash = k.hashCode();
    }

    public TypeKey(Type type) {
        TypeUtils.checkNotNull(type);
        this.type = TypeUtils.canonicalize(type);
        rawClass = TypeUtils.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    public static <T> TypeKey<T> of(Class<T> cls) {
        return new TypeKey<T>((Class) cls);
    }

    public T instantiate() {
        try {
            Constructor<? super T> constructor = this.rawClass.getConstructor(new Class[0]);
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }
            return (T) constructor.newInstance();
        } catch (Throwable th) {
            return null;
        }
    }

    public final boolean equals(Object obj) {
        return obj instanceof TypeKey
                && TypeUtils.typesEqual(this.type, ((TypeKey) obj).type);
    }

    public final int hashCode() {
        return this.hash;
    }

    public final String toString() {
        return TypeUtils.typeToString(this.type);
    }

}
