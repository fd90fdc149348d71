/*
 * Stand-in for the loader's transforming class loader. Classes the project built (found as .class
 * files in a directory on the class path: the mod, the stand-ins and the tests) are defined here,
 * after sponge-mixin's transformer has applied the mod's mixin config (ralvetix.mixins.json) to
 * them; JDK and library classes (jars: mixin, asm, MixinExtras, JUnit...) come from the parent.
 * The start uses it through StandInLoader.main; tests get it as the JVM's system class loader
 * (-Djava.system.class.loader in the surefire config), so every test class loads through it.
 */
package net.neoforged.fml.loading.mixin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinClassLoader extends ClassLoader {
    static {
        registerAsParallelCapable();
    }

    private static final String OWN_PACKAGE = MixinClassLoader.class.getPackageName() + ".";
    /** The loader the mixin service reads classes through; the first one made. */
    static MixinClassLoader instance;

    public MixinClassLoader(ClassLoader parent) {
        super(parent);
        synchronized (MixinClassLoader.class) {
            if (instance == null) instance = this;
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes = name.startsWith(OWN_PACKAGE) ? null : projectBytes(getParent(), name);
                if (bytes == null) return super.loadClass(name, resolve);
                IMixinTransformer transformer = StandInMixinService.transformer();
                byte[] out = transformer.transformClassBytes(name, name, bytes);
                c = defineClass(name, out, 0, out.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    /** The bytes of a class built into a directory on the class path, or null for any other class. */
    static byte[] projectBytes(ClassLoader loader, String name) {
        URL url = loader.getResource(name.replace('.', '/') + ".class");
        if (url == null || !"file".equals(url.getProtocol())) return null;
        try (InputStream in = url.openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
