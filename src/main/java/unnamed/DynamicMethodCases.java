package unnamed;

/**
 * Maps the GeneratedMessageBase method ids (1-7, at index id - 1) to the cases of
 * ProtoMessage.dynamicMethod.
 */
public final class DynamicMethodCases {
    public static final int[] cases = new int[7];

    static {
        cases[GeneratedMessageBase.NEW_MUTABLE_INSTANCE - 1] = 1;
        cases[GeneratedMessageBase.NEW_BUILDER - 1] = 2;
        cases[GeneratedMessageBase.BUILD_MESSAGE_INFO - 1] = 3;
        cases[GeneratedMessageBase.GET_DEFAULT_INSTANCE - 1] = 4;
        cases[GeneratedMessageBase.GET_PARSER - 1] = 5;
        cases[GeneratedMessageBase.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
        cases[GeneratedMessageBase.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
    }
}
