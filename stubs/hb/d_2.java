// Stand-in for AndroidX emoji2 EmojiCompat.MetadataRepoLoaderCallback (kept under its shrunk name hb.d_2).
package hb;

/** Told once the emoji metadata has loaded (q) or failed to load (p). */
public abstract class d_2 {
    public abstract void q(eb.a_2 metadataRepo);

    public abstract void p(Throwable throwable);
}
