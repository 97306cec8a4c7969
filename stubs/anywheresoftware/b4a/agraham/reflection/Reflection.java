package anywheresoftware.b4a.agraham.reflection;

/** Stand-in for the Reflection library: calls a method of Target by name. */
public class Reflection {
    public Object Target;

    /** Calls method with one argument, given as a string, of the named type (a primitive or a class). */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> c;
        Object value;
        switch (type) {
            case "java.lang.boolean": c = boolean.class; value = Boolean.parseBoolean(arg); break;
            case "java.lang.int": c = int.class; value = Integer.parseInt(arg); break;
            case "java.lang.float": c = float.class; value = Float.parseFloat(arg); break;
            default: c = Class.forName(type); value = arg;
        }
        return Target.getClass().getMethod(method, c).invoke(Target, value);
    }
}
