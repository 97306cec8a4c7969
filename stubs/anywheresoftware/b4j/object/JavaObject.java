package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Stand-in for the JavaObject library: calls a method by name on the wrapped object or, when it
 * wraps a Class, the static method of that class. The method is the public one with that name and
 * number of parameters.
 */
public class JavaObject extends AbsObjectWrapper<Object> {
    public Object RunMethod(String name, Object[] args) throws Exception {
        if (args == null)
            args = new Object[0];
        Object o = getObject();
        boolean isClass = o instanceof Class;
        Class<?> c = isClass ? (Class<?>) o : o.getClass();
        for (Method m : c.getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length
                    && Modifier.isStatic(m.getModifiers()) == isClass)
                return m.invoke(isClass ? null : o, args);
        }
        throw new NoSuchMethodException(c.getName() + "." + name);
    }
}
