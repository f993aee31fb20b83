/*
 * Collects typed references to the fragment_setting layout, whose ScrollView root holds twenty
 * child views. These are five Buttons, six RelativeLayouts, one LinearLayout, a seek bar, a
 * TextView, a spinner, three SwitchMaterial toggles and two ImageViews. Every route to an instance
 * goes through bind. bind checks all twenty IDs one after another, in the same order as the
 * fields, and calls the private constructor only if none is missing. The fields are final and set
 * once, so a binding always reflects the view tree it was built from, and each inflate call yields
 * a new binding.
 */
package com.mellavio.gitarindo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavio.gitarindo.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Unlike the other fields, the ScrollView root is not searched for by ID; bind casts the view it
   * is given.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The five Buttons are looked up first in bind, so a layout missing one of them fails before any
   * other view is checked.
   */
  @NonNull
  public final Button btnChangeGuitar;

  @NonNull
  public final Button btnChangeImage;

  @NonNull
  public final Button btnClearData;

  @NonNull
  public final Button btnDeleteGuitar;

  @NonNull
  public final Button btnDeleteImage;

  @NonNull
  public final RelativeLayout guitarBack;

  @NonNull
  public final LinearLayout lay5;

  @NonNull
  public final RelativeLayout mainAnimasi;

  @NonNull
  public final RelativeLayout mainBack;

  @NonNull
  public final RelativeLayout mainSort;

  @NonNull
  public final RelativeLayout mainVibration;

  /**
   * The view under this ID must be an AppCompatSeekBar or a subclass. Otherwise the typed
   * assignment in bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AppCompatSeekBar seekBarVolume;

  @NonNull
  public final TextView seekValue;

  @NonNull
  public final AppCompatSpinner spinnerSort;

  /**
   * The layout must declare SwitchMaterial views under the three toggle IDs for the typed lookups
   * in bind to succeed.
   */
  @NonNull
  public final SwitchMaterial toggleAnimasi;

  @NonNull
  public final SwitchMaterial toggleBackground;

  @NonNull
  public final SwitchMaterial toggleVibration;

  @NonNull
  public final RelativeLayout userBack;

  @NonNull
  public final ImageView userBackgroundImg;

  @NonNull
  public final ImageView userGuitarImg;

  /**
   * Takes twenty-one arguments in the same order that bind passes them. Swapping two of the same
   * type would still compile and silently mix up fields.
   */
  private FragmentSettingBinding(@NonNull ScrollView rootView, @NonNull Button btnChangeGuitar,
      @NonNull Button btnChangeImage, @NonNull Button btnClearData,
      @NonNull Button btnDeleteGuitar, @NonNull Button btnDeleteImage,
      @NonNull RelativeLayout guitarBack, @NonNull LinearLayout lay5,
      @NonNull RelativeLayout mainAnimasi, @NonNull RelativeLayout mainBack,
      @NonNull RelativeLayout mainSort, @NonNull RelativeLayout mainVibration,
      @NonNull AppCompatSeekBar seekBarVolume, @NonNull TextView seekValue,
      @NonNull AppCompatSpinner spinnerSort, @NonNull SwitchMaterial toggleAnimasi,
      @NonNull SwitchMaterial toggleBackground, @NonNull SwitchMaterial toggleVibration,
      @NonNull RelativeLayout userBack, @NonNull ImageView userBackgroundImg,
      @NonNull ImageView userGuitarImg) {
    this.rootView = rootView;
    this.btnChangeGuitar = btnChangeGuitar;
    this.btnChangeImage = btnChangeImage;
    this.btnClearData = btnClearData;
    this.btnDeleteGuitar = btnDeleteGuitar;
    this.btnDeleteImage = btnDeleteImage;
    this.guitarBack = guitarBack;
    this.lay5 = lay5;
    this.mainAnimasi = mainAnimasi;
    this.mainBack = mainBack;
    this.mainSort = mainSort;
    this.mainVibration = mainVibration;
    this.seekBarVolume = seekBarVolume;
    this.seekValue = seekValue;
    this.spinnerSort = spinnerSort;
    this.toggleAnimasi = toggleAnimasi;
    this.toggleBackground = toggleBackground;
    this.toggleVibration = toggleVibration;
    this.userBack = userBack;
    this.userBackgroundImg = userBackgroundImg;
    this.userGuitarImg = userGuitarImg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and nothing attached, so the ScrollView comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it while attach stays false. That
    // makes addView below the only attaching step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the same missing-view checks apply to freshly inflated roots
    // and to roots supplied from outside.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives a single exit for every failed lookup. Each check breaks with id
    // left on the failing ID, and only a full pass reaches the return at the bottom.
    missingId: {
      id = R.id.btnChangeGuitar;
      Button btnChangeGuitar = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeGuitar == null) {
        break missingId;
      }

      id = R.id.btnChangeImage;
      Button btnChangeImage = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeImage == null) {
        break missingId;
      }

      id = R.id.btnClearData;
      Button btnClearData = ViewBindings.findChildViewById(rootView, id);
      if (btnClearData == null) {
        break missingId;
      }

      id = R.id.btnDeleteGuitar;
      Button btnDeleteGuitar = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteGuitar == null) {
        break missingId;
      }

      id = R.id.btnDeleteImage;
      Button btnDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteImage == null) {
        break missingId;
      }

      id = R.id.guitarBack;
      RelativeLayout guitarBack = ViewBindings.findChildViewById(rootView, id);
      if (guitarBack == null) {
        break missingId;
      }

      id = R.id.lay5;
      LinearLayout lay5 = ViewBindings.findChildViewById(rootView, id);
      if (lay5 == null) {
        break missingId;
      }

      id = R.id.mainAnimasi;
      RelativeLayout mainAnimasi = ViewBindings.findChildViewById(rootView, id);
      if (mainAnimasi == null) {
        break missingId;
      }

      id = R.id.mainBack;
      RelativeLayout mainBack = ViewBindings.findChildViewById(rootView, id);
      if (mainBack == null) {
        break missingId;
      }

      id = R.id.mainSort;
      RelativeLayout mainSort = ViewBindings.findChildViewById(rootView, id);
      if (mainSort == null) {
        break missingId;
      }

      id = R.id.mainVibration;
      RelativeLayout mainVibration = ViewBindings.findChildViewById(rootView, id);
      if (mainVibration == null) {
        break missingId;
      }

      // If seekBarVolume is missing, the eleven views before it have already been found, but they
      // are discarded when the exception is thrown.
      id = R.id.seekBarVolume;
      AppCompatSeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.seekValue;
      TextView seekValue = ViewBindings.findChildViewById(rootView, id);
      if (seekValue == null) {
        break missingId;
      }

      id = R.id.spinnerSort;
      AppCompatSpinner spinnerSort = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSort == null) {
        break missingId;
      }

      id = R.id.toggleAnimasi;
      SwitchMaterial toggleAnimasi = ViewBindings.findChildViewById(rootView, id);
      if (toggleAnimasi == null) {
        break missingId;
      }

      id = R.id.toggleBackground;
      SwitchMaterial toggleBackground = ViewBindings.findChildViewById(rootView, id);
      if (toggleBackground == null) {
        break missingId;
      }

      id = R.id.toggleVibration;
      SwitchMaterial toggleVibration = ViewBindings.findChildViewById(rootView, id);
      if (toggleVibration == null) {
        break missingId;
      }

      id = R.id.userBack;
      RelativeLayout userBack = ViewBindings.findChildViewById(rootView, id);
      if (userBack == null) {
        break missingId;
      }

      id = R.id.userBackgroundImg;
      ImageView userBackgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (userBackgroundImg == null) {
        break missingId;
      }

      // This is the last of the twenty lookups; once it passes, every argument of the constructor
      // call below is non-null.
      id = R.id.userGuitarImg;
      ImageView userGuitarImg = ViewBindings.findChildViewById(rootView, id);
      if (userGuitarImg == null) {
        break missingId;
      }

      // The root must be a ScrollView, the type that the rootView field and getRoot declare, or
      // this cast throws ClassCastException.
      return new FragmentSettingBinding((ScrollView) rootView, btnChangeGuitar, btnChangeImage,
          btnClearData, btnDeleteGuitar, btnDeleteImage, guitarBack, lay5, mainAnimasi, mainBack,
          mainSort, mainVibration, seekBarVolume, seekValue, spinnerSort, toggleAnimasi,
          toggleBackground, toggleVibration, userBack, userBackgroundImg, userGuitarImg);
    }
    // For example, with toggleVibration absent, id holds R.id.toggleVibration and the message ends
    // with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
