// Stand-in for UMP's internal error holder: toError() gives the public FormError.
package ump;

public final class FormError {
    private final String message;
    private final int code;

    public FormError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public I0.b_2 toError() {
        return new I0.b_2(code, message);
    }
}
