package anywheresoftware.b4a;

/** Stand-in for B4A's class-module base: an instance keeps its own BA. */
public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;
    }
}
