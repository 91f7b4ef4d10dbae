// Stand-in for Timber's facade under another name: hands each message on to j4.d_2.
package app.log;

public final class Logger {
    private Logger() {
    }

    public static TaggedLogger forTag(String tag) {
        return new TaggedLogger(tag);
    }
}
