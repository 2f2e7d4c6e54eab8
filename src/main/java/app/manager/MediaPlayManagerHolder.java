package app.manager;

public abstract class MediaPlayManagerHolder {

    public static final MediaPlayManager instance = new MediaPlayManager();

}
