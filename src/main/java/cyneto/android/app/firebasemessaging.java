package cyneto.android.app;

/** The firebasemessaging module: named by the other modules' fields; nothing here calls it. */
public class firebasemessaging {
}
