// Stand-in for Firebase Auth's reCAPTCHA-guarded call (under the name this app gives it): goes on with a token.
package common;

public interface RecaptchaCall {
    /** Runs the call with the given reCAPTCHA token and returns its task. */
    Object proceedWith(String token);
}
