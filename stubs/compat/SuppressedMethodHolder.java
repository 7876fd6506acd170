// Stand-in for a renamed library holder of Throwable.addSuppressed; compile-only, no job reaches it.
package compat;

import java.lang.reflect.Method;

public class SuppressedMethodHolder {
    public static Method addSuppressedMethod;
}
