/*
 * Holds only a log tag constant and a static instance field that nothing here assigns; the test
 * setup resets instance to null.
 */
package update;

/**
 * Marks that the default names in the database were rewritten for a new language; the rewrite
 * itself runs in MultiActionClickListener. TAG is its log tag.
 */
public final class ChangeLanguageUpdateDb {
    public static final String TAG = "CKH_ChangeLanguageUpdateDb";
    public static ChangeLanguageUpdateDb instance;
}
