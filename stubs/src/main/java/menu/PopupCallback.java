// Stand-in for an AndroidX popup callback interface that R8 renamed; the app calls none of its members.
package menu;

public interface PopupCallback {
}
