/*
 * Exception for adding a fragment to an unsuitable container; it keeps both the fragment and the
 * container, and its message text is picked by an int kind code.
 */
package app.fragment.error;

import checks.Checks;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class InvalidFragmentContainerException extends FragmentException {

    public final ViewGroup container;

    public InvalidFragmentContainerException(Fragment fragment, ViewGroup container, int kind) {
        // The message comes from a static helper because no instance method can run before the
        // super call.
        super(fragment, message(fragment, container, kind));
        this.container = container;
    }

    // kind 1: the container is not a FragmentContainerView; any other kind: the <fragment> tag was used
    private static String message(Fragment fragment, ViewGroup container, int kind) {
        switch (kind) {
            case 1:
                // Only this branch passes the fragment to Checks.checkParameter before building
                // its text; the default branch builds its text directly.
                Checks.checkParameter(fragment, "fragment");
                return "Attempting to add fragment " + fragment + " to container " + container
                        + " which is not a FragmentContainerView";
            default:
                return "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container;
        }
    }
}
