/*
 * Binds the activity_download layout, a RelativeLayout root with eleven children: two buttons, a
 * progress bar with a percentage text, a toolbar, an ad banner and several containers. inflate
 * produces the tree and hands it to bind. bind looks up each id one by one and returns a populated
 * holder only when none is missing. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.mellavio.gitarindo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavio.gitarindo.R;
import com.google.android.gms.ads.AdView;

/**
 * An immutable snapshot of one inflated tree; a fresh tree needs a fresh binding.
 */
public final class ActivityDownloadBinding implements ViewBinding {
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
  public final LinearLayout layoutButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rvDetail;

  /**
   * This is the AndroidX appcompat Toolbar, not the framework one, so the layout must declare that
   * class for the lookup cast to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button txtNoteCreator;

  @NonNull
  public final TextView txtPersent;

  @NonNull
  public final TextView txtjudul;

  /**
   * Reachable only through bind, which guarantees all eleven views are non-null.
   */
  private ActivityDownloadBinding(@NonNull RelativeLayout rootView, @NonNull Button BtnDownload,
      @NonNull Button BtnPlaySpec, @NonNull ImageView IVMainBackground, @NonNull AdView adView,
      @NonNull LinearLayout layoutButton, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rvDetail, @NonNull Toolbar toolbar, @NonNull Button txtNoteCreator,
      @NonNull TextView txtPersent, @NonNull TextView txtjudul) {
    this.rootView = rootView;
    this.BtnDownload = BtnDownload;
    this.BtnPlaySpec = BtnPlaySpec;
    this.IVMainBackground = IVMainBackground;
    this.adView = adView;
    this.layoutButton = layoutButton;
    this.progressBar = progressBar;
    this.rvDetail = rvDetail;
    this.toolbar = toolbar;
    this.txtNoteCreator = txtNoteCreator;
    this.txtPersent = txtPersent;
    this.txtjudul = txtjudul;
  }

  /**
   * Returns the same RelativeLayout instance that bind was given, typed narrowly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the root's layout_* attributes are ignored.
   */
  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; bind depends on
    // receiving that root.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    // When true, parent must be non-null; the root is added after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing all eleven ids, or binding fails with
   * ClassCastException or NullPointerException.
   */
  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any break from this block skips construction and reaches the error path with id naming the
    // failed view.
    missingId: {
      // id is updated before each lookup, so it always identifies the most recent attempt.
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

      id = R.id.layoutButton;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.txtPersent;
      TextView txtPersent = ViewBindings.findChildViewById(rootView, id);
      if (txtPersent == null) {
        break missingId;
      }

      id = R.id.txtjudul;
      TextView txtjudul = ViewBindings.findChildViewById(rootView, id);
      if (txtjudul == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeeded, in the same order as the constructor's
      // parameters.
      return new ActivityDownloadBinding((RelativeLayout) rootView, BtnDownload, BtnPlaySpec,
          IVMainBackground, adView, layoutButton, progressBar, rvDetail, toolbar, txtNoteCreator,
          txtPersent, txtjudul);
    }
    // For example, if progressBar is missing, id equals R.id.progressBar and the name ends in
    // id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown right away, so no partially bound holder ever exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
