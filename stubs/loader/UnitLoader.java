// Stand-in for a renamed Glide model-loading type (Glide's UnitModelLoader): gives the model itself as the data.
package loader;

public final class UnitLoader implements Loader {
    public final Object owner;

    public UnitLoader(Object owner) {
        this.owner = owner;
    }
}
