/*
 * Wraps the activity_myspecial layout, whose root is a RelativeLayout, in one object holding
 * fourteen child views. inflate builds the tree and passes it to bind. bind finds each child by ID
 * in a fixed order, stops at the first one that is missing, and reports that ID in a
 * NullPointerException, so every instance has all fields set. Callers then use the public fields
 * and get the root through getRoot.
 */
package com.mellavio.gitarindo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavio.gitarindo.R;
import com.google.android.gms.ads.AdView;

public final class ActivityMyspecialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button BtnDownload;

  @NonNull
  public final Button BtnPlaySpec;

  @NonNull
  public final ImageView IVMainBackground;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnDefault;

  @NonNull
  public final Button btnSimpan;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final CheckBox checkMirror;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText editTextDelay;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout rvDetail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtjudul;

  /**
   * Private, so bind is the only way in, and each argument has already passed its null check
   * there.
   */
  private ActivityMyspecialBinding(@NonNull RelativeLayout rootView, @NonNull Button BtnDownload,
      @NonNull Button BtnPlaySpec, @NonNull ImageView IVMainBackground, @NonNull AdView adView,
      @NonNull Button btnDefault, @NonNull Button btnSimpan, @NonNull Button btnUpload,
      @NonNull CheckBox checkMirror, @NonNull TextView dialogTitle, @NonNull EditText editTextDelay,
      @NonNull LinearLayout mainLayout, @NonNull RelativeLayout rvDetail, @NonNull Toolbar toolbar,
      @NonNull TextView txtjudul) {
    this.rootView = rootView;
    this.BtnDownload = BtnDownload;
    this.BtnPlaySpec = BtnPlaySpec;
    this.IVMainBackground = IVMainBackground;
    this.adView = adView;
    this.btnDefault = btnDefault;
    this.btnSimpan = btnSimpan;
    this.btnUpload = btnUpload;
    this.checkMirror = checkMirror;
    this.dialogTitle = dialogTitle;
    this.editTextDelay = editTextDelay;
    this.mainLayout = mainLayout;
    this.rvDetail = rvDetail;
    this.toolbar = toolbar;
    this.txtjudul = txtjudul;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyspecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent, so the result has default layout params and is not attached
    // anywhere until the caller adds getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyspecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the branch below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_myspecial, parent, false);
    if (attachToParent) {
      // The root is added only after inflation is done, which gives the same result as letting the
      // inflater attach it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyspecialBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the block.
    int id;
    missingId: {
      // Lookups run in the order of the constructor arguments, and that order decides which ID is
      // reported when several views are missing.
      id = R.id.BtnDownload;
      Button BtnDownload = ViewBindings.findChildViewById(rootView, id);
      if (BtnDownload == null) {
        break missingId;
      }

      id = R.id.BtnPlaySpec;
      Button BtnPlaySpec = ViewBindings.findChildViewById(rootView, id);
      if (BtnPlaySpec == null) {
        break missingId;
      }

      id = R.id.IV_MainBackground;
      ImageView IVMainBackground = ViewBindings.findChildViewById(rootView, id);
      if (IVMainBackground == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnDefault;
      Button btnDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnDefault == null) {
        break missingId;
      }

      id = R.id.btnSimpan;
      Button btnSimpan = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpan == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.checkMirror;
      CheckBox checkMirror = ViewBindings.findChildViewById(rootView, id);
      if (checkMirror == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.editTextDelay;
      EditText editTextDelay = ViewBindings.findChildViewById(rootView, id);
      if (editTextDelay == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rvDetail;
      RelativeLayout rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtjudul;
      TextView txtjudul = ViewBindings.findChildViewById(rootView, id);
      if (txtjudul == null) {
        break missingId;
      }

      // All fourteen lookups succeeded. The cast throws ClassCastException if the layout's root is
      // not a RelativeLayout.
      return new ActivityMyspecialBinding((RelativeLayout) rootView, BtnDownload, BtnPlaySpec,
          IVMainBackground, adView, btnDefault, btnSimpan, btnUpload, checkMirror, dialogTitle,
          editTextDelay, mainLayout, rvDetail, toolbar, txtjudul);
    }
    // Only a break leads here, so id is the last ID assigned. For example, if btnUpload and
    // toolbar are both missing, the loop stops at btnUpload and the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
