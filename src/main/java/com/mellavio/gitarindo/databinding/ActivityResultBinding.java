/*
 * Wraps the activity_result layout, with a RelativeLayout root, in one object holding fourteen
 * child views. These are buttons, three ProgressBar and TextView pairs, images, an ad view and two
 * layouts. inflate inflates the layout and hands the tree to bind. bind resolves each child by ID
 * in a fixed order and throws a NullPointerException naming the first ID it cannot find. Only a
 * fully resolved set of views reaches the private constructor, so callers can use any public field
 * without a null check.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavio.gitarindo.R;
import com.google.android.gms.ads.AdView;

public final class ActivityResultBinding implements ViewBinding {
  /**
   * The top view passed to bind, kept as a RelativeLayout so getRoot can return that type
   * directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button BtnDetails;

  @NonNull
  public final Button BtnShare;

  @NonNull
  public final ImageView IVMainBackground;

  @NonNull
  public final ProgressBar PBNoteSuccess;

  @NonNull
  public final ProgressBar PBPersentase;

  @NonNull
  public final ProgressBar PBScore;

  @NonNull
  public final TextView TVNoteSuccess;

  @NonNull
  public final TextView TVPersentase;

  @NonNull
  public final TextView TVScore;

  @NonNull
  public final AdView adView;

  /**
   * A LinearLayout, not a Button, so callers attach their click handling to the layout itself.
   */
  @NonNull
  public final LinearLayout btnSongList;

  @NonNull
  public final ImageView imgScore;

  @NonNull
  public final RelativeLayout scoreLay;

  @NonNull
  public final TextView txtSongText;

  /**
   * Only bind calls this, and only after all fourteen lookups have returned non-null views.
   */
  private ActivityResultBinding(@NonNull RelativeLayout rootView, @NonNull Button BtnDetails,
      @NonNull Button BtnShare, @NonNull ImageView IVMainBackground,
      @NonNull ProgressBar PBNoteSuccess, @NonNull ProgressBar PBPersentase,
      @NonNull ProgressBar PBScore, @NonNull TextView TVNoteSuccess, @NonNull TextView TVPersentase,
      @NonNull TextView TVScore, @NonNull AdView adView, @NonNull LinearLayout btnSongList,
      @NonNull ImageView imgScore, @NonNull RelativeLayout scoreLay, @NonNull TextView txtSongText) {
    this.rootView = rootView;
    this.BtnDetails = BtnDetails;
    this.BtnShare = BtnShare;
    this.IVMainBackground = IVMainBackground;
    this.PBNoteSuccess = PBNoteSuccess;
    this.PBPersentase = PBPersentase;
    this.PBScore = PBScore;
    this.TVNoteSuccess = TVNoteSuccess;
    this.TVPersentase = TVPersentase;
    this.TVScore = TVScore;
    this.adView = adView;
    this.btnSongList = btnSongList;
    this.imgScore = imgScore;
    this.scoreLay = scoreLay;
    this.txtSongText = txtSongText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params; attaching is left to the explicit branch
    // below.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since the method does not check it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the block.
    int id;
    missingId: {
      // IDs with underscores, such as Btn_Details and PB_Score, are bound to fields without them,
      // such as BtnDetails and PBScore.
      id = R.id.Btn_Details;
      Button BtnDetails = ViewBindings.findChildViewById(rootView, id);
      if (BtnDetails == null) {
        break missingId;
      }

      id = R.id.Btn_Share;
      Button BtnShare = ViewBindings.findChildViewById(rootView, id);
      if (BtnShare == null) {
        break missingId;
      }

      id = R.id.IV_MainBackground;
      ImageView IVMainBackground = ViewBindings.findChildViewById(rootView, id);
      if (IVMainBackground == null) {
        break missingId;
      }

      id = R.id.PB_NoteSuccess;
      ProgressBar PBNoteSuccess = ViewBindings.findChildViewById(rootView, id);
      if (PBNoteSuccess == null) {
        break missingId;
      }

      id = R.id.PB_Persentase;
      ProgressBar PBPersentase = ViewBindings.findChildViewById(rootView, id);
      if (PBPersentase == null) {
        break missingId;
      }

      id = R.id.PB_Score;
      ProgressBar PBScore = ViewBindings.findChildViewById(rootView, id);
      if (PBScore == null) {
        break missingId;
      }

      id = R.id.TV_NoteSuccess;
      TextView TVNoteSuccess = ViewBindings.findChildViewById(rootView, id);
      if (TVNoteSuccess == null) {
        break missingId;
      }

      id = R.id.TV_Persentase;
      TextView TVPersentase = ViewBindings.findChildViewById(rootView, id);
      if (TVPersentase == null) {
        break missingId;
      }

      id = R.id.TV_Score;
      TextView TVScore = ViewBindings.findChildViewById(rootView, id);
      if (TVScore == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnSongList;
      LinearLayout btnSongList = ViewBindings.findChildViewById(rootView, id);
      if (btnSongList == null) {
        break missingId;
      }

      id = R.id.imgScore;
      ImageView imgScore = ViewBindings.findChildViewById(rootView, id);
      if (imgScore == null) {
        break missingId;
      }

      id = R.id.scoreLay;
      RelativeLayout scoreLay = ViewBindings.findChildViewById(rootView, id);
      if (scoreLay == null) {
        break missingId;
      }

      id = R.id.txtSongText;
      TextView txtSongText = ViewBindings.findChildViewById(rootView, id);
      if (txtSongText == null) {
        break missingId;
      }

      // All fourteen lookups succeeded. The cast throws ClassCastException if the layout's root is
      // not a RelativeLayout.
      return new ActivityResultBinding((RelativeLayout) rootView, BtnDetails, BtnShare,
          IVMainBackground, PBNoteSuccess, PBPersentase, PBScore, TVNoteSuccess, TVPersentase,
          TVScore, adView, btnSongList, imgScore, scoreLay, txtSongText);
    }
    // id holds the first unresolved ID. If PB_Persentase is missing, the message names it, and the
    // later lookups from PB_Score through txtSongText never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
