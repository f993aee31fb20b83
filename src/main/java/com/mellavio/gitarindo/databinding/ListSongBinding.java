/*
 * Gives typed access to the views of the list_song layout. The inflate overloads build the tree
 * and pass its root to bind. bind locates nine required children by id and returns a binding that
 * holds all of them, or throws a NullPointerException naming the first one absent. Callers read
 * and update the views through the final public fields, and getRoot returns the top
 * RelativeLayout.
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
 * Class for views binding from layouts/list_song.xml for resource value file(R)
 * and view ids.
 */
public final class ListSongBinding implements ViewBinding {
  /**
   * Top of the tree; it must be a RelativeLayout, or the cast in bind fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button BtnPlay;

  @NonNull
  public final RelativeLayout RLMainLayout;

  @NonNull
  public final TextView TVBand;

  @NonNull
  public final TextView TVInfo;

  @NonNull
  public final TextView TVJudul;

  @NonNull
  public final TextView TVScore;

  @NonNull
  public final ImageView iconLevel;

  @NonNull
  public final RelativeLayout infoBaru;

  @NonNull
  public final RelativeLayout linear;

  private ListSongBinding(@NonNull RelativeLayout rootView, @NonNull Button BtnPlay,
      @NonNull RelativeLayout RLMainLayout, @NonNull TextView TVBand, @NonNull TextView TVInfo,
      @NonNull TextView TVJudul, @NonNull TextView TVScore, @NonNull ImageView iconLevel,
      @NonNull RelativeLayout infoBaru, @NonNull RelativeLayout linear) {
    this.rootView = rootView;
    this.BtnPlay = BtnPlay;
    this.RLMainLayout = RLMainLayout;
    this.TVBand = TVBand;
    this.TVInfo = TVInfo;
    this.TVJudul = TVJudul;
    this.TVScore = TVScore;
    this.iconLevel = iconLevel;
    this.infoBaru = infoBaru;
    this.linear = linear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ListSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute the root's layout params; attachment is done manually
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSongBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks here with id left on the view that was not found. For example, if
    // the first five resolve but TV_Score does not, the message names TV_Score, and icon_level,
    // infoBaru and linear are not searched.
    missingId: {
      id = R.id.BtnPlay;
      Button BtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (BtnPlay == null) {
        break missingId;
      }

      id = R.id.RL_MainLayout;
      RelativeLayout RLMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (RLMainLayout == null) {
        break missingId;
      }

      id = R.id.TV_Band;
      TextView TVBand = ViewBindings.findChildViewById(rootView, id);
      if (TVBand == null) {
        break missingId;
      }

      id = R.id.TV_Info;
      TextView TVInfo = ViewBindings.findChildViewById(rootView, id);
      if (TVInfo == null) {
        break missingId;
      }

      id = R.id.TV_Judul;
      TextView TVJudul = ViewBindings.findChildViewById(rootView, id);
      if (TVJudul == null) {
        break missingId;
      }

      id = R.id.TV_Score;
      TextView TVScore = ViewBindings.findChildViewById(rootView, id);
      if (TVScore == null) {
        break missingId;
      }

      // The resource name icon_level differs from the field name iconLevel; error messages use the
      // resource form.
      id = R.id.icon_level;
      ImageView iconLevel = ViewBindings.findChildViewById(rootView, id);
      if (iconLevel == null) {
        break missingId;
      }

      id = R.id.infoBaru;
      RelativeLayout infoBaru = ViewBindings.findChildViewById(rootView, id);
      if (infoBaru == null) {
        break missingId;
      }

      id = R.id.linear;
      RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; every argument is therefore non-null.
      return new ListSongBinding((RelativeLayout) rootView, BtnPlay, RLMainLayout, TVBand, TVInfo,
          TVJudul, TVScore, iconLevel, infoBaru, linear);
    }
    // Maps the numeric id back to its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
