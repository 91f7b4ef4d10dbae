/*
 * Sets up an activity's toolbar: its title, text color, support action bar, rating and share
 * icons, an optional back button, and a settings icon whose popup may include reset consent. Every
 * view is found with findViewById. The activity's layout must therefore already be set and contain
 * toolbar, ivRate, ivShare and ivSetting before these methods run. Clicks go to
 * ToolbarClickListener and SettingsIconClickListener, which call back into this helper's activity.
 */
package app.consent;

import timber.log.Timber;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.ralsatec.dailyexpensetracker.R;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public final class ToolbarHelper implements ConsentListener {
	public static final String logTag = "APP_" + ToolbarHelper.class.getSimpleName();
	//Method variable
	public String title = null;
	public Toolbar toolbar = null;
	//Final variable
	public final AppCompatActivity activity;

	public ToolbarHelper(AppCompatActivity activity, int titleResourceId) {
		this.activity = activity; 
		Context baseContext = activity.getBaseContext();
		// The title text is resolved once, at construction. createToolbar only reads the stored
		// string.
		this.title = baseContext.getResources().getString(titleResourceId);
	}

	public void createToolbar() {
		Timber.tag(logTag).d(" ---------- MyToolbar ---------------- ");
		Timber.tag(logTag).d("START createToolBar(): ");


		toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
		String toolbarText = title;
		// getString does not return null, so the default title appears only if title was set to
		// null after construction.
		if (toolbarText == null) {
			toolbarText = activity.getResources().getString(R.string.main_screen_title_default);
		}

		toolbar.setTitle(toolbarText);
		
		Resources resources = activity.getResources();
		// getColor with a theme argument needs API 23 or later.
		toolbar.setTitleTextColor(resources.getColor(R.color.app_font_color_1, null));
		
		// install the toolbar as the support action bar
		activity.setSupportActionBar(toolbar);
		
		ImageView ivRate = (ImageView) activity.findViewById(R.id.ivRate);
		ImageView ivShare = (ImageView) activity.findViewById(R.id.ivShare);

		//make invisible, it'll be make visible when needed
		ivRate.setVisibility(View.GONE);
        ivShare.setVisibility(View.GONE);

		// rating icon
		ivRate = (ImageView) activity.findViewById(R.id.ivRate);
		// From here on the rating icon is visible and opens the rating dialog through mode 0.
		ivRate.setVisibility(View.VISIBLE);
		ivRate.setOnClickListener(new ToolbarClickListener(ToolbarHelper.this, 0));
        
		
		// share icon
		ivShare = (ImageView) activity.findViewById(R.id.ivShare);
		ivShare.setVisibility(View.VISIBLE);
		ivShare.setOnClickListener(new ToolbarClickListener(ToolbarHelper.this, 1));
		
	}

	public void createToolbarWithBack() {
		Timber.tag(logTag).d("START createToolBarWithBack()");

		// createToolbar must run first, because it fills toolbar and installs the action bar that
		// getSupportActionBar returns.
		createToolbar();
		
		ActionBar actionbar = activity.getSupportActionBar();

		if (actionbar != null) {
			//display back icon
			// Show the Up button in the action bar.
		    actionbar.setDisplayHomeAsUpEnabled(true);		

		    // display app icon
		    actionbar.setDisplayShowHomeEnabled(true);
		    actionbar.setDisplayUseLogoEnabled(true);
		}

	    // Mode 2 falls to the default branch of ToolbarClickListener, which calls onBackPressed.
	    toolbar.setNavigationOnClickListener(new ToolbarClickListener(ToolbarHelper.this, 2));
		
	}

	public void setResetConsentIcon(boolean isAddResetConsentIcon) {
		Timber.tag(logTag).d("setResetConsentIcon: isAddResetConsentIcon=%s", isAddResetConsentIcon);
		// This only wires the click listener on the existing ivSetting view. Whether the reset
		// item shows is decided each time the popup opens.
		addSettingMenu(this.activity, isAddResetConsentIcon);
	}
	
	private void addSettingMenu(AppCompatActivity activity, boolean isAddResetConsentIcon ) {
		Timber.tag(logTag).d("addSettingMenu: isAddResetConsentIcon=%s", isAddResetConsentIcon);
		
		//set toolbar with setting icon
		ImageView ivSetting = (ImageView) activity.findViewById(R.id.ivSetting);
		
		ivSetting.setOnClickListener(new SettingsIconClickListener( ToolbarHelper.this, isAddResetConsentIcon ));
		
	}
	
	
}
