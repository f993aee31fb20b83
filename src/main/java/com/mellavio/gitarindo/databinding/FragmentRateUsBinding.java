/*
 * Wraps the fragment_rate_us layout in final public fields: a RelativeLayout root containing two
 * Buttons, an ImageView, a nested RelativeLayout and three TextViews. Instances come only from
 * bind, reached either directly or through one of the inflate methods. bind searches for the seven
 * children in declaration order and builds the binding once all exist. If one is absent, the
 * resource name of the first missing child goes into a NullPointerException, and later children
 * are never searched.
 */
package com.mellavio.gitarindo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavio.gitarindo.R;

public final class FragmentRateUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRateUs;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final RelativeLayout rvDetail;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtDetails2;

  @NonNull
  public final TextView txtjudul;

  /**
   * Receives views that bind has already checked, and stores them without further checks.
   */
  private FragmentRateUsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRateUs,
      @NonNull Button btnReport, @NonNull ImageView imgLogo, @NonNull RelativeLayout rvDetail,
      @NonNull TextView txtDetails, @NonNull TextView txtDetails2, @NonNull TextView txtjudul) {
    this.rootView = rootView;
    this.btnRateUs = btnRateUs;
    this.btnReport = btnReport;
    this.imgLogo = imgLogo;
    this.rvDetail = rvDetail;
    this.txtDetails = txtDetails;
    this.txtDetails2 = txtDetails2;
    this.txtjudul = txtjudul;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent, so the caller must add getRoot() to a container
    // for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id, searches for the child under rootView and breaks out on null. For
    // example, with imgLogo absent the search stops at the third step: rvDetail and the three
    // TextViews are not looked up, and the message names imgLogo.
    missingId: {
      id = R.id.btnRateUs;
      Button btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.btnReport;
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.rvDetail;
      RelativeLayout rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.txtDetails;
      TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      id = R.id.txtDetails2;
      TextView txtDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails2 == null) {
        break missingId;
      }

      id = R.id.txtjudul;
      TextView txtjudul = ViewBindings.findChildViewById(rootView, id);
      if (txtjudul == null) {
        break missingId;
      }

      return new FragmentRateUsBinding((RelativeLayout) rootView, btnRateUs, btnReport, imgLogo,
          rvDetail, txtDetails, txtDetails2, txtjudul);
    }
    // Reached only through a break; a normal run returns from inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
