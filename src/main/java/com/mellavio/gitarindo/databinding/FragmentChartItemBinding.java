/*
 * Binds the fragment_chart_item layout to final fields: a RelativeLayout root holding a
 * RecyclerView, a TextView under TV_Empty, an inner RelativeLayout and two more TextViews. inflate
 * inflates the layout and defers to bind. bind resolves the five children in the order RV_List,
 * TV_Empty, layInfo, txtFolderInfo, txtFolderInfoClick, and constructs the binding only when all
 * are found. The first absent child stops the search, and its resource name goes into a
 * NullPointerException.
 */
package com.mellavio.gitarindo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavio.gitarindo.R;

public final class FragmentChartItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView RVList;

  @NonNull
  public final TextView TVEmpty;

  @NonNull
  public final RelativeLayout layInfo;

  @NonNull
  public final TextView txtFolderInfo;

  @NonNull
  public final TextView txtFolderInfoClick;

  /**
   * Private, so instances come only from bind after every child has been checked as non-null.
   */
  private FragmentChartItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView RVList, @NonNull TextView TVEmpty, @NonNull RelativeLayout layInfo,
      @NonNull TextView txtFolderInfo, @NonNull TextView txtFolderInfoClick) {
    this.rootView = rootView;
    this.RVList = RVList;
    this.TVEmpty = TVEmpty;
    this.layInfo = layInfo;
    this.txtFolderInfo = txtFolderInfo;
    this.txtFolderInfoClick = txtFolderInfoClick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block with id still holding the ID just searched. A normal pass never
    // reaches the code after the block, because it returns inside.
    missingId: {
      id = R.id.RV_List;
      RecyclerView RVList = ViewBindings.findChildViewById(rootView, id);
      if (RVList == null) {
        break missingId;
      }

      id = R.id.TV_Empty;
      TextView TVEmpty = ViewBindings.findChildViewById(rootView, id);
      if (TVEmpty == null) {
        break missingId;
      }

      id = R.id.layInfo;
      RelativeLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.txtFolderInfo;
      TextView txtFolderInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtFolderInfo == null) {
        break missingId;
      }

      id = R.id.txtFolderInfoClick;
      TextView txtFolderInfoClick = ViewBindings.findChildViewById(rootView, id);
      if (txtFolderInfoClick == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind needs the top view of this layout, not one of
      // its children.
      return new FragmentChartItemBinding((RelativeLayout) rootView, RVList, TVEmpty, layInfo,
          txtFolderInfo, txtFolderInfoClick);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
