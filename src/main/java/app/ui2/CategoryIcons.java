/*
 * Maps a numeric expense or income category to a drawable. A switch picks a resource file name,
 * and that name is resolved to an id at runtime through the package's resources. A fixed alarm
 * drawable is returned whenever the lookup finds nothing. getDrawableByName applies the same
 * lookup and fallback to a name supplied directly.
 */
package app.ui2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import timber.log.Timber;
import com.ralsatec.dailyexpensetracker.R;

public final class CategoryIcons {
    /**
     * Log tag shared by both lookups, prefixed so this class's Timber output can be filtered
     * together with the other CKH_ tags.
     */
    public static final String logTag = "CKH_".concat(CategoryIcons.class.getSimpleName());

    /**
     * The result is always a name lookup or the fallback; for example, category 3 selects
     * md_local_mall_24dp_primary, which resolves to that drawable if the package contains it.
     */
    public static Drawable getCategoryDrawable(Context context, int category) {
        String name;
        // Logs the raw id before mapping, so an unexpected category shows up in the logs next to
        // the name it fell back to.
        Timber.tag(logTag).d("getDrawable: categoryId=%s", category);
        // Ids 1 to 69 each map to one fixed file name; renaming a drawable file without updating
        // its case here silently drops that category to the fallback icon.
        switch (category) {
            case 1: name = "md_restaurant_24dp_primary"; break;
            case 2: name = "md_emoji_transportation_24dp_primary"; break;
            case 3: name = "md_local_mall_24dp_primary"; break;
            case 4: name = "md_apparel_24dp_primary"; break;
            case 5: name = "md_payments_24dp_primary"; break;
            case 6: name = "md_stethoscope_24dp_primary"; break;
            case 7: name = "md_stadia_controller_24dp_primary"; break;
            case 8: name = "md_house_24dp_primary"; break;
            case 9: name = "md_school_24dp_primary"; break;
            case 10: name = "md_featured_seasonal_and_gifts_24dp_primary"; break;
            case 11: name = "md_other_admission_24dp_primary"; break;
            case 12: name = "md_help_24dp_primary"; break;
            // Cases 13 to 16 name files without the _primary suffix the others use, so the
            // matching drawables must exist under exactly these names.
            case 13: name = "md_work_24dp"; break;
            case 14: name = "md_crowdsource_24dp"; break;
            case 15: name = "md_account_balance_24dp"; break;
            case 16: name = "md_interests_24dp"; break;
            case 17: name = "md_enhanced_encryption_24dp_primary"; break;
            case 18: name = "md_emoji_food_beverage_24dp_primary"; break;
            case 19: name = "md_glyphs_24dp_primary"; break;
            case 20: name = "md_grocery_24dp_primary"; break;
            case 21: name = "md_star_24dp_primary"; break;
            case 22: name = "md_fastfood_24dp_primary"; break;
            case 23: name = "md_shopping_cart_24dp_primary"; break;
            case 24: name = "md_medication_liquid_24dp_primary"; break;
            case 25: name = "md_directions_car_24dp_primary"; break;
            case 26: name = "md_directions_walk_24dp_primary"; break;
            case 27: name = "md_ac_unit_24dp_primary"; break;
            case 28: name = "md_background_dot_large_24dp_primary"; break;
            case 29: name = "md_balance_24dp_primary"; break;
            case 30: name = "md_bedroom_parent_24dp_primary"; break;
            case 31: name = "md_celebration_24dp_primary"; break;
            case 32: name = "md_chair_24dp_primary"; break;
            case 33: name = "md_child_friendly_24dp_primary"; break;
            case 34: name = "md_cleaning_services_24dp_primary"; break;
            case 35: name = "md_coronavirus_24dp_primary"; break;
            case 36: name = "md_deceased_24dp_primary"; break;
            case 37: name = "md_draw_collage_24dp_primary"; break;
            case 38: name = "md_electrical_services_24dp_primary"; break;
            case 39: name = "md_engineering_24dp_primary"; break;
            case 40: name = "md_ev_station_24dp_primary"; break;
            case 41: name = "md_exercise_24dp_primary"; break;
            case 42: name = "md_flight_24dp_primary"; break;
            case 43: name = "md_fort_24dp_primary"; break;
            case 44: name = "md_gradient_24dp_primary"; break;
            case 45: name = "md_hotel_24dp_primary"; break;
            case 46: name = "md_liquor_24dp_primary"; break;
            case 47: name = "md_local_gas_station_24dp_primary"; break;
            case 48: name = "md_nordic_walking_24dp_primary"; break;
            case 49: name = "md_pedal_bike_24dp_primary"; break;
            case 50: name = "md_pet_supplies_24dp_primary"; break;
            case 51: name = "md_pets_24dp_primary"; break;
            case 52: name = "md_phone_in_talk_24dp_primary"; break;
            case 53: name = "md_pregnancy_24dp_primary"; break;
            case 54: name = "md_public_24dp_primary"; break;
            case 55: name = "md_real_estate_agent_24dp_primary"; break;
            case 56: name = "md_room_service_24dp_primary"; break;
            case 57: name = "md_sailing_24dp_primary"; break;
            case 58: name = "md_sports_bar_24dp_primary"; break;
            case 59: name = "md_sports_baseball_24dp_primary"; break;
            case 60: name = "md_sports_basketball_24dp_primary"; break;
            case 61: name = "md_sports_soccer_24dp_primary"; break;
            case 62: name = "md_sports_tennis_24dp_primary"; break;
            case 63: name = "md_swords_24dp_primary"; break;
            case 64: name = "md_theater_comedy_24dp_primary"; break;
            case 65: name = "md_theaters_24dp_primary"; break;
            case 66: name = "md_train_24dp_primary"; break;
            case 67: name = "md_two_wheeler_24dp_primary"; break;
            case 68: name = "md_volunteer_activism_24dp_primary"; break;
            case 69: name = "md_water_ec_24dp_primary"; break;
            // Zero, negative ids and anything above 69 all take this name; for example, category
            // 70 resolves md_alarm_24dp_primary.
            default: name = "md_alarm_24dp_primary"; break;
        }
        Timber.tag(logTag).d("getDrawable: fileName=%s", name);
        // getIdentifier searches by name in the app's own package and returns 0 when no drawable
        // of that name exists; this reflective lookup is slower than using an R constant.
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // Falls back to a fixed drawable when no resource with that name exists
        return id != 0 ? context.getDrawable(id) : context.getDrawable(R.drawable.ic_alarm_24dp);
    }

    /**
     * Same resolution as getCategoryDrawable but with a caller-supplied name, so a caller that
     * stored a file name rather than a category id gets the same fallback behavior.
     */
    public static Drawable getDrawableByName(Context context, String name) {
        Timber.tag(logTag).d("getDrawable: resourceName=%s", name);
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // A 0 id from the lookup selects ic_alarm_24dp instead of passing 0 to getDrawable.
        return id != 0 ? context.getDrawable(id) : context.getDrawable(R.drawable.ic_alarm_24dp);
    }
}
