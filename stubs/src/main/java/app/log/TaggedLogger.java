// Stand-in for a Timber Tree under another name: a tagged logger that hands on to j4.d_2.
package app.log;

import logging.LogTree;

public class TaggedLogger extends LogTree {
    public TaggedLogger(String tag) {
        super(tag);
    }
}
