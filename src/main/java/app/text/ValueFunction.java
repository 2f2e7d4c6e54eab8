package app.text;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A function from one value to another; input and output may be {@code null}.
 */
public interface ValueFunction
{
    /**
     * Applies this function to {@code input}.
     */
    public @NullableDecl Object apply(@NullableDecl Object input);

}
