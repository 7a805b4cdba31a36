/*
 * Uses reflection to build and call classes of zxing's Data Matrix decoder package by simple name.
 * Both helpers make the constructor or method accessible before use and sort failures the same
 * way. A FormatException thrown inside is rethrown as such, other runtime exceptions pass through
 * unchanged, and a missing class or member becomes IllegalStateException.
 */
package unnamed;

import com.google.zxing.FormatException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches zxing's package-private Data Matrix decoder classes (GridParser, CodeBlock and
 * PayloadParser stand on them).
 */
final class DataMatrixParts {
    private static final String PACKAGE = "com.google.zxing.datamatrix.decoder.";

    /**
     * Creates className through its declared constructor taking one parameterType; for example,
     * create("X", int.class, 5) calls new X(5).
     */
    static Object create(String className, Class<?> parameterType, Object argument) throws FormatException {
        try {
            Constructor<?> constructor = Class.forName(PACKAGE + className).getDeclaredConstructor(parameterType);
            constructor.setAccessible(true);
            return constructor.newInstance(argument);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Calls a method of the given class on target (null for a static method).
     */
    static Object call(String className, String methodName, Object target, Class<?>[] parameterTypes,
            Object... arguments) throws FormatException {
        try {
            Method method = Class.forName(PACKAGE + className).getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method.invoke(target, arguments);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * For a FormatException the exception is returned, not thrown, so callers write throw
     * rethrow(e) and the compiler sees the throw; any other cause is thrown here, with checked
     * ones wrapped in IllegalStateException.
     */
    private static FormatException rethrow(InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof FormatException) {
            return (FormatException) cause;
        }
        if (cause instanceof RuntimeException) {
            throw (RuntimeException) cause;
        }
        throw new IllegalStateException(cause);
    }
}
