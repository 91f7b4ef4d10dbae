/*
 * Records a key in a preferences document when the transform runs. If the document's last key
 * already equals this key, any entry found for it whose name differs from targetValue is removed
 * under the owner's lock, and the key is added to the set at setKey. Otherwise the key joins that
 * set, the counter goes up by one (after pruning through the owner when it would reach 30), and
 * the key becomes the last key. The method returns null, so the changes live only in the document.
 */
package app.support2;

import transform.ValueTransform;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import prefsutil.Reader;

import prefs.Document;
import prefs.Field;

public final class RecentSetUpdater implements ValueTransform {
    public final RecentStore owner;
    public final String key;
    public final String targetValue;
    public final Field setKey;

    public RecentSetUpdater(RecentStore owner, String key, String targetValue, Field setKey) {
        this.owner = owner;
        this.key = key;
        this.targetValue = targetValue;
        this.setKey = setKey;
    }

    @Override
    public final Object apply(Object object) {
        Document currentValue = (Document) object;

        Field recentSetField = RecentStore.lastKey;
        String currentKey = (String) Reader.getOrDefault(currentValue, recentSetField, "");
        if (currentKey.equals(this.key)) {
            Field existingEntry = owner.findEntry(currentValue, key);
            if (existingEntry != null &&
                    !existingEntry.name.equals(targetValue)) {

                synchronized (owner) {
                    owner.removeEntry(currentValue, this.key);
                    // The set is copied into a new HashSet before the add, so the collection read
                    // from the document is not changed in place; adding a key that is already
                    // present leaves the set unchanged.
                    Set<String> recordedIds = new HashSet<>((Collection<String>) Reader.getOrDefault(currentValue, this.setKey, new HashSet()));
                    recordedIds.add(this.key);
                    currentValue.set(this.setKey, recordedIds);
                }
            }
        } else {
            Field limitField = RecentStore.countKey;
            long currentCount = (Long) Reader.getOrDefault(currentValue, limitField, (long) 0);
            long nextCount = currentCount;
            int recentSetTop = 30;
            // the store is pruned when the counter reaches the limit
            if (currentCount + 1 == recentSetTop) {
                // Example: a stored count of 29 triggers prune, and the count becomes prune's
                // result plus one; a stored count of 10 simply becomes 11.
                nextCount = owner.prune(currentValue);
            }
            Set<String> recordedIds = new HashSet<>((Collection<String>) Reader.getOrDefault(currentValue, this.setKey, new HashSet()));
            recordedIds.add(this.key);
            currentValue.set(this.setKey, recordedIds);
            currentValue.set(limitField, nextCount + 1);
            currentValue.set(recentSetField, key);
        }

        return null;
    }
}
