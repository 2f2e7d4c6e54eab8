package viewcompat;

/** The insets builder of API 29: the platform builder, as on API 30. */
public class InsetsBuilder29 extends InsetsBuilder30 {
    public InsetsBuilder29(WindowInsetsCompat insets) {
        super(insets);
    }
}
