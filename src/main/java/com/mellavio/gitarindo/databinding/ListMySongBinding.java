/*
 * Gives typed access to the views of the list_my_song layout, which has eleven required children,
 * including three play buttons. inflate creates the tree and delegates to bind. bind resolves each
 * child by id in the order of its fields and builds the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing view. The binding's fields
 * are final, so a holder such as a list view holder can keep it and read the views directly.
 */
package com.mellavio.gitarindo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavio.gitarindo.R;

/**
 * Class for views binding from layouts/list_my_song.xml for resource value file(R)
 * and view ids.
 */
public final class ListMySongBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the incoming view to RelativeLayout, so a layout whose
   * root is another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView BtnMore;

  @NonNull
  public final Button BtnPlayEasy;

  @NonNull
  public final Button BtnPlayHard;

  @NonNull
  public final Button BtnPlayMedium;

  @NonNull
  public final RelativeLayout RLMainLayout;

  @NonNull
  public final TextView TVBand;

  @NonNull
  public final TextView TVJudul;

  @NonNull
  public final RelativeLayout infoData;

  @NonNull
  public final RelativeLayout infoMp3;

  @NonNull
  public final LinearLayout layBtn;

  @NonNull
  public final RelativeLayout linear;

  private ListMySongBinding(@NonNull RelativeLayout rootView, @NonNull ImageView BtnMore,
      @NonNull Button BtnPlayEasy, @NonNull Button BtnPlayHard, @NonNull Button BtnPlayMedium,
      @NonNull RelativeLayout RLMainLayout, @NonNull TextView TVBand, @NonNull TextView TVJudul,
      @NonNull RelativeLayout infoData, @NonNull RelativeLayout infoMp3,
      @NonNull LinearLayout layBtn, @NonNull RelativeLayout linear) {
    this.rootView = rootView;
    this.BtnMore = BtnMore;
    this.BtnPlayEasy = BtnPlayEasy;
    this.BtnPlayHard = BtnPlayHard;
    this.BtnPlayMedium = BtnPlayMedium;
    this.RLMainLayout = RLMainLayout;
    this.TVBand = TVBand;
    this.TVJudul = TVJudul;
    this.infoData = infoData;
    this.infoMp3 = infoMp3;
    this.layBtn = layBtn;
    this.linear = linear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment; the root then lacks
   * container-specific layout params.
   */
  @NonNull
  public static ListMySongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMySongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is passed to the inflater on purpose, and attaching happens on the next
    // line instead; requesting attachment with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.list_my_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMySongBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of the block with id still set
    // to that view's id. Example: if BtnMore, BtnPlayEasy and BtnPlayHard resolve but
    // BtnPlayMedium does not, id is R.id.BtnPlayMedium and the seven later lookups are skipped.
    missingId: {
      id = R.id.BtnMore;
      ImageView BtnMore = ViewBindings.findChildViewById(rootView, id);
      if (BtnMore == null) {
        break missingId;
      }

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

      // The R.id name uses an underscore, while the local and field drop it; the error message
      // reports the resource name, not the field name.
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

      id = R.id.TV_Judul;
      TextView TVJudul = ViewBindings.findChildViewById(rootView, id);
      if (TVJudul == null) {
        break missingId;
      }

      id = R.id.infoData;
      RelativeLayout infoData = ViewBindings.findChildViewById(rootView, id);
      if (infoData == null) {
        break missingId;
      }

      id = R.id.infoMp3;
      RelativeLayout infoMp3 = ViewBindings.findChildViewById(rootView, id);
      if (infoMp3 == null) {
        break missingId;
      }

      id = R.id.layBtn;
      LinearLayout layBtn = ViewBindings.findChildViewById(rootView, id);
      if (layBtn == null) {
        break missingId;
      }

      id = R.id.linear;
      RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // Only reached after all eleven lookups succeed, so each public field is guaranteed
      // non-null.
      return new ListMySongBinding((RelativeLayout) rootView, BtnMore, BtnPlayEasy, BtnPlayHard,
          BtnPlayMedium, RLMainLayout, TVBand, TVJudul, infoData, infoMp3, layBtn, linear);
    }
    // Converts the failing id to its package:type/name string; an id with no resource name would
    // make this throw Resources.NotFoundException before the intended exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
