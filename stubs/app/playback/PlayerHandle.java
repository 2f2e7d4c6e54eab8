// Stand-in for StarrySky's Playback interface (under the name this app gives it): a player the controller drives;
// callers reach its members through the PlayerImpl that implements it.
package app.playback;

public interface PlayerHandle {
}
