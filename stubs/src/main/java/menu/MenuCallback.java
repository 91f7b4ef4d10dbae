// Stand-in for an AndroidX menu callback interface that R8 renamed; the app calls none of its members.
package menu;

public interface MenuCallback {
}
