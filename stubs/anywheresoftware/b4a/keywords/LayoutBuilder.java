package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.objects.ConcreteViewWrapper;

/** Stand-in for B4A's designer-script support: the scale rate and the views handed to a script. */
public class LayoutBuilder {
    /** How much AutoScale follows the screen size; the scripts here only set it. */
    public static double scaleRate = 0.3;

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    public static class ViewWrapperAndAnchor {
        public final ConcreteViewWrapper vw;

        public ViewWrapperAndAnchor(ConcreteViewWrapper vw) {
            this.vw = vw;
        }
    }
}
