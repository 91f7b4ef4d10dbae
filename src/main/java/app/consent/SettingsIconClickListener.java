/*
 * Opens the settings popup menu anchored to the tapped view and hides the reset-consent item
 * unless the owner asked for it. Item clicks go to SettingsMenuItemListener, which reaches the
 * toolbar helper back through this listener's owner field.
 */
package app.consent;

import timber.log.Timber;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.ralsatec.dailyexpensetracker.R;

public final class SettingsIconClickListener implements android.view.View.OnClickListener {
    public final ToolbarHelper owner;
    public final boolean showResetConsent;
    
    public SettingsIconClickListener(ToolbarHelper owner, boolean showResetConsent) {
        this.owner = owner;
        this.showResetConsent = showResetConsent;
    }
    
    public void onClick(View view) {
        Timber.tag(ToolbarHelper.logTag).d("onClick: ivSetting");
        PopupMenu popupMenu = new PopupMenu(this.owner.activity.getApplicationContext(), view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_title, popupMenu.getMenu());
        
        Menu menuItems = popupMenu.getMenu();
        
        for (int i=0; i<menuItems.size(); i++) {
            MenuItem item = menuItems.getItem(i);
            
            // Every item of the inflated menu is checked, so the reset item is hidden wherever it
            // sits in menu_title. When showResetConsent is true, nothing is hidden here.
            if (!this.showResetConsent && item.getItemId() == R.id.my_action_help_reset_consent) {
                item.setVisible(false);
            }
        }
        
        popupMenu.setOnMenuItemClickListener(new SettingsMenuItemListener(SettingsIconClickListener.this));
        // setForceShowIcon was added in API 29, so older devices skip it and keep the popup's
        // default icon handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        	
            popupMenu.setForceShowIcon(true);
        }
        
        popupMenu.show();
    }
    
}
