/*
 * Callback that KeywordItemAdapter calls from each row's icon clicks.
 */
package dialog;

import app.ledger.item.KeywordItem;

/**
 * Receives the edit (5) and delete (4) taps of a keyword row.
 */
public interface KeywordActionListener {
    void onActionClick(KeywordItem item, int action);
}
