/*
 * Maps Android layout resources, and the tags on their inflated root views, to the binding classes
 * that wrap those views. getDataBinder first turns an R.layout id into a private number from 1 to
 * 21 through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that number and compares the root
 * view's tag with each known variant string (the default folder or a smallest-width folder such as
 * sw600dp) to choose the class to construct. getLayoutId goes the other way, from tag string to
 * R.layout id, through a lazily built map, and convertBrIdToString names the binding variable ids
 * 0 to 3. The lookup tables are static, filled in static initializers and only read after that.
 */
package com.torrodor.carradio.reloaded;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrodor.carradio.reloaded.databinding.ActivityMainBindingImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentCarRadioDialogBindingImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentCountrySelectionBindingImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentHomeScreenBindingImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentMenuBindingImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentPremiumPlayerBindingImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentPremiumPlayerBindingSw480dpImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentPremiumPlayerBindingSw600dpImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentPremiumPlayerBindingSw720dpImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentPremiumPlayerBindingSw820dpImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentSearchDialogBindingImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsBaseBindingImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsBaseBindingSw480dpImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsBaseBindingSw600dpImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsBaseBindingSw720dpImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsBaseBindingSw820dpImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsBindingImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsBindingSw480dpImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsBindingSw600dpImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsBindingSw720dpImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsBindingSw820dpImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsTimerBindingImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsTimerBindingSw480dpImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsTimerBindingSw600dpImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsTimerBindingSw720dpImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsTimerBindingSw820dpImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsVolumeBindingImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsVolumeBindingSw480dpImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsVolumeBindingSw600dpImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsVolumeBindingSw720dpImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentSettingsVolumeBindingSw820dpImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentShopBindingImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentStationRequestBindingImpl;
import com.torrodor.carradio.reloaded.databinding.FragmentVolumeControlBindingImpl;
import com.torrodor.carradio.reloaded.databinding.ListItemCountryBindingImpl;
import com.torrodor.carradio.reloaded.databinding.ListItemCountryBindingSw480dpImpl;
import com.torrodor.carradio.reloaded.databinding.ListItemCountryBindingSw600dpImpl;
import com.torrodor.carradio.reloaded.databinding.ListItemCountryBindingSw720dpImpl;
import com.torrodor.carradio.reloaded.databinding.ListItemCountryBindingSw820dpImpl;
import com.torrodor.carradio.reloaded.databinding.ListItemFavouriteCountryBindingImpl;
import com.torrodor.carradio.reloaded.databinding.ListItemFavouriteCountryBindingSw720dpImpl;
import com.torrodor.carradio.reloaded.databinding.ListItemFavouriteCountryBindingSw820dpImpl;
import com.torrodor.carradio.reloaded.databinding.ListItemFavouriteStationBindingImpl;
import com.torrodor.carradio.reloaded.databinding.ListItemFrequencyBindingImpl;
import com.torrodor.carradio.reloaded.databinding.ListItemFrequencyBindingSw720dpImpl;
import com.torrodor.carradio.reloaded.databinding.ListItemFrequencyBindingSw820dpImpl;
import com.torrodor.carradio.reloaded.databinding.ListItemStationBindingImpl;
import com.torrodor.carradio.reloaded.databinding.ListItemStationSearchBindingImpl;
import com.torrodor.carradio.reloaded.databinding.ListItemStationWithFrequencyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper, so these overrides answer the data binding runtime; each
 * lookup method answers only for the layouts, tags and ids listed in this class and otherwise
 * gives null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of these layouts" in both getDataBinder methods; the values run without gaps up to 21
   * and serve as distinct switch labels.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTCARRADIODIALOG = 2;

  private static final int LAYOUT_FRAGMENTCOUNTRYSELECTION = 3;

  private static final int LAYOUT_FRAGMENTHOMESCREEN = 4;

  private static final int LAYOUT_FRAGMENTMENU = 5;

  private static final int LAYOUT_FRAGMENTPREMIUMPLAYER = 6;

  private static final int LAYOUT_FRAGMENTSEARCHDIALOG = 7;

  private static final int LAYOUT_FRAGMENTSETTINGS = 8;

  private static final int LAYOUT_FRAGMENTSETTINGSBASE = 9;

  private static final int LAYOUT_FRAGMENTSETTINGSTIMER = 10;

  private static final int LAYOUT_FRAGMENTSETTINGSVOLUME = 11;

  private static final int LAYOUT_FRAGMENTSHOP = 12;

  private static final int LAYOUT_FRAGMENTSTATIONREQUEST = 13;

  private static final int LAYOUT_FRAGMENTVOLUMECONTROL = 14;

  private static final int LAYOUT_LISTITEMCOUNTRY = 15;

  private static final int LAYOUT_LISTITEMFAVOURITECOUNTRY = 16;

  private static final int LAYOUT_LISTITEMFAVOURITESTATION = 17;

  private static final int LAYOUT_LISTITEMFREQUENCY = 18;

  private static final int LAYOUT_LISTITEMSTATION = 19;

  private static final int LAYOUT_LISTITEMSTATIONSEARCH = 20;

  private static final int LAYOUT_LISTITEMSTATIONWITHFREQUENCY = 21;

  /**
   * Keys are R.layout ids and values are the private numbers 1 to 21; the capacity of 21 equals
   * the number of puts below, so the array does not need to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // One entry per layout, not per variant: every smallest-width variant of a layout shares one
    // R.layout id (see the values in InnerLayoutIdLookup), so getDataBinder tells the variants
    // apart later by the view tag alone.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_car_radio_dialog, LAYOUT_FRAGMENTCARRADIODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_selection, LAYOUT_FRAGMENTCOUNTRYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_screen, LAYOUT_FRAGMENTHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_player, LAYOUT_FRAGMENTPREMIUMPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_dialog, LAYOUT_FRAGMENTSEARCHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_base, LAYOUT_FRAGMENTSETTINGSBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_timer, LAYOUT_FRAGMENTSETTINGSTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_volume, LAYOUT_FRAGMENTSETTINGSVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_station_request, LAYOUT_FRAGMENTSTATIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_volume_control, LAYOUT_FRAGMENTVOLUMECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_country, LAYOUT_LISTITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_favourite_country, LAYOUT_LISTITEMFAVOURITECOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_favourite_station, LAYOUT_LISTITEMFAVOURITESTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_frequency, LAYOUT_LISTITEMFREQUENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_station, LAYOUT_LISTITEMSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_station_search, LAYOUT_LISTITEMSTATIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_station_with_frequency, LAYOUT_LISTITEMSTATIONWITHFREQUENCY);
  }

  /**
   * Builds a new list on each call holding one mapper, the base-adapters mapper from the data
   * binding library, as the dependency of this one; the capacity of 1 matches that single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns one inflated root view into its binding object. It returns a new binding when the layout
   * is known and the tag matches one of that layout's variants, null when the layoutId is unknown,
   * and throws when the view has no tag or a tag the layout does not list.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.fragment_menu yields 5, R.layout.list_item_station yields 19, and an id
    // that was never put in the table yields SparseIntArray's default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag read and fall through to the null return, so this method never
    // touches the view of a layout it does not list.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is rejected before the switch, so every case below can rely on a non-null
      // tag; the message is the same for all layouts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case block ends in a return or a throw, so no case falls through into the next one
      // and the final return null is reached only when the lookup gave 0.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The string literal is the receiver of equals, so a tag of another type, such as an
          // Integer, compares unequal and leads to the throw below instead of a
          // ClassCastException.
          if ("layout/activity_main_0".equals(tag)) {
            // A new instance is built on each call and nothing is cached here, so two calls for
            // the same view produce two distinct binding objects.
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          // Single-variant layouts throw as soon as their one tag fails to match; for example, a
          // view tagged "layout/fragment_menu_0" passed with R.layout.activity_main ends here, and
          // the message includes the tag it received.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARRADIODIALOG: {
          if ("layout/fragment_car_radio_dialog_0".equals(tag)) {
            return new FragmentCarRadioDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_car_radio_dialog is invalid. Received: " + tag);
        }
        // Each variant tag is distinct, so the order of these checks does not change which class
        // is returned; the same holds for every multi-variant case below. Example: a view inflated
        // from the sw600dp folder carries "layout-sw600dp/fragment_premium_player_0" and gets
        // the Sw600dp binding.
        case  LAYOUT_FRAGMENTCOUNTRYSELECTION: {
          if ("layout/fragment_country_selection_0".equals(tag)) {
            return new FragmentCountrySelectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_country_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESCREEN: {
          if ("layout/fragment_home_screen_0".equals(tag)) {
            return new FragmentHomeScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENU: {
          if ("layout/fragment_menu_0".equals(tag)) {
            return new FragmentMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
        // The layout name is part of every tag string, so a well-formed tag for another layout,
        // such as "layout-sw820dp/fragment_settings_0", matches none of these five branches and
        // reaches the throw.
        case  LAYOUT_FRAGMENTPREMIUMPLAYER: {
          if ("layout-sw820dp/fragment_premium_player_0".equals(tag)) {
            return new FragmentPremiumPlayerBindingSw820dpImpl(bindingComponent, view);
          }
          if ("layout-sw480dp/fragment_premium_player_0".equals(tag)) {
            return new FragmentPremiumPlayerBindingSw480dpImpl(bindingComponent, view);
          }
          if ("layout-sw720dp/fragment_premium_player_0".equals(tag)) {
            return new FragmentPremiumPlayerBindingSw720dpImpl(bindingComponent, view);
          }
          if ("layout/fragment_premium_player_0".equals(tag)) {
            return new FragmentPremiumPlayerBindingImpl(bindingComponent, view);
          }
          if ("layout-sw600dp/fragment_premium_player_0".equals(tag)) {
            return new FragmentPremiumPlayerBindingSw600dpImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHDIALOG: {
          if ("layout/fragment_search_dialog_0".equals(tag)) {
            return new FragmentSearchDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_dialog is invalid. Received: " + tag);
        }
        // Trace: the tag "layout-sw480dp/fragment_settings_0" fails the sw600dp, default, sw720dp
        // and sw820dp checks and matches the fifth, returning FragmentSettingsBindingSw480dpImpl
        // after five string comparisons, the most any case here makes.
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout-sw600dp/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingSw600dpImpl(bindingComponent, view);
          }
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(bindingComponent, view);
          }
          if ("layout-sw720dp/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingSw720dpImpl(bindingComponent, view);
          }
          if ("layout-sw820dp/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingSw820dpImpl(bindingComponent, view);
          }
          if ("layout-sw480dp/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingSw480dpImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSBASE: {
          if ("layout/fragment_settings_base_0".equals(tag)) {
            return new FragmentSettingsBaseBindingImpl(bindingComponent, view);
          }
          if ("layout-sw820dp/fragment_settings_base_0".equals(tag)) {
            return new FragmentSettingsBaseBindingSw820dpImpl(bindingComponent, view);
          }
          if ("layout-sw720dp/fragment_settings_base_0".equals(tag)) {
            return new FragmentSettingsBaseBindingSw720dpImpl(bindingComponent, view);
          }
          if ("layout-sw480dp/fragment_settings_base_0".equals(tag)) {
            return new FragmentSettingsBaseBindingSw480dpImpl(bindingComponent, view);
          }
          if ("layout-sw600dp/fragment_settings_base_0".equals(tag)) {
            return new FragmentSettingsBaseBindingSw600dpImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_base is invalid. Received: " + tag);
        }
        // Only the default folder and the sw480dp, sw600dp, sw720dp and sw820dp folders are
        // accepted; a tag from any other folder, for example a landscape or sw360dp one, ends in
        // the throw below.
        case  LAYOUT_FRAGMENTSETTINGSTIMER: {
          if ("layout-sw600dp/fragment_settings_timer_0".equals(tag)) {
            return new FragmentSettingsTimerBindingSw600dpImpl(bindingComponent, view);
          }
          if ("layout-sw720dp/fragment_settings_timer_0".equals(tag)) {
            return new FragmentSettingsTimerBindingSw720dpImpl(bindingComponent, view);
          }
          if ("layout/fragment_settings_timer_0".equals(tag)) {
            return new FragmentSettingsTimerBindingImpl(bindingComponent, view);
          }
          if ("layout-sw820dp/fragment_settings_timer_0".equals(tag)) {
            return new FragmentSettingsTimerBindingSw820dpImpl(bindingComponent, view);
          }
          if ("layout-sw480dp/fragment_settings_timer_0".equals(tag)) {
            return new FragmentSettingsTimerBindingSw480dpImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSVOLUME: {
          if ("layout-sw480dp/fragment_settings_volume_0".equals(tag)) {
            return new FragmentSettingsVolumeBindingSw480dpImpl(bindingComponent, view);
          }
          if ("layout-sw600dp/fragment_settings_volume_0".equals(tag)) {
            return new FragmentSettingsVolumeBindingSw600dpImpl(bindingComponent, view);
          }
          if ("layout-sw820dp/fragment_settings_volume_0".equals(tag)) {
            return new FragmentSettingsVolumeBindingSw820dpImpl(bindingComponent, view);
          }
          if ("layout-sw720dp/fragment_settings_volume_0".equals(tag)) {
            return new FragmentSettingsVolumeBindingSw720dpImpl(bindingComponent, view);
          }
          if ("layout/fragment_settings_volume_0".equals(tag)) {
            return new FragmentSettingsVolumeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_volume is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATIONREQUEST: {
          if ("layout/fragment_station_request_0".equals(tag)) {
            return new FragmentStationRequestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_station_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOLUMECONTROL: {
          if ("layout/fragment_volume_control_0".equals(tag)) {
            return new FragmentVolumeControlBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_volume_control is invalid. Received: " + tag);
        }
        // list_item_country is the only list-item layout with sw480dp and sw600dp bindings; every
        // other list item has three variants or one.
        case  LAYOUT_LISTITEMCOUNTRY: {
          if ("layout-sw600dp/list_item_country_0".equals(tag)) {
            return new ListItemCountryBindingSw600dpImpl(bindingComponent, view);
          }
          if ("layout-sw480dp/list_item_country_0".equals(tag)) {
            return new ListItemCountryBindingSw480dpImpl(bindingComponent, view);
          }
          if ("layout/list_item_country_0".equals(tag)) {
            return new ListItemCountryBindingImpl(bindingComponent, view);
          }
          if ("layout-sw720dp/list_item_country_0".equals(tag)) {
            return new ListItemCountryBindingSw720dpImpl(bindingComponent, view);
          }
          if ("layout-sw820dp/list_item_country_0".equals(tag)) {
            return new ListItemCountryBindingSw820dpImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_country is invalid. Received: " + tag);
        }
        // Three branches only, so a view tagged "layout-sw600dp/list_item_favourite_country_0" or
        // "layout-sw480dp/list_item_favourite_country_0" matches none of them and throws.
        case  LAYOUT_LISTITEMFAVOURITECOUNTRY: {
          if ("layout/list_item_favourite_country_0".equals(tag)) {
            return new ListItemFavouriteCountryBindingImpl(bindingComponent, view);
          }
          if ("layout-sw720dp/list_item_favourite_country_0".equals(tag)) {
            return new ListItemFavouriteCountryBindingSw720dpImpl(bindingComponent, view);
          }
          if ("layout-sw820dp/list_item_favourite_country_0".equals(tag)) {
            return new ListItemFavouriteCountryBindingSw820dpImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_favourite_country is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFAVOURITESTATION: {
          if ("layout/list_item_favourite_station_0".equals(tag)) {
            return new ListItemFavouriteStationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_favourite_station is invalid. Received: " + tag);
        }
        // With no sw480dp or sw600dp folder for this layout, Android's resource fallback makes a
        // sw600dp screen inflate the default row, whose tag "layout/list_item_frequency_0" is
        // matched by the third branch.
        case  LAYOUT_LISTITEMFREQUENCY: {
          if ("layout-sw820dp/list_item_frequency_0".equals(tag)) {
            return new ListItemFrequencyBindingSw820dpImpl(bindingComponent, view);
          }
          if ("layout-sw720dp/list_item_frequency_0".equals(tag)) {
            return new ListItemFrequencyBindingSw720dpImpl(bindingComponent, view);
          }
          if ("layout/list_item_frequency_0".equals(tag)) {
            return new ListItemFrequencyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_frequency is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSTATION: {
          if ("layout/list_item_station_0".equals(tag)) {
            return new ListItemStationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_station is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSTATIONSEARCH: {
          if ("layout/list_item_station_search_0".equals(tag)) {
            return new ListItemStationSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_station_search is invalid. Received: " + tag);
        }
        // The last case uses the highest private number, 21, which equals the capacity given to
        // INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_LISTITEMSTATIONWITHFREQUENCY: {
          if ("layout/list_item_station_with_frequency_0".equals(tag)) {
            return new ListItemStationWithFrequencyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_station_with_frequency is invalid. Received: " + tag);
        }
      }
    }
    // Null here means this mapper has no binding for the layoutId, for example an R.layout id that
    // was not entered in the static block.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views, given in order in the array; only the
   * tag of views[0] is read. For every layoutId, listed or not, the method ends by returning null,
   * and its only other outcome is the RuntimeException for an untagged first view of a listed
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same rule as the single-view method: 0 means the layout is not
    // listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a tag string to an R.layout id; the result is 0 for a null or unknown tag, and
   * several tags give the same id, so a caller still needs the tag itself to choose a variant.
   */
  @Override
  public int getLayoutId(String tag) {
    // The explicit null check returns 0 without reading InnerLayoutIdLookup, so a null tag does
    // not cause the 49-entry map to be built.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys loads the holder class and runs its static
    // block; the JVM serialises class initialisation, so concurrent first calls all see the fully
    // filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is needed before unboxing, because returning tmpVal directly would throw
    // NullPointerException for a missing key. Example: "layout/fragment_shop_0" gives
    // R.layout.fragment_shop, while "layout/fragment_shop_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id from 0 to 3; any other id yields null from
   * SparseArray.get rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys here is what first loads InnerBrLookup, so the four names are stored only when
    // this method is first called.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder for the id-to-name table, loaded lazily on first access in the same way as
   * InnerLayoutIdLookup.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 4 matches the four puts below, whose keys run without gaps from 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0, "_all", is the data binding id that stands for all properties at once; ids 1 to 3
      // name the variables country, favourite and station, which are in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "country");
      sKeys.put(2, "favourite");
      sKeys.put(3, "station");
    }
  }

  /**
   * Holder class, so the 49-entry table is built only on the first call to getLayoutId, not when
   * the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Requested capacity 77. HashMap rounds it up to a 128-bucket table whose
     * resize threshold is 96 at the default 0.75 load factor, so all 49 entries fit without a
     * rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(77);

    static {
      // Each key is the exact string that getDataBinder compares with equals, written as folder,
      // "/", layout name and "_0"; each value is an R.layout id, so the result of getLayoutId can
      // be passed straight to getDataBinder as its layoutId.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/fragment_car_radio_dialog_0", R.layout.fragment_car_radio_dialog);
      sKeys.put("layout/fragment_country_selection_0", R.layout.fragment_country_selection);
      sKeys.put("layout/fragment_home_screen_0", R.layout.fragment_home_screen);
      sKeys.put("layout/fragment_menu_0", R.layout.fragment_menu);
      // Several keys map to one value: the five fragment_premium_player tags all give
      // R.layout.fragment_premium_player. The map is therefore not invertible, and the tag is
      // still needed to pick the variant class.
      sKeys.put("layout-sw820dp/fragment_premium_player_0", R.layout.fragment_premium_player);
      sKeys.put("layout-sw480dp/fragment_premium_player_0", R.layout.fragment_premium_player);
      sKeys.put("layout-sw720dp/fragment_premium_player_0", R.layout.fragment_premium_player);
      sKeys.put("layout/fragment_premium_player_0", R.layout.fragment_premium_player);
      sKeys.put("layout-sw600dp/fragment_premium_player_0", R.layout.fragment_premium_player);
      sKeys.put("layout/fragment_search_dialog_0", R.layout.fragment_search_dialog);
      // fragment_settings, fragment_settings_base, fragment_settings_timer and
      // fragment_settings_volume each have the same five folders, which together give 20 of the 49
      // keys.
      sKeys.put("layout-sw600dp/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout-sw720dp/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout-sw820dp/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout-sw480dp/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_base_0", R.layout.fragment_settings_base);
      sKeys.put("layout-sw820dp/fragment_settings_base_0", R.layout.fragment_settings_base);
      sKeys.put("layout-sw720dp/fragment_settings_base_0", R.layout.fragment_settings_base);
      sKeys.put("layout-sw480dp/fragment_settings_base_0", R.layout.fragment_settings_base);
      sKeys.put("layout-sw600dp/fragment_settings_base_0", R.layout.fragment_settings_base);
      sKeys.put("layout-sw600dp/fragment_settings_timer_0", R.layout.fragment_settings_timer);
      sKeys.put("layout-sw720dp/fragment_settings_timer_0", R.layout.fragment_settings_timer);
      sKeys.put("layout/fragment_settings_timer_0", R.layout.fragment_settings_timer);
      sKeys.put("layout-sw820dp/fragment_settings_timer_0", R.layout.fragment_settings_timer);
      sKeys.put("layout-sw480dp/fragment_settings_timer_0", R.layout.fragment_settings_timer);
      sKeys.put("layout-sw480dp/fragment_settings_volume_0", R.layout.fragment_settings_volume);
      sKeys.put("layout-sw600dp/fragment_settings_volume_0", R.layout.fragment_settings_volume);
      sKeys.put("layout-sw820dp/fragment_settings_volume_0", R.layout.fragment_settings_volume);
      sKeys.put("layout-sw720dp/fragment_settings_volume_0", R.layout.fragment_settings_volume);
      sKeys.put("layout/fragment_settings_volume_0", R.layout.fragment_settings_volume);
      sKeys.put("layout/fragment_shop_0", R.layout.fragment_shop);
      sKeys.put("layout/fragment_station_request_0", R.layout.fragment_station_request);
      sKeys.put("layout/fragment_volume_control_0", R.layout.fragment_volume_control);
      // These five keys appear in the same order as the branches of the LAYOUT_LISTITEMCOUNTRY
      // case, which makes the two tables easy to compare when a variant is added.
      sKeys.put("layout-sw600dp/list_item_country_0", R.layout.list_item_country);
      sKeys.put("layout-sw480dp/list_item_country_0", R.layout.list_item_country);
      sKeys.put("layout/list_item_country_0", R.layout.list_item_country);
      sKeys.put("layout-sw720dp/list_item_country_0", R.layout.list_item_country);
      sKeys.put("layout-sw820dp/list_item_country_0", R.layout.list_item_country);
      // Three keys only for this layout, matching the three variants handled in getDataBinder.
      sKeys.put("layout/list_item_favourite_country_0", R.layout.list_item_favourite_country);
      sKeys.put("layout-sw720dp/list_item_favourite_country_0", R.layout.list_item_favourite_country);
      sKeys.put("layout-sw820dp/list_item_favourite_country_0", R.layout.list_item_favourite_country);
      sKeys.put("layout/list_item_favourite_station_0", R.layout.list_item_favourite_station);
      // There is no sw480dp or sw600dp key for list_item_frequency, so getLayoutId returns 0 for
      // those tags, just as getDataBinder has no branch for them.
      sKeys.put("layout-sw820dp/list_item_frequency_0", R.layout.list_item_frequency);
      sKeys.put("layout-sw720dp/list_item_frequency_0", R.layout.list_item_frequency);
      sKeys.put("layout/list_item_frequency_0", R.layout.list_item_frequency);
      // The last three layouts each have only a default-folder key, matching the single branch in
      // their switch cases.
      sKeys.put("layout/list_item_station_0", R.layout.list_item_station);
      sKeys.put("layout/list_item_station_search_0", R.layout.list_item_station_search);
      sKeys.put("layout/list_item_station_with_frequency_0", R.layout.list_item_station_with_frequency);
    }
  }
}
