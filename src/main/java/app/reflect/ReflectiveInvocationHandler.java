/*
 * Forwards every call made on a proxy to the held target: it looks up a method with the same name
 * and parameter types on the declaring class, resolved through the class loader of CatchUpHolder,
 * and invokes it reflectively.
 */
package app.reflect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import holder.CatchUpHolder;

public final class ReflectiveInvocationHandler implements InvocationHandler {

    public final CatchUpHolder target;

    public ReflectiveInvocationHandler(CatchUpHolder target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        CatchUpHolder target = this.target;
        ClassLoader loader = CatchUpHolder.class.getClassLoader();
        try {
            Class<?> targetClass = Class.forName(method.getDeclaringClass().getName(), true, loader);
            Class<?>[] parameterTypes = method.getParameterTypes();
            Method classMethod = targetClass.getDeclaredMethod(method.getName(), parameterTypes);

            Object value = classMethod.invoke(target, args);
            return value;
        } catch (InvocationTargetException e) {
            // Unwraps the exception thrown by the target method, so callers see that exception
            // unchanged instead of the reflective wrapper.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
