/*
 * Gives typed access to the views of the list_my_chart layout. inflate builds the tree from that
 * layout and hands the root to bind. bind looks up seven children in a fixed order and either
 * returns a binding holding all of them or throws a NullPointerException naming the first one it
 * could not find. The references are final and shared by everyone who holds the binding.
 */
package com.mellavio.gitarindo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavio.gitarindo.R;

/**
 * Class for views binding from layouts/list_my_chart.xml for resource value file(R)
 * and view ids.
 */
public final class ListMyChartBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept separate from RLMainLayout, which is found by id beneath
   * this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button BtnPlayHard;

  @NonNull
  public final RelativeLayout RLMainLayout;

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

  private ListMyChartBinding(@NonNull RelativeLayout rootView, @NonNull Button BtnPlayHard,
      @NonNull RelativeLayout RLMainLayout, @NonNull TextView TVJudul,
      @NonNull RelativeLayout infoData, @NonNull RelativeLayout infoMp3,
      @NonNull LinearLayout layBtn, @NonNull RelativeLayout linear) {
    this.rootView = rootView;
    this.BtnPlayHard = BtnPlayHard;
    this.RLMainLayout = RLMainLayout;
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
   * Convenience form that passes no parent and no attachment, so the returned root has no
   * container-derived layout params.
   */
  @NonNull
  public static ListMyChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params suited to that parent;
    // attaching is then done by hand, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.list_my_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMyChartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id is updated before each lookup, so after a break it names exactly the view that failed.
    // For example, if BtnPlayHard and RL_MainLayout are found but TV_Judul is not, the exception
    // reports TV_Judul and the remaining four are never searched.
    missingId: {
      id = R.id.BtnPlayHard;
      Button BtnPlayHard = ViewBindings.findChildViewById(rootView, id);
      if (BtnPlayHard == null) {
        break missingId;
      }

      id = R.id.RL_MainLayout;
      RelativeLayout RLMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (RLMainLayout == null) {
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

      // Reached only when every lookup succeeded; the cast requires the layout's root to be a
      // RelativeLayout.
      return new ListMyChartBinding((RelativeLayout) rootView, BtnPlayHard, RLMainLayout, TVJudul,
          infoData, infoMp3, layBtn, linear);
    }
    // The numeric id is converted back to its resource name so the error text identifies the view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
