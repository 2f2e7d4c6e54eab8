// Stand-in for AndroidX ProfileInstaller's DiagnosticsCallback (under the name this app gives it).
package profile;

public interface InstallDiagnostics {
    /** Told that the profile on disk is compressed. */
    void logCompressedProfile();

    /** Told the result code of an install, with the error where there is one. */
    void logInstallResult(int resultCode, Object error);
}
