package app.consent;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.ralsatec.dailyexpensetracker.R;
import com.google.android.gms.internal.measurement.c2_2;

import g.E_2;
import g.J_2;
import g.y_2;

public final class ToolbarHelper implements ToolbarController {
	public static final String logTag = "APP_" + ToolbarHelper.class.getSimpleName();
	//Method variable
	public String title = null;
	public Toolbar toolbar = null;
	//Final variable
	public final g.h activity;

	public ToolbarHelper(g.h activity, int titleResourceId) {
		this.activity = activity; 
		Context baseContext = activity.getBaseContext();
		// Resolved once here. getString throws for a missing resource, so title is non-null unless
		// it is set to null later.
		this.title = baseContext.getResources().getString(titleResourceId);
	}

	public void createToolbar() {
		j4.d_2.b(logTag).a(" ---------- MyToolbar ---------------- ");
		j4.d_2.b(logTag).a("START createToolBar(): ");


		// The layout must contain R.id.toolbar. Without it, setTitle throws NullPointerException.
		toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
		String toolbarText = title;
		if (toolbarText == null) {
			toolbarText = activity.getResources().getString(R.string.main_screen_title_default);
		}

		toolbar.setTitle(toolbarText);
		
		Resources resources = activity.getResources();
		// getColor with a theme argument needs API 23 or later.
		toolbar.setTitleTextColor(resources.getColor(R.color.app_font_color_1, null));
		
		// install the toolbar as the support action bar through the activity's delegate
		Toolbar supportToolbar = toolbar;
		y_2 delegate = (y_2) activity.r();
		if (delegate.A instanceof Activity) {
			delegate.B();
			c2_2 currentActionBar = delegate.F;
			if (currentActionBar instanceof J_2) {
				// Fails fast when the window decor already supplies an action bar. The theme must
				// turn that bar off before this toolbar can be installed.
				throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
			}
			delegate.G = null;
			if (currentActionBar != null) {
				currentActionBar.w();
			}
			delegate.F = null;
			if (supportToolbar != null) {
				Object host = delegate.A;
				E_2 toolbarActionBar = new E_2(supportToolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.H, delegate.D);
				delegate.F = toolbarActionBar;
				delegate.D.s = toolbarActionBar.c;
				supportToolbar.setBackInvokedCallbackEnabled(true);
			} else {
				delegate.D.s = null;
			}
			delegate.b();
		}
		
		ImageView ivRate = (ImageView) activity.findViewById(R.id.ivRate);
		ImageView ivShare = (ImageView) activity.findViewById(R.id.ivShare);

		//make invisible, it'll be make visible when needed
		ivRate.setVisibility(View.GONE);
        // Both icons are shown again below, so each call ends with them visible and with fresh
        // listeners.
        ivShare.setVisibility(View.GONE);

		// rating icon
		ivRate = (ImageView) activity.findViewById(R.id.ivRate);
		ivRate.setVisibility(View.VISIBLE);
		ivRate.setOnClickListener(new ToolbarClickListener(ToolbarHelper.this, 0));
        
		
		// share icon
		ivShare = (ImageView) activity.findViewById(R.id.ivShare);
		ivShare.setVisibility(View.VISIBLE);
		ivShare.setOnClickListener(new ToolbarClickListener(ToolbarHelper.this, 1));
		
	}

	public void createToolbarWithBack() {
		j4.d_2.b(logTag).a("START createToolBarWithBack()");

		// Must run first because it assigns toolbar, which the navigation listener below uses, and
		// installs the action bar read next.
		createToolbar();
		
		c2_2 actionbar = activity.s();

		if (actionbar != null) {
			//display back icon
			// Show the Up button in the action bar.
		    actionbar.E(true);		

		    // display app icon
		    actionbar.F();
		    actionbar.G();
		}

	    // Mode 2 makes the navigation icon act as Back.
	    toolbar.setNavigationOnClickListener(new ToolbarClickListener(ToolbarHelper.this, 2));
		
	}

	/**
	 * Only attaches the settings listener. The flag decides whether the reset-consent item is
	 * visible when the menu opens.
	 */
	public void setResetConsentIcon(boolean isAddResetConsentIcon) {
		j4.d_2.b(logTag).a("setResetConsentIcon: isAddResetConsentIcon=%s", isAddResetConsentIcon);
		addSettingMenu(this.activity, isAddResetConsentIcon);
	}
	
	private void addSettingMenu(g.h activity, boolean isAddResetConsentIcon ) {
		j4.d_2.b(logTag).a("addSettingMenu: isAddResetConsentIcon=%s", isAddResetConsentIcon);
		
		//set toolbar with setting icon
		ImageView ivSetting = (ImageView) activity.findViewById(R.id.ivSetting);
		
		// The layout must contain R.id.ivSetting. Each call replaces the previous listener.
		ivSetting.setOnClickListener(new SettingsIconClickListener( ToolbarHelper.this, isAddResetConsentIcon ));
		
	}
	
	
}
