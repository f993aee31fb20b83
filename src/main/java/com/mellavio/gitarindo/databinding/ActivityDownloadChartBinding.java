/*
 * Binds the activity_download_chart layout: a RelativeLayout root with ten children, namely a
 * download button, a progress bar and percentage text, a toolbar, an ad banner, a note-creator
 * button and containers. inflate creates the tree and bind resolves each id in a fixed order. bind
 * returns a complete holder, or throws a NullPointerException naming the first id not found. No
 * state is shared between bindings; each call works only on the tree it receives.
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
 * All child references are public final fields, set once and guaranteed non-null after bind
 * returns.
 */
public final class ActivityDownloadChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button BtnDownload;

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
   * The lookup casts this view to the appcompat Toolbar, so a framework Toolbar in the layout
   * would fail with ClassCastException.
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
   * Private; parameters arrive in field order from bind after every view was found.
   */
  private ActivityDownloadChartBinding(@NonNull RelativeLayout rootView,
      @NonNull Button BtnDownload, @NonNull ImageView IVMainBackground, @NonNull AdView adView,
      @NonNull LinearLayout layoutButton, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rvDetail, @NonNull Toolbar toolbar, @NonNull Button txtNoteCreator,
      @NonNull TextView txtPersent, @NonNull TextView txtjudul) {
    this.rootView = rootView;
    this.BtnDownload = BtnDownload;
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
   * Exposes the root so it can be passed to setContentView or added to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with a null parent and no attachment.
   */
  @NonNull
  public static ActivityDownloadChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false, which is what bind
    // needs to cast.
    View root = inflater.inflate(R.layout.activity_download_chart, parent, false);
    // parent must be non-null on this path, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree from any source, provided the ten ids exist below rootView and rootView is a
   * RelativeLayout.
   */
  @NonNull
  public static ActivityDownloadChartBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The label provides a single exit for all ten failure checks, each leaving id set to the
    // missing view.
    missingId: {
      // Lookups run in field order; if BtnDownload and toolbar are both missing, only BtnDownload
      // is reported.
      id = R.id.BtnDownload;
      Button BtnDownload = ViewBindings.findChildViewById(rootView, id);
      if (BtnDownload == null) {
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

      // Reached only when every lookup returned a view.
      return new ActivityDownloadChartBinding((RelativeLayout) rootView, BtnDownload,
          IVMainBackground, adView, layoutButton, progressBar, rvDetail, toolbar, txtNoteCreator,
          txtPersent, txtjudul);
    }
    // getResourceName turns the integer id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here stops construction, so callers never see a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
