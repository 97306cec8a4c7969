package cyneto.android.app;

/** The starter module: named by the other modules' fields; nothing here calls it. */
public class starter {
}
