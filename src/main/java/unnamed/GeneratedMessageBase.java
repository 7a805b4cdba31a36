/*
 * Supplies the shared plumbing for lite messages. A message answers dynamicMethod with one of the
 * numbered method ids, and builders and mutable copies are obtained through that call. A builder
 * asks the default instance for a mutable instance and edits it; build() hands out that same
 * object and marks it built. Default instances are kept in a static concurrent map keyed by class.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of a generated lite message. A message answers dynamicMethod for the method ids below; its
 * builder edits a mutable instance and copies it before changing a message build() returned.
 */
public abstract class GeneratedMessageBase<M extends GeneratedMessageBase<M, B>, B extends GeneratedMessageBase.BaseBuilder<M, B>> {
    /**
     * These ids are what dynamicMethod receives as its method argument; createBuilder uses 5 and
     * newMutableInstance uses 4.
     */
    public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
    public static final int SET_MEMOIZED_IS_INITIALIZED = 2;
    public static final int BUILD_MESSAGE_INFO = 3;
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;
    public static final int GET_DEFAULT_INSTANCE = 6;
    public static final int GET_PARSER = 7;

    /**
     * Being a ConcurrentHashMap, it accepts registrations from several threads. A second
     * registration for the same class replaces the first, and a null type or instance throws
     * NullPointerException.
     */
    public static final Map<Class<?>, Object> defaultInstances = new ConcurrentHashMap<>();

    public static <T> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /**
     * Only wraps the three arguments in a MessageInfo; nothing is parsed or checked here.
     */
    public static Object newMessageInfo(Object defaultInstance, String info, Object[] objects) {
        return new MessageInfo(defaultInstance, info, objects);
    }

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        // The cast is unchecked, so if dynamicMethod returns something other than B for
        // NEW_BUILDER, a ClassCastException appears where the result is used.
        return (B) dynamicMethod(NEW_BUILDER, null, null);
    }

    /**
     * A message's schema: its default instance, the field-info string and the field objects.
     */
    public static final class MessageInfo {
        public final Object defaultInstance;
        public final String info;
        public final Object[] objects;

        public MessageInfo(Object defaultInstance, String info, Object[] objects) {
            this.defaultInstance = defaultInstance;
            this.info = info;
            this.objects = objects;
        }
    }

    public static class InstanceParser<T> implements ParserSupplier<T> {
        public final T defaultInstance;

        public InstanceParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    public abstract static class BaseBuilder<M extends GeneratedMessageBase<M, B>, B extends BaseBuilder<M, B>> {
        public final M defaultInstance;
        public M instance;
        public boolean isBuilt;

        protected BaseBuilder(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            // Each builder starts from its own fresh mutable instance, never from the default
            // instance itself.
            this.instance = newMutableInstance();
        }

        @SuppressWarnings("unchecked")
        public final M newMutableInstance() {
            return (M) defaultInstance.dynamicMethod(NEW_MUTABLE_INSTANCE, null, null);
        }

        /**
         * Replaces the instance by a copy of its fields.
         */
        public void copyOnWrite() {
            M copy = newMutableInstance();
            try {
                // getFields returns only public fields, inherited ones included, so non-public
                // state is not copied. Object-valued fields are shared by reference, not
                // deep-copied.
                for (Field field : instance.getClass().getFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        // Setting a final field this way throws IllegalAccessException. That
                        // becomes an IllegalStateException, and instance is left as it was,
                        // possibly partly copied into a discarded object.
                        field.set(copy, field.get(instance));
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            instance = copy;
        }

        /**
         * Returns the working instance itself, not a copy, and nothing here ever clears isBuilt;
         * copyOnWrite does not read the flag.
         */
        public M build() {
            isBuilt = true;
            return instance;
        }
    }
}
