// Stand-in for ExoPlayer's DrmSessionEventListener (under the name this app gives it); the app uses no DRM.
package drm;

public interface DrmEventListener {
}
