// Stand-in for AndroidX core AccessibilityViewCommand.CommandArguments (kept under its shrunk name t0.m_2).
package t0;

/** The arguments an accessibility action was performed with; the app reads none of them. */
public class m_2 {
}
