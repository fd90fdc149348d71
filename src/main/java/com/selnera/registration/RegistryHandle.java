/*
 * A registered object's handle: the object itself once the loader's registration event has
 * created it.
 */
package com.selnera.registration;

import java.util.function.Supplier;

public interface RegistryHandle<T> extends Supplier<T> {

    /** The registered object; throws when asked for before its registry has been filled. */
    @Override
    T get();
}
