/*
 * Gives typed access to the activity_default_error layout: a RelativeLayout root with three
 * buttons, an image and three text views. inflate builds the tree and delegates to bind. bind
 * resolves the seven children by id in declaration order. It either returns a fully populated
 * holder or throws a NullPointerException naming the first id it could not find. Nothing is
 * cached, so each bind call searches the tree again and yields an independent instance.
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

/**
 * Fields are public and final, so callers read them directly. Every field refers to a view found
 * inside the tree passed to bind.
 */
public final class ActivityDefaultErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field name is the camel-cased form of its layout id; for example,
   * customactivityoncrash_error_activity_clear_cache_button becomes this name, so renaming the id
   * means renaming the field.
   */
  @NonNull
  public final Button customactivityoncrashErrorActivityClearCacheButton;

  @NonNull
  public final ImageView customactivityoncrashErrorActivityImage;

  @NonNull
  public final Button customactivityoncrashErrorActivityMoreInfoButton;

  @NonNull
  public final Button customactivityoncrashErrorActivityRestartButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * bind is the only caller and passes the already-checked views in field order.
   */
  private ActivityDefaultErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button customactivityoncrashErrorActivityClearCacheButton,
      @NonNull ImageView customactivityoncrashErrorActivityImage,
      @NonNull Button customactivityoncrashErrorActivityMoreInfoButton,
      @NonNull Button customactivityoncrashErrorActivityRestartButton, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.customactivityoncrashErrorActivityClearCacheButton = customactivityoncrashErrorActivityClearCacheButton;
    this.customactivityoncrashErrorActivityImage = customactivityoncrashErrorActivityImage;
    this.customactivityoncrashErrorActivityMoreInfoButton = customactivityoncrashErrorActivityMoreInfoButton;
    this.customactivityoncrashErrorActivityRestartButton = customactivityoncrashErrorActivityRestartButton;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  /**
   * Returns the exact view bind received, so adding it to a window or parent places every bound
   * view there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached; with a null parent, attachToParent false is the only usable combination.
   */
  @NonNull
  public static ActivityDefaultErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive LayoutParams from its type, while attachToRoot false
    // keeps the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_default_error, parent, false);
    // Attaching by hand gives the same result as attaching through the inflater, and it still
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that the tree contains all seven ids; the lookups search below rootView, not only its
   * direct children.
   */
  @NonNull
  public static ActivityDefaultErrorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // break missingId jumps past the return to the error path, leaving id at the lookup that
    // failed.
    missingId: {
      id = R.id.customactivityoncrash_error_activity_clear_cache_button;
      Button customactivityoncrashErrorActivityClearCacheButton = ViewBindings.findChildViewById(rootView, id);
      if (customactivityoncrashErrorActivityClearCacheButton == null) {
        break missingId;
      }

      id = R.id.customactivityoncrash_error_activity_image;
      ImageView customactivityoncrashErrorActivityImage = ViewBindings.findChildViewById(rootView, id);
      if (customactivityoncrashErrorActivityImage == null) {
        break missingId;
      }

      id = R.id.customactivityoncrash_error_activity_more_info_button;
      Button customactivityoncrashErrorActivityMoreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (customactivityoncrashErrorActivityMoreInfoButton == null) {
        break missingId;
      }

      id = R.id.customactivityoncrash_error_activity_restart_button;
      Button customactivityoncrashErrorActivityRestartButton = ViewBindings.findChildViewById(rootView, id);
      if (customactivityoncrashErrorActivityRestartButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityDefaultErrorBinding((RelativeLayout) rootView,
          customactivityoncrashErrorActivityClearCacheButton, customactivityoncrashErrorActivityImage,
          customactivityoncrashErrorActivityMoreInfoButton,
          customactivityoncrashErrorActivityRestartButton, textView, textView1, textView2);
    }
    // For example, if textView1 is absent, id equals R.id.textView1 and the message ends with its
    // resource name, id/textView1.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals that a view declared non-null is missing, not that a null was
    // dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
