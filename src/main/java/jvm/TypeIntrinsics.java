package jvm;

/** The suspend lambdas' function-arity check, handed to Kotlin's own TypeIntrinsics. */
public final class TypeIntrinsics {
    public static Object checkFunctionArity(Object function, int arity) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
