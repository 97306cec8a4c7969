package anywheresoftware.b4a.keywords;

/** Stand-in for B4A's Bit keywords. */
public class Bit {
    public static int And(int a, int b) {
        return a & b;
    }

    public static int UnsignedShiftRight(int value, int shift) {
        return value >>> shift;
    }
}
