// Stand-in for Glide's Resource (under the name this app gives it): a decoded resource.
package resource;

public interface ResourceHolder {
    Object get();
}
