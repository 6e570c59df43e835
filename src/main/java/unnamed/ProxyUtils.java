/*
 * Reflection helpers for calls that cross class loaders. wrapHandler turns an object into an
 * InvocationHandler that forwards each call to the matching method on that object. createProxy
 * exposes such a handler as an interface, using the class loader of ProxyUtils. isEnabled checks
 * experiment flags and honors a debug-only variant.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;

public class ProxyUtils {

    private static class ObjectInvocationHandler implements InvocationHandler {
        private final Object delegate;

        public ObjectInvocationHandler(Object delegate) {
            this.delegate = delegate;
        }

        @Override // java.lang.reflect.InvocationHandler
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // The method is looked up again through the delegate's loader, because the Method
            // passed in belongs to the interface as the proxy's loader sees it.
            ClassLoader delegateClassLoader = this.delegate.getClass().getClassLoader();
            try {
                return ProxyUtils.resolveMethod(method, delegateClassLoader).invoke(this.delegate, args);
            } catch (InvocationTargetException e) {
                // Rethrows the delegate's own exception instead of the reflection wrapper, so
                // callers of the proxy see what the target threw.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e2) {
                throw new RuntimeException("Reflection failed for method " + method, e2);
            }
        }
    }

    public static <T> T createProxy(Class<T> proxyInterface, InvocationHandler handler) {
        // A null handler gives a null proxy, which matches the null that wrapHandler returns for a
        // null delegate.
        if (handler == null) {
            return null;
        }
        return proxyInterface.cast(Proxy.newProxyInstance(ProxyUtils.class.getClassLoader(), new Class[]{proxyInterface}, handler));
    }

    public static boolean isEnabled(Collection<String> enabledExperiments, String experiment) {
        // Example: with the set {"chat:dev"}, isEnabled(set, "chat") is true only in a debug
        // build; with {"chat"} it is true in any build.
        return enabledExperiments.contains(experiment) || (isDebugBuild() && enabledExperiments.contains(experiment + ":dev"));
    }

    public static InvocationHandler wrapHandler(Object delegate) {
        if (delegate == null) {
            return null;
        }
        return new ObjectInvocationHandler(delegate);
    }

    // Looks up the same method on the class as loaded by the given class loader.
    public static Method resolveMethod(Method method, ClassLoader targetClassLoader) throws ClassNotFoundException, NoSuchMethodException {
        Class<?> targetClass = Class.forName(method.getDeclaringClass().getName(), true, targetClassLoader);
        Class<?>[] parameterTypes = method.getParameterTypes();
        // getDeclaredMethod finds only methods declared by that exact class, not inherited ones,
        // and throws NoSuchMethodException otherwise.
        return targetClass.getDeclaredMethod(method.getName(), parameterTypes);
    }

    private static boolean isDebugBuild() {
        return "".equals(Build.TYPE) || "userdebug".equals(Build.TYPE);
    }
}
