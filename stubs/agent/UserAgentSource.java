// Stand-in for Firebase's UserAgentPublisher (under the name this app gives it): the user agent of the app's libraries; the app calls no member.
package agent;

public interface UserAgentSource {
}
