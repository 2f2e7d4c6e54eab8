package input;

/** Content an input method committed; impl holds the platform-specific object behind it. */
public final class ContentInfoWrapper {
    public final Object impl;

    public ContentInfoWrapper(Object impl) {
        this.impl = impl;
    }
}
