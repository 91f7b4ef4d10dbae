// Stand-in for UMP's consent failure listener.
package W2;

public interface b_2 {
    void c(I0.b_2 formError);
}
