/*
 * Maps the activity_details layout onto a holder with its RelativeLayout root and ten child views,
 * including four text views, a band image, an ad banner and a song-list container. inflate creates
 * the tree and calls bind. bind looks up each id in turn and constructs the holder only after all
 * ten are found. The first absent id ends binding with a NullPointerException carrying that id's
 * resource name.
 */
package com.mellavio.gitarindo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavio.gitarindo.R;
import com.google.android.gms.ads.AdView;

/**
 * Every public field is final and non-null once construction finishes, so callers need no null
 * checks.
 */
public final class ActivityDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IVMainBackground;

  @NonNull
  public final TextView TVBand;

  @NonNull
  public final TextView TVCreator;

  @NonNull
  public final TextView TVJudul;

  @NonNull
  public final TextView TVNoteCount;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView bandImg;

  /**
   * Declared as a LinearLayout because that is the type the lookup casts to; the layout must use a
   * LinearLayout or a subclass for this id.
   */
  @NonNull
  public final LinearLayout btnSongList;

  @NonNull
  public final LinearLayout lay;

  @NonNull
  public final TextView txtSongText;

  /**
   * Private, so bind is the only way to obtain a fully checked instance.
   */
  private ActivityDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView IVMainBackground, @NonNull TextView TVBand, @NonNull TextView TVCreator,
      @NonNull TextView TVJudul, @NonNull TextView TVNoteCount, @NonNull AdView adView,
      @NonNull ImageView bandImg, @NonNull LinearLayout btnSongList, @NonNull LinearLayout lay,
      @NonNull TextView txtSongText) {
    this.rootView = rootView;
    this.IVMainBackground = IVMainBackground;
    this.TVBand = TVBand;
    this.TVCreator = TVCreator;
    this.TVJudul = TVJudul;
    this.TVNoteCount = TVNoteCount;
    this.adView = adView;
    this.bandImg = bandImg;
    this.btnSongList = btnSongList;
    this.lay = lay;
    this.txtSongText = txtSongText;
  }

  /**
   * The RelativeLayout return type narrows the ViewBinding contract.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent is null, so no LayoutParams are generated for the root from a container.
   */
  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view even when parent is given.
    View root = inflater.inflate(R.layout.activity_details, parent, false);
    // Attaching needs a non-null parent; root joins it only after inflation completes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ten ids in declaration order; a failure reports the earliest missing one in that
   * order.
   */
  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labeled block lets every failed lookup share one throw site instead of repeating it.
    missingId: {
      // Setting id first means the error path always knows which lookup failed.
      id = R.id.IV_MainBackground;
      ImageView IVMainBackground = ViewBindings.findChildViewById(rootView, id);
      if (IVMainBackground == null) {
        break missingId;
      }

      id = R.id.TV_Band;
      TextView TVBand = ViewBindings.findChildViewById(rootView, id);
      if (TVBand == null) {
        break missingId;
      }

      id = R.id.TV_Creator;
      TextView TVCreator = ViewBindings.findChildViewById(rootView, id);
      if (TVCreator == null) {
        break missingId;
      }

      id = R.id.TV_Judul;
      TextView TVJudul = ViewBindings.findChildViewById(rootView, id);
      if (TVJudul == null) {
        break missingId;
      }

      id = R.id.TV_NoteCount;
      TextView TVNoteCount = ViewBindings.findChildViewById(rootView, id);
      if (TVNoteCount == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bandImg;
      ImageView bandImg = ViewBindings.findChildViewById(rootView, id);
      if (bandImg == null) {
        break missingId;
      }

      id = R.id.btnSongList;
      LinearLayout btnSongList = ViewBindings.findChildViewById(rootView, id);
      if (btnSongList == null) {
        break missingId;
      }

      id = R.id.lay;
      LinearLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.txtSongText;
      TextView txtSongText = ViewBindings.findChildViewById(rootView, id);
      if (txtSongText == null) {
        break missingId;
      }

      // The cast applies only to the root; the children were already cast to their declared types
      // during lookup.
      return new ActivityDetailsBinding((RelativeLayout) rootView, IVMainBackground, TVBand,
          TVCreator, TVJudul, TVNoteCount, adView, bandImg, btnSongList, lay, txtSongText);
    }
    // Converts the numeric id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails eagerly, so a layout with a removed or renamed id breaks here rather than at
    // the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
