// Stands in for Koin's Koin container: the app's objects, looked up by class.
package org.koin.core;

import java.util.HashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Get here ignores the qualifier and parameters and finds only an instance whose exact runtime
 * class was declared, unlike Koin, which resolves module definitions by type and qualifier.
 */
public final class Koin {
    public final HashMap instances = new HashMap();

    public synchronized void declare(Object instance) {
        instances.put(instance.getClass(), instance);
    }

    public synchronized Object get(Object qualifier, Object clazz, Object parameters) {
        Object instance = instances.get(JvmClassMappingKt.getJavaClass((KClass) clazz));
        if (instance == null) {
            throw new IllegalStateException("No definition found for " + clazz);
        }
        return instance;
    }
}
