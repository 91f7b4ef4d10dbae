/*
 * Mutable ledger record holding a category id, a title, an amount, a type, a sync flag and a
 * creation date, with a debug log line and a public clone for copying.
 */
package app.ledger.item;

import app.consent.DateFormats;

import timber.log.Timber;

import java.util.Date;

/**
 * 记录
 */
public final class RecordItem implements Cloneable {

    /**
     * 编号
     */
    public int id;
    /**
     * 类别ID
     */
    public int categoryId;
    /**
     * 标题
     */
    public String name;
    /**
     * 金额
     */
    public float value;
    /**
     * 类型
     */
    public int type;
    /**
     * 是否已同步
     */
    public boolean synced;
    /**
     * 创建时间
     */
    public Date createDate;

    /**
     * Leaves the numbers at 0, synced false, and name and createDate null until the caller sets
     * them.
     */
    public RecordItem() {

    }

    public RecordItem(int id, int categoryId, String name, float value, int type, boolean synced, Date createDate) {
        this.id = id;
        this.categoryId = categoryId;
        this.name = name;
        this.value = value;
        this.type = type;
        this.synced = synced;
        this.createDate = createDate;
    }

    public void log(String TAG) {
        Timber.tag(TAG).d("RecordItem id:" + id + " catId:" + this.categoryId + " name:" + name + " value:"
                + value + " type:" + type + " isSync:" + synced + " createDate:" + DateFormats.format(createDate));
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Implementing Cloneable lets Object.clone succeed; the copy is shallow, so it shares the
        // same Date object, and a setTime on one shows in both.
        return super.clone();
    }
}
