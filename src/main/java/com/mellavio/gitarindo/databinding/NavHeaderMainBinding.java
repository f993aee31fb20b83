/*
 * Gives typed access to the nav_header_main layout's root LinearLayout and three children:
 * btnLogin, imageView and txtUser. inflate builds the tree and calls bind. bind resolves the three
 * children by id in that order and returns a binding only when all exist; otherwise it throws a
 * NullPointerException naming the first one that is missing.
 */
package com.mellavio.gitarindo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavio.gitarindo.R;

/**
 * Class for views binding from layouts/nav_header_main.xml for resource value file(R)
 * and view ids.
 */
public final class NavHeaderMainBinding implements ViewBinding {
  /**
   * Root of the header tree. bind casts it to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtUser;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull ImageView imageView, @NonNull TextView txtUser) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.imageView = imageView;
    this.txtUser = txtUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no container-derived layout params; the caller attaches the
    // root where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachment happens on the next line;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // If a lookup returns null, control leaves this block with id still naming that view. For
    // example, if btnLogin is found but imageView is not, the message names imageView and txtUser
    // is never searched.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txtUser;
      TextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      // Reached only when all three children were found.
      return new NavHeaderMainBinding((LinearLayout) rootView, btnLogin, imageView, txtUser);
    }
    // Converts the failing id into its resource name for the exception text; an id with no name
    // would throw Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
