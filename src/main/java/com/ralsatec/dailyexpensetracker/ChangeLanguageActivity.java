/*
 * Shows a one-column list of language and region choices, built once into a static cache that
 * every visit shares, and marks the choice saved in preferences. onCreate lays out the screen, the
 * back toolbar and the consent helper, then gives both buttons a ChangeLanguageClickListener with
 * codes 0 and 1 and leaves confirm disabled. onResume reads the saved index and builds the list if
 * the cache is empty. It then flags the item whose id matches the index, enables confirm and
 * attaches a fresh LanguageAdapter. Confirm can only be enabled after onCreate has found the
 * button and onResume has found a saved match.
 */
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
 * Every field starts null or unset and is filled during onCreate or onResume. Code that reads
 * languageItems or selectedLanguage before onResume runs sees null.
 */
public class ChangeLanguageActivity extends LocaleBaseActivity {

    /**
     * Used when no index has been saved yet. The value 0 matches the first cached item, whose id
     * is 0, so that entry starts out selected.
     */
    public static final int INITIAL_INDEX = 0;

    static {
        // Runs once, when the class is loaded and before any instance exists, and registers the
        // class with ServiceRegistry.
        ServiceRegistry.register(ChangeLanguageActivity.class);
    }

    /**
     * Holds this activity so the listeners and the preferences lookup in onResume use one
     * reference. It is null until onCreate runs.
     */
    public ChangeLanguageActivity context = null;
    public ToolbarHelper dialogHelper = null;
    public Button cancelButton = null;
    public Button confirmButton = null;
    public RecyclerView languageList;
    /**
     * Raw list of Account objects. It is assigned the static LanguageCache.languages reference,
     * not a copy, so changes to its items are seen by every later visit in the same process.
     */
    public ArrayList languageItems = null;
    /**
     * The item whose id matches the saved index. It is not assigned when no item matches.
     */
    public Account selectedLanguage = null;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set first, because the toolbar, consent and click listeners built below all receive it.
        context = this;

        Timber.d("%s.onCreate() ", getClass().getSimpleName());

        setContentView(R.layout.activity_change_language);

        final int rootId = R.id.layout_root;
        final ConstraintLayout root = findViewById(rootId);
        // Needs the root view, so it must run after setContentView.
        SupportHelper.getInstance().updateStatusBarAppearance(this, root);

        // Toolbar titled with a string resource
        dialogHelper = new ToolbarHelper(context, R.string.title_change_language);
        dialogHelper.createToolbarWithBack();

        // Built from the toolbar helper, so createToolbarWithBack has to run first.
        new UmpConsentHelper(context, dialogHelper);

        cancelButton = findViewById(R.id.cancelButton);
        confirmButton = findViewById(R.id.confirmButton);
        // Confirm starts disabled. Only onResume enables it, and only when the saved index matches
        // an item, so it cannot be pressed before a selection exists.
        confirmButton.setEnabled(false);

        // Codes 0 and 1 let one listener class tell the cancel and confirm buttons apart.
        cancelButton.setOnClickListener(new ChangeLanguageClickListener(context, 0));
        confirmButton.setOnClickListener(new ChangeLanguageClickListener(context, 1));
    }


    @Override
    public final void onResume() {
        Timber.tag("DET_ChangeLanguageActivity").d("onResume() ");

        super.onResume();

        Timber.tag("DET_ChangeLanguageActivity").d("displayList() ");

        // Mode 0 is Context.MODE_PRIVATE. A missing key yields INITIAL_INDEX, so the first entry
        // is chosen until another index is saved.
        final int selectedLanguageIndex = context.getSharedPreferences("com.ckh.preference_file_keyDaily_Expense_Tracker", 0)
                .getInt("SELECTED_LANGUAGE_INDEX", INITIAL_INDEX);

        // Builds the shared language list on first use
        if (LanguageCache.instance == null) {
            // The cache object is stored in LanguageCache.instance only after the list is filled.
            // Until then the null check above stays true.
            LanguageCache cache = new LanguageCache(16);
            // The list may already exist while instance is still null. In that case it is reused
            // as it is, items and flags included, not rebuilt.
            if (LanguageCache.languages == null) {
                LanguageCache.languages = new ArrayList<>();
                // Each entry's id equals its position, 0 through 48, and the loop below matches
                // the saved index against id. Any added entry needs the next id to keep this true.
                // The loop's log prints description as the code and type as the icon.
                LanguageCache.languages.add(new Account(0, "United States-English / United States-English", "en", R.drawable.flag_united_states));
                LanguageCache.languages.add(new Account(1, "Argentina-Spanish / Argentina-Espa\u00f1ol", "es", R.drawable.flag_argentina));
                LanguageCache.languages.add(new Account(2, "Australia-English / Australia-English", "en", R.drawable.flag_australia));
                LanguageCache.languages.add(new Account(3, "Austria-German / \u00d6sterreich-Deutsch", "de", R.drawable.flag_austria));
                LanguageCache.languages.add(new Account(4, "Belgium-Dutch / Belgi\u00eb-Nederlands", "nl", R.drawable.flag_belgium));
                LanguageCache.languages.add(new Account(5, "Bangladesh-Bengali / \u09ac\u09be\u0982\u09b2\u09be\u09a6\u09c7\u09b6-\u09ac\u09be\u0982\u09b2\u09be",
                        "bn", R.drawable.flag_bangladesh));
                LanguageCache.languages.add(new Account(6, "Brazil-Portuguese / Brasil-Portugu\u00eas", "pt", R.drawable.flag_brazil));
                LanguageCache.languages.add(new Account(7, "Canada-English / Canada-English", "en", R.drawable.flag_canada));
                LanguageCache.languages.add(new Account(8, "China-Mandarin / \u4e2d\u56fd-\u4e2d\u6587", "zh", R.drawable.flag_china));
                LanguageCache.languages.add(new Account(9, "Chile-Spanish / Chile-Espa\u00f1ol", "es", R.drawable.flag_chile));
                LanguageCache.languages.add(new Account(10, "Colombia-Spanish / Colombia-Espa\u00f1ol", "es", R.drawable.flag_colombia));
                LanguageCache.languages.add(new Account(11, "Denmark-Danish / Danmark-Dansk", "da", R.drawable.flag_denmark));
                LanguageCache.languages.add(new Account(12, "Egypt-Arabic / \u0645\u0635\u0631 - \u0627\u0644\u0639\u0631\u0628\u064a\u0629", "ar",
                        R.drawable.flag_egypt));
                LanguageCache.languages.add(new Account(13, "Philippines-English / Pilipinas-English", "en", R.drawable.flag_philippines));
                LanguageCache.languages.add(new Account(14, "France-French / France-Fran\u00e7ais", "fr", R.drawable.flag_france));
                LanguageCache.languages.add(new Account(15, "Germany-German / Deutschland-Deutsch", "de", R.drawable.flag_germany));
                LanguageCache.languages.add(new Account(16, "Hong Kong-Chinese / \u9999\u6e2f-\u4e2d\u6587", "zh-rHK", R.drawable.flag_hong_kong));
                LanguageCache.languages.add(new Account(17, "Iceland-Icelandic / \u00cdsland-\u00cdslenska", "is", R.drawable.flag_iceland));
                LanguageCache.languages.add(new Account(18, "India-Hindi / \u092d\u093e\u0930\u0924-\u0939\u093f\u0902\u0926\u0940", "hi", R.drawable.flag_india));
                LanguageCache.languages.add(new Account(19, "Indonesia-Indonesian / Indonesia-Bahasa Indonesia", "in", R.drawable.flag_indonesia));
                LanguageCache.languages.add(new Account(20, "Iran-Persian (Farsi) / \u0627\u06cc\u0631\u0627\u0646 - \u0641\u0627\u0631\u0633\u06cc",
                        "fa", R.drawable.flag_iran));
                LanguageCache.languages.add(new Account(21, "Italy-Italian / Italia-Italiano", "it", R.drawable.flag_italy));
                LanguageCache.languages.add(new Account(22, "Japan-Japanese / \u65e5\u672c-\u65e5\u672c\u8a9e", "ja", R.drawable.flag_japan));
                LanguageCache.languages.add(new Account(23, "South Korea-Korean / \ub300\ud55c\ubbfc\uad6d-\ud55c\uad6d\uc5b4", "ko", R.drawable.flag_south_korea));
                LanguageCache.languages.add(new Account(24, "Laos-Lao / \u0eaa\u0e9b\u0e9b\u0ea5\u0eb2\u0ea7-\u0ea5\u0eb2\u0ea7", "lo", R.drawable.flag_laos));
                LanguageCache.languages.add(new Account(25, "Malaysia-Malay / Malaysia-Bahasa Melayu", "ms", R.drawable.flag_malaysia));
                LanguageCache.languages.add(new Account(26, "Mexico-Spanish / M\u00e9xico-Espa\u00f1ol", "es", R.drawable.flag_mexico));
                LanguageCache.languages.add(new Account(27, "Myanmar-Burmese / \u1019\u103c\u1014\u103a\u1019\u102c-\u1019\u103c\u1014\u103a\u1019\u102c",
                        "my", R.drawable.flag_myanmar));
                LanguageCache.languages.add(new Account(28, "Netherlands-Dutch / Nederland-Nederlands", "nl", R.drawable.flag_netherlands));
                LanguageCache.languages.add(new Account(29, "New Zealand-English / New Zealand-English", "en", R.drawable.flag_new_zealand));
                LanguageCache.languages.add(new Account(30, "Norway-Norwegian / Norge-Norsk", "no", R.drawable.flag_norway));
                LanguageCache.languages.add(new Account(31, "Pakistan-Urdu / \u067e\u0627\u06a9\u0633\u062a\u0627\u0646 - \u0627\u0631\u062f\u0648", "ur",
                        R.drawable.flag_pakistan));
                LanguageCache.languages.add(new Account(32, "Panama-Spanish / Panam\u00e1-Espa\u00f1ol", "es", R.drawable.flag_panama));
                LanguageCache.languages.add(new Account(33, "Peru-Spanish / Per\u00fa-Espa\u00f1ol", "es", R.drawable.flag_peru));
                LanguageCache.languages.add(new Account(34, "Portugal-Portuguese / Portugal-Portugu\u00eas", "pt", R.drawable.flag_portugal));
                LanguageCache.languages.add(new Account(35, "Qatar-Arabic / \u0642\u0637\u0631 - \u0627\u0644\u0639\u0631\u0628\u064a\u0629", "ar",
                        R.drawable.flag_qatar));
                LanguageCache.languages.add(new Account(36,
                        "Russia-Russian / \u0420\u043e\u0441\u0441\u0438\u044f-\u0420\u0443\u0441\u0441\u043a\u0438\u0439",
                        "ru", R.drawable.flag_russia));
                LanguageCache.languages.add(new Account(37,
                        "Saudi Arabia-Arabic /  \u0627\u0644\u0633\u0639\u0648\u062f\u064a\u0629 - \u0627\u0644\u0639\u0631\u0628\u064a\u0629",
                        "ar", R.drawable.flag_saudi_arabia));
                LanguageCache.languages.add(new Account(38, "Singapore-Mandarin / \u65b0\u52a0\u5761-\u4e2d\u6587", "zh-rHK", R.drawable.flag_singapore));
                LanguageCache.languages.add(new Account(39, "Singapore-English / Singapore-English", "en", R.drawable.flag_singapore));
                LanguageCache.languages.add(new Account(40, "South Africa-English / South Africa-English", "en", R.drawable.flag_south_africa));
                LanguageCache.languages.add(new Account(41, "Spain-Spanish / Espa\u00f1a-Espa\u00f1ol", "es", R.drawable.flag_spain));
                LanguageCache.languages.add(new Account(42, "Sweden-Swedish / Sverige-Svenska", "sv", R.drawable.flag_sweden));
                LanguageCache.languages.add(new Account(43, "Switzerland-German / Schweiz-Deutsch", "de", R.drawable.flag_switzerland));
                LanguageCache.languages.add(new Account(44, "Thailand-Thai / \u0e1b\u0e23\u0e30\u0e40\u0e17\u0e28\u0e44\u0e17\u0e22-\u0e44\u0e17\u0e22",
                        "th", R.drawable.flag_thailand));
                LanguageCache.languages.add(new Account(45, "Turkey-Turkish / T\u00fcrkiye-T\u00fcrk\u00e7e", "tr", R.drawable.flag_turkey));
                LanguageCache.languages.add(new Account(46,
                        "Ukraine-Ukrainian / \u0423\u043a\u0440\u0430\u0457\u043d\u0430-\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430",
                        "uk", R.drawable.flag_ukraine));
                LanguageCache.languages.add(new Account(47, "United Kingdom-English / United Kingdom-English", "en", R.drawable.flag_united_kingdom));
                LanguageCache.languages.add(new Account(48, "Vietnam-Vietnamese / Vi\u1ec7t Nam-Ti\u1ebfng Vi\u1ec7t", "vi", R.drawable.flag_vietnam));
            }
            LanguageCache.instance = cache;
        }
        // Shares the cached list; nothing is copied, so flags set below land on the cached items.
        languageItems = LanguageCache.languages;

        int id;
        // Every item is scanned by id rather than read by position, so a saved index with no
        // matching id leaves confirm disabled. Example: a saved 3 matches id 3, Austria-German
        // with code de. That item is flagged hidden, becomes selectedLanguage and enables confirm.
        for (Object o : languageItems) {
            Account languageItem = (Account) o;

            id = languageItem.id;
            Timber.d("DET_ChangeLanguageActivity - LanguageItem id:" + id
                + " name:" + languageItem.name
                + " code:" + languageItem.description
                + " icon:" + languageItem.type
                );

            if (id == selectedLanguageIndex) {
                languageItem.hidden = true;
                selectedLanguage = languageItem;
                // Guards against findViewById having returned null in onCreate for this id.
                if (confirmButton != null) {
                    confirmButton.setEnabled(true);
                }
                Timber.d("selectedLanguageIndex=%s", selectedLanguageIndex);
                Timber.d("languageItem.id=%s", id);
            }
        }

        // The view lookup, layout manager and adapter are all redone on every resume, so returning
        // to the screen redraws from the current cache state.
        languageList = findViewById(R.id.list_items);
        // The 1st parameter is number of columns per row, not staggered
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        languageList.setLayoutManager(layoutManager);
        languageList.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the items, the host activity and the click listener
        LanguageAdapter adapter = new LanguageAdapter();
        // The adapter gets the same shared list, and both activity and host are set to this
        // screen.
        adapter.items = languageItems;
        adapter.activity = this;
        adapter.host = this;
        languageList.setAdapter(adapter);
    }

}
