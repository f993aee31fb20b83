/*
 * Wraps the activity_playspecial layout, with a RelativeLayout root, in one object holding sixteen
 * child views. It uses the same IDs as activity_myspecial plus layoutButton and txtNoteCreator.
 * inflate inflates the layout and passes the tree to bind. bind looks up each view by ID in a
 * fixed order and throws at the first one it cannot find, naming its resource. An instance is
 * built only after all sixteen lookups return a view, so no public field is ever null.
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

public final class ActivityPlayspecialBinding implements ViewBinding {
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
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout rvDetail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button txtNoteCreator;

  @NonNull
  public final TextView txtjudul;

  private ActivityPlayspecialBinding(@NonNull RelativeLayout rootView, @NonNull Button BtnDownload,
      @NonNull Button BtnPlaySpec, @NonNull ImageView IVMainBackground, @NonNull AdView adView,
      @NonNull Button btnDefault, @NonNull Button btnSimpan, @NonNull Button btnUpload,
      @NonNull CheckBox checkMirror, @NonNull TextView dialogTitle, @NonNull EditText editTextDelay,
      @NonNull LinearLayout layoutButton, @NonNull LinearLayout mainLayout,
      @NonNull RelativeLayout rvDetail, @NonNull Toolbar toolbar, @NonNull Button txtNoteCreator,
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
    this.layoutButton = layoutButton;
    this.mainLayout = mainLayout;
    this.rvDetail = rvDetail;
    this.toolbar = toolbar;
    this.txtNoteCreator = txtNoteCreator;
    this.txtjudul = txtjudul;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayspecialBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and default layout params, and stays detached until the caller
    // places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayspecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater create layout params for that
    // parent type without adding the view.
    View root = inflater.inflate(R.layout.activity_playspecial, parent, false);
    if (attachToParent) {
      // Manual attach. It needs a non-null parent, because a null parent with attachToParent set
      // to true would throw here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayspecialBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the block.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so at any break id names the view that was
      // missing.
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

      // layoutButton and txtNoteCreator are required here as well. A layout that lacks either one
      // fails bind even if every other view is present.
      id = R.id.layoutButton;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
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

      id = R.id.txtNoteCreator;
      Button txtNoteCreator = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteCreator == null) {
        break missingId;
      }

      id = R.id.txtjudul;
      TextView txtjudul = ViewBindings.findChildViewById(rootView, id);
      if (txtjudul == null) {
        break missingId;
      }

      // All lookups succeeded. The root cast throws ClassCastException if the layout's top element
      // is not a RelativeLayout.
      return new ActivityPlayspecialBinding((RelativeLayout) rootView, BtnDownload, BtnPlaySpec,
          IVMainBackground, adView, btnDefault, btnSimpan, btnUpload, checkMirror, dialogTitle,
          editTextDelay, layoutButton, mainLayout, rvDetail, toolbar, txtNoteCreator, txtjudul);
    }
    // Turns the int ID into its full resource name for the message. For example, a missing
    // txtNoteCreator is reported by that resource name, and txtjudul is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
