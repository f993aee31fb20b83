/*
 * Wraps the main_intro_3 layout, whose only exposed view is its root LinearLayout. inflate builds
 * the tree from that layout, and bind wraps the root without searching for any children.
 */
package com.mellavio.gitarindo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mellavio.gitarindo.R;

/**
 * Class for views binding from layouts/main_intro_3.xml for resource value file(R)
 * and view ids.
 */
public final class MainIntro3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  private MainIntro3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainIntro3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainIntro3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Params come from parent while attachment is done by hand; this requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_intro_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainIntro3Binding bind(@NonNull View rootView) {
    // Needed because casts accept null: without this check, a null argument would yield a binding
    // with null fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field aliases the root view, so mainLayout and getRoot() refer to one object; a
    // non-LinearLayout root throws ClassCastException.
    LinearLayout mainLayout = (LinearLayout) rootView;

    return new MainIntro3Binding((LinearLayout) rootView, mainLayout);
  }
}
