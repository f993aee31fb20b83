/*
 * Binds fragment_item_bantuan to final fields: a RelativeLayout root holding a ProgressBar, a
 * TextView and a WebView. inflate inflates the layout and passes the root to bind. bind looks up
 * PB_Progress, TV_Empty and webview in turn, and stops with a NullPointerException at the first
 * one missing. The container field is not looked up at all: bind reuses the root itself, so
 * container and getRoot() return the same object.
 */
package com.mellavio.gitarindo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavio.gitarindo.R;

public final class FragmentItemBantuanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar PBProgress;

  @NonNull
  public final TextView TVEmpty;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final WebView webview;

  private FragmentItemBantuanBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar PBProgress, @NonNull TextView TVEmpty,
      @NonNull RelativeLayout container, @NonNull WebView webview) {
    this.rootView = rootView;
    this.PBProgress = PBProgress;
    this.TVEmpty = TVEmpty;
    this.container = container;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemBantuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemBantuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the layout is inflated with attach false and added afterwards, a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_item_bantuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemBantuanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.PB_Progress;
      ProgressBar PBProgress = ViewBindings.findChildViewById(rootView, id);
      if (PBProgress == null) {
        break missingId;
      }

      id = R.id.TV_Empty;
      TextView TVEmpty = ViewBindings.findChildViewById(rootView, id);
      if (TVEmpty == null) {
        break missingId;
      }

      // No ID check happens here, so id still holds R.id.TV_Empty. The next assignment resets it
      // before the webview lookup, which keeps the error message accurate.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast twice, once here and once for container, and both casts require a
      // RelativeLayout root.
      return new FragmentItemBantuanBinding((RelativeLayout) rootView, PBProgress, TVEmpty,
          container, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
