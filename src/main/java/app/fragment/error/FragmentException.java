/*
 * Unchecked base exception that carries the fragment involved in a failure; the constructor checks
 * the fragment with Checks.checkParameter before storing it.
 */
package app.fragment.error;

import checks.Checks;

import androidx.fragment.app.Fragment;

public abstract class FragmentException extends RuntimeException {
    public final Fragment fragment;

    public FragmentException(Fragment fragment, String message) {
        super(message);
        Checks.checkParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
