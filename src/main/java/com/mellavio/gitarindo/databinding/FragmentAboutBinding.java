/*
 * View binding for the about screen. Both inflate overloads end in bind. bind resolves the seven
 * buttons and two texts by id in a fixed order and builds the binding only when every view is
 * found. The constructor is private and every field final, so a binding exists only with all nine
 * views present. A missing id ends bind with an exception that carries the view's resource name.
 * getRoot returns the ScrollView as the view to display.
 */
package com.mellavio.gitarindo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavio.gitarindo.R;

/**
 * Binds the views of R.layout.fragment_about, a ScrollView root with the description and version
 * texts and seven contact buttons.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnEmail;

  @NonNull
  public final Button btnFacebook;

  @NonNull
  public final Button btnInstagram;

  @NonNull
  public final Button btnPlaystore;

  @NonNull
  public final Button btnTwitter;

  @NonNull
  public final Button btnWebsite;

  @NonNull
  public final Button btnYoutube;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtAppDescription;

  private FragmentAboutBinding(@NonNull ScrollView rootView, @NonNull Button btnEmail,
      @NonNull Button btnFacebook, @NonNull Button btnInstagram, @NonNull Button btnPlaystore,
      @NonNull Button btnTwitter, @NonNull Button btnWebsite, @NonNull Button btnYoutube,
      @NonNull TextView textView3, @NonNull TextView txtAppDescription) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.btnFacebook = btnFacebook;
    this.btnInstagram = btnInstagram;
    this.btnPlaystore = btnPlaystore;
    this.btnTwitter = btnTwitter;
    this.btnWebsite = btnWebsite;
    this.btnYoutube = btnYoutube;
    this.textView3 = textView3;
    this.txtAppDescription = txtAppDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind expects; a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Breaking out of this labeled block skips the constructor call and reaches the throw after
    // it.
    missingId: {
      // The order is fixed, so if several views are absent the message always names the earliest
      // in this sequence.
      id = R.id.btnEmail;
      Button btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      Button btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnInstagram;
      Button btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btnPlaystore;
      Button btnPlaystore = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaystore == null) {
        break missingId;
      }

      id = R.id.btnTwitter;
      Button btnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitter == null) {
        break missingId;
      }

      id = R.id.btnWebsite;
      Button btnWebsite = ViewBindings.findChildViewById(rootView, id);
      if (btnWebsite == null) {
        break missingId;
      }

      id = R.id.btnYoutube;
      Button btnYoutube = ViewBindings.findChildViewById(rootView, id);
      if (btnYoutube == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txtAppDescription;
      TextView txtAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtAppDescription == null) {
        break missingId;
      }

      // The root must be a ScrollView, or the cast throws ClassCastException.
      return new FragmentAboutBinding((ScrollView) rootView, btnEmail, btnFacebook, btnInstagram,
          btnPlaystore, btnTwitter, btnWebsite, btnYoutube, textView3, txtAppDescription);
    }
    // The resource name has the form "package:id/name", so the message shows which view id was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps every NonNull field of a returned binding filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
