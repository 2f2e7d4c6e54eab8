package e2;

/**
 * A string helper that the shrinker outlined into this package: finishes a StringBuilder with two
 * more parts.
 */
public final class w_2 {
    private w_2() {
    }

    public static String m(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
