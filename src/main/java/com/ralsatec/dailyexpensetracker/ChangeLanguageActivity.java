package com.ralsatec.dailyexpensetracker;

import app.consent.ToolbarHelper;
import app.consent.UmpConsentHelper;

import android.os.Bundle;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.listeners.LocaleBaseActivity;
import app.ui.listeners.ChangeLanguageClickListener;

import app.ui.list.LanguageAdapter;

import app.ledger.item.Account;

import service.ServiceRegistry;

import cache.LanguageCache;

import app.support2.SupportHelper;

import timber.log.Timber;

import java.util.ArrayList;

/**
 * Language picker screen. It marks the stored language in a shared static list and enables confirm
 * only when a list entry's id matches the stored index.
 */
public class ChangeLanguageActivity extends LocaleBaseActivity {

    public static final int INITIAL_INDEX = 0;

    static {
        // Runs once, when the class is first initialized, not on each activity creation.
        ServiceRegistry.register(ChangeLanguageActivity.class);
    }

    public ChangeLanguageActivity context = null;
    public ToolbarHelper dialogHelper = null;
    public Button cancelButton = null;
    public Button confirmButton = null;
    public RecyclerView languageList;
    public ArrayList languageItems = null;
    public Account selectedLanguage = null;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Listeners and helpers receive this reference so they can call back into the running
        // activity.
        context = this;

        Timber.d("%s.onCreate() ", getClass().getSimpleName());

        setContentView(R.layout.activity_change_language);

        final int rootId = R.id.layout_root;
        final ConstraintLayout root = findViewById(rootId);
        SupportHelper.getInstance().updateStatusBarAppearance(this, root);

        // Toolbar titled with a string resource
        dialogHelper = new ToolbarHelper(context, 2131952045);
        dialogHelper.createToolbarWithBack();

        new UmpConsentHelper(context, dialogHelper);

        cancelButton = findViewById(R.id.cancelButton);
        confirmButton = findViewById(R.id.confirmButton);
        // Confirm starts disabled. onResume runs after onCreate and enables it only when an entry
        // matches the stored index, so the enable there takes effect.
        confirmButton.setEnabled(false);

        // One listener class serves both buttons; cancel is built with code 0 and confirm with
        // code 1.
        cancelButton.setOnClickListener(new ChangeLanguageClickListener(context, 0));
        confirmButton.setOnClickListener(new ChangeLanguageClickListener(context, 1));
    }


    @Override
    public final void onResume() {
        Timber.tag("DET_ChangeLanguageActivity").d("onResume() ");

        super.onResume();

        Timber.tag("DET_ChangeLanguageActivity").d("displayList() ");

        // Mode 0 is a private preference file. With no stored value the index is 0, which matches
        // the first entry (id 0), so confirm is enabled even on a first visit.
        final int selectedLanguageIndex = context.getSharedPreferences("com.ckh.preference_file_keyDaily_Expense_Tracker", 0)
                .getInt("SELECTED_LANGUAGE_INDEX", INITIAL_INDEX);

        // Builds the shared language list on first use
        if (LanguageCache.instance == null) {
            // The cache and its list are static and live for the whole process. The list is built
            // only when it is still null, so an existing list is kept even when a new cache
            // instance is created.
            LanguageCache cache = new LanguageCache(16);
            if (LanguageCache.languages == null) {
                LanguageCache.languages = new ArrayList<>();
                // Ids run 0 to 48 in insertion order. Each entry holds an id, a display name, a
                // language code and an icon resource; the log in the loop below reads the code
                // from description and the icon from type.
                LanguageCache.languages.add(new Account(0, "United States-English / United States-English", "en", 2131230927));
                LanguageCache.languages.add(new Account(1, "Argentina-Spanish / Argentina-Espa\u00f1ol", "es", 2131230879));
                LanguageCache.languages.add(new Account(2, "Australia-English / Australia-English", "en", 2131230880));
                LanguageCache.languages.add(new Account(3, "Austria-German / \u00d6sterreich-Deutsch", "de", 2131230881));
                LanguageCache.languages.add(new Account(4, "Belgium-Dutch / Belgi\u00eb-Nederlands", "nl", 2131230883));
                LanguageCache.languages.add(new Account(5, "Bangladesh-Bengali / \u09ac\u09be\u0982\u09b2\u09be\u09a6\u09c7\u09b6-\u09ac\u09be\u0982\u09b2\u09be",
                        "bn", 2131230882));
                LanguageCache.languages.add(new Account(6, "Brazil-Portuguese / Brasil-Portugu\u00eas", "pt", 2131230884));
                LanguageCache.languages.add(new Account(7, "Canada-English / Canada-English", "en", 2131230885));
                LanguageCache.languages.add(new Account(8, "China-Mandarin / \u4e2d\u56fd-\u4e2d\u6587", "zh", 2131230887));
                LanguageCache.languages.add(new Account(9, "Chile-Spanish / Chile-Espa\u00f1ol", "es", 2131230886));
                LanguageCache.languages.add(new Account(10, "Colombia-Spanish / Colombia-Espa\u00f1ol", "es", 2131230888));
                LanguageCache.languages.add(new Account(11, "Denmark-Danish / Danmark-Dansk", "da", 2131230889));
                LanguageCache.languages.add(new Account(12, "Egypt-Arabic / \u0645\u0635\u0631 - \u0627\u0644\u0639\u0631\u0628\u064a\u0629", "ar",
                        2131230890));
                LanguageCache.languages.add(new Account(13, "Philippines-English / Pilipinas-English", "en", 2131230911));
                LanguageCache.languages.add(new Account(14, "France-French / France-Fran\u00e7ais", "fr", 2131230891));
                LanguageCache.languages.add(new Account(15, "Germany-German / Deutschland-Deutsch", "de", 2131230892));
                LanguageCache.languages.add(new Account(16, "Hong Kong-Chinese / \u9999\u6e2f-\u4e2d\u6587", "zh-rHK", 2131230893));
                LanguageCache.languages.add(new Account(17, "Iceland-Icelandic / \u00cdsland-\u00cdslenska", "is", 2131230894));
                LanguageCache.languages.add(new Account(18, "India-Hindi / \u092d\u093e\u0930\u0924-\u0939\u093f\u0902\u0926\u0940", "hi", 2131230895));
                LanguageCache.languages.add(new Account(19, "Indonesia-Indonesian / Indonesia-Bahasa Indonesia", "in", 2131230896));
                LanguageCache.languages.add(new Account(20, "Iran-Persian (Farsi) / \u0627\u06cc\u0631\u0627\u0646 - \u0641\u0627\u0631\u0633\u06cc",
                        "fa", 2131230897));
                LanguageCache.languages.add(new Account(21, "Italy-Italian / Italia-Italiano", "it", 2131230899));
                LanguageCache.languages.add(new Account(22, "Japan-Japanese / \u65e5\u672c-\u65e5\u672c\u8a9e", "ja", 2131230900));
                LanguageCache.languages.add(new Account(23, "South Korea-Korean / \ub300\ud55c\ubbfc\uad6d-\ud55c\uad6d\uc5b4", "ko", 2131230918));
                LanguageCache.languages.add(new Account(24, "Laos-Lao / \u0eaa\u0e9b\u0e9b\u0ea5\u0eb2\u0ea7-\u0ea5\u0eb2\u0ea7", "lo", 2131230901));
                LanguageCache.languages.add(new Account(25, "Malaysia-Malay / Malaysia-Bahasa Melayu", "ms", 2131230902));
                LanguageCache.languages.add(new Account(26, "Mexico-Spanish / M\u00e9xico-Espa\u00f1ol", "es", 2131230903));
                LanguageCache.languages.add(new Account(27, "Myanmar-Burmese / \u1019\u103c\u1014\u103a\u1019\u102c-\u1019\u103c\u1014\u103a\u1019\u102c",
                        "my", 2131230904));
                LanguageCache.languages.add(new Account(28, "Netherlands-Dutch / Nederland-Nederlands", "nl", 2131230905));
                LanguageCache.languages.add(new Account(29, "New Zealand-English / New Zealand-English", "en", 2131230906));
                LanguageCache.languages.add(new Account(30, "Norway-Norwegian / Norge-Norsk", "no", 2131230907));
                LanguageCache.languages.add(new Account(31, "Pakistan-Urdu / \u067e\u0627\u06a9\u0633\u062a\u0627\u0646 - \u0627\u0631\u062f\u0648", "ur",
                        2131230908));
                LanguageCache.languages.add(new Account(32, "Panama-Spanish / Panam\u00e1-Espa\u00f1ol", "es", 2131230909));
                LanguageCache.languages.add(new Account(33, "Peru-Spanish / Per\u00fa-Espa\u00f1ol", "es", 2131230910));
                LanguageCache.languages.add(new Account(34, "Portugal-Portuguese / Portugal-Portugu\u00eas", "pt", 2131230912));
                LanguageCache.languages.add(new Account(35, "Qatar-Arabic / \u0642\u0637\u0631 - \u0627\u0644\u0639\u0631\u0628\u064a\u0629", "ar",
                        2131230913));
                LanguageCache.languages.add(new Account(36,
                        "Russia-Russian / \u0420\u043e\u0441\u0441\u0438\u044f-\u0420\u0443\u0441\u0441\u043a\u0438\u0439",
                        "ru", 2131230914));
                LanguageCache.languages.add(new Account(37,
                        "Saudi Arabia-Arabic /  \u0627\u0644\u0633\u0639\u0648\u062f\u064a\u0629 - \u0627\u0644\u0639\u0631\u0628\u064a\u0629",
                        "ar", 2131230915));
                // Both Singapore entries share one icon resource, and several entries share a code
                // such as "en". Only the id tells entries apart.
                LanguageCache.languages.add(new Account(38, "Singapore-Mandarin / \u65b0\u52a0\u5761-\u4e2d\u6587", "zh-rHK", 2131230916));
                LanguageCache.languages.add(new Account(39, "Singapore-English / Singapore-English", "en", 2131230916));
                LanguageCache.languages.add(new Account(40, "South Africa-English / South Africa-English", "en", 2131230917));
                LanguageCache.languages.add(new Account(41, "Spain-Spanish / Espa\u00f1a-Espa\u00f1ol", "es", 2131230919));
                LanguageCache.languages.add(new Account(42, "Sweden-Swedish / Sverige-Svenska", "sv", 2131230920));
                LanguageCache.languages.add(new Account(43, "Switzerland-German / Schweiz-Deutsch", "de", 2131230921));
                LanguageCache.languages.add(new Account(44, "Thailand-Thai / \u0e1b\u0e23\u0e30\u0e40\u0e17\u0e28\u0e44\u0e17\u0e22-\u0e44\u0e17\u0e22",
                        "th", 2131230923));
                LanguageCache.languages.add(new Account(45, "Turkey-Turkish / T\u00fcrkiye-T\u00fcrk\u00e7e", "tr", 2131230924));
                LanguageCache.languages.add(new Account(46,
                        "Ukraine-Ukrainian / \u0423\u043a\u0440\u0430\u0457\u043d\u0430-\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430",
                        "uk", 2131230925));
                LanguageCache.languages.add(new Account(47, "United Kingdom-English / United Kingdom-English", "en", 2131230926));
                LanguageCache.languages.add(new Account(48, "Vietnam-Vietnamese / Vi\u1ec7t Nam-Ti\u1ebfng Vi\u1ec7t", "vi", 2131230928));
            }
            LanguageCache.instance = cache;
        }
        // This is the shared static list itself, not a copy. Flags set on its items stay visible
        // to later instances of this screen.
        languageItems = LanguageCache.languages;

        int id;
        for (Object o : languageItems) {
            Account languageItem = (Account) o;

            id = languageItem.id;
            Timber.d("DET_ChangeLanguageActivity - LanguageItem id:" + id
                + " name:" + languageItem.name
                + " code:" + languageItem.description
                + " icon:" + languageItem.type
                );

            // The matching entry is flagged hidden and kept as selectedLanguage. This loop never
            // clears hidden on other entries. If no id matches, selectedLanguage keeps its earlier
            // value and confirm stays disabled.
            if (id == selectedLanguageIndex) {
                languageItem.hidden = true;
                selectedLanguage = languageItem;
                // Guards the case where the button was not found in the layout.
                if (confirmButton != null) {
                    confirmButton.setEnabled(true);
                }
                Timber.d("selectedLanguageIndex=%s", selectedLanguageIndex);
                Timber.d("languageItem.id=%s", id);
            }
        }

        languageList = findViewById(R.id.list_items);
        // The 1st parameter is number of columns per row, not staggered
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        languageList.setLayoutManager(layoutManager);
        languageList.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the items, the host activity and the click listener
        LanguageAdapter adapter = new LanguageAdapter();
        adapter.items = languageItems;
        adapter.activity = this;
        // The activity itself receives item clicks from the adapter.
        adapter.host = this;
        languageList.setAdapter(adapter);
    }

}
