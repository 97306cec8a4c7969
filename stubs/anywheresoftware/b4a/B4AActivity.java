package anywheresoftware.b4a;

/** Stand-in for B4A's activity interface: the menu items that an activity collects. */
public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
