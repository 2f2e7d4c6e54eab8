// Stand-in for a renamed Glide model-loading type (Glide's unit loader factory): the one shared instance.
package modelloading;

public final class DelegateFactory {
    public static final DelegateFactory instance = new DelegateFactory();

    private DelegateFactory() {
    }
}
