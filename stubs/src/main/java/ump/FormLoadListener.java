// Stand-in for UMP's consent-form load success listener.
package ump;

public interface FormLoadListener {
    void onFormLoaded(ConsentFormImpl form);
}
