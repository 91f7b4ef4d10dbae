// Stand-in for a web message payload / consent form error: code 0 is text, code 1 an array buffer.
package messaging;

public final class Payload {
    public final int code;
    public final String text;

    public Payload(String text) {
        this.code = 0;
        this.text = text;
    }

    public Payload(byte[] bytes) {
        this.code = 1;
        this.text = null;
    }
}
