/*
 * onItemClick carries no data; onActionClick carries the IconItem that was picked.
 */
package callbacks;

import app.ledger.item.IconItem;

/**
 * Receives taps from the icon grid (KeywordAdapter): a row tap, or an icon picked.
 */
public interface IconSelectionListener {
    void onItemClick();

    void onActionClick(IconItem iconItem);
}
