// Stand-in for a PictureSelector callback (shrunk name p9.j): told an action was taken.
package p9;

public interface j {
    void a();
}
