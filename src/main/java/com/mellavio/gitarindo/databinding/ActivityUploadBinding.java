/*
 * View binding for the upload screen. inflate builds the layout and hands its root to bind. bind
 * looks up each child by id and either returns a binding holding all of them or throws, naming the
 * first missing view. The fields are final and set only in the private constructor, so instances
 * come only from inflate or bind and are never partly filled. getRoot returns the inflated
 * RelativeLayout, the view a host displays.
 */
package com.mellavio.gitarindo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Binds the views of R.layout.activity_upload, whose root is a RelativeLayout. All ten views are
 * required.
 */
public final class ActivityUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button BtnPlayEasy;

  @NonNull
  public final Button BtnPlayHard;

  @NonNull
  public final Button BtnPlayMedium;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final EditText etInstag;

  @NonNull
  public final EditText etNama;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBand;

  @NonNull
  public final TextView txtSize;

  private ActivityUploadBinding(@NonNull RelativeLayout rootView, @NonNull Button BtnPlayEasy,
      @NonNull Button BtnPlayHard, @NonNull Button BtnPlayMedium, @NonNull AdView adView,
      @NonNull Button btnUpload, @NonNull EditText etInstag, @NonNull EditText etNama,
      @NonNull Toolbar toolbar, @NonNull TextView txtBand, @NonNull TextView txtSize) {
    this.rootView = rootView;
    this.BtnPlayEasy = BtnPlayEasy;
    this.BtnPlayHard = BtnPlayHard;
    this.BtnPlayMedium = BtnPlayMedium;
    this.adView = adView;
    this.btnUpload = btnUpload;
    this.etInstag = etInstag;
    this.etNama = etNama;
    this.toolbar = toolbar;
    this.txtBand = txtBand;
    this.txtSize = txtSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, while a
    // non-null parent still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_upload, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labeled block lets any failed lookup break past the return to the throw below.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, the first one in this
      // order is reported.
      id = R.id.BtnPlayEasy;
      Button BtnPlayEasy = ViewBindings.findChildViewById(rootView, id);
      if (BtnPlayEasy == null) {
        break missingId;
      }

      id = R.id.BtnPlayHard;
      Button BtnPlayHard = ViewBindings.findChildViewById(rootView, id);
      if (BtnPlayHard == null) {
        break missingId;
      }

      id = R.id.BtnPlayMedium;
      Button BtnPlayMedium = ViewBindings.findChildViewById(rootView, id);
      if (BtnPlayMedium == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.etInstag;
      EditText etInstag = ViewBindings.findChildViewById(rootView, id);
      if (etInstag == null) {
        break missingId;
      }

      id = R.id.etNama;
      EditText etNama = ViewBindings.findChildViewById(rootView, id);
      if (etNama == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtBand;
      TextView txtBand = ViewBindings.findChildViewById(rootView, id);
      if (txtBand == null) {
        break missingId;
      }

      id = R.id.txtSize;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ActivityUploadBinding((RelativeLayout) rootView, BtnPlayEasy, BtnPlayHard,
          BtnPlayMedium, adView, btnUpload, etInstag, etNama, toolbar, txtBand, txtSize);
    }
    // getResourceName gives the full name, for example "com.mellavio.gitarindo:id/txtSize", so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, instead of leaving a null in a field marked
    // NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
