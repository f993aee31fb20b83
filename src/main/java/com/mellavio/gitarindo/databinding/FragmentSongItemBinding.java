/*
 * Gives typed access to the views of the fragment_song_item layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by id and throws a NullPointerException naming the first one that
 * is absent. Every field is final and is set only through the private constructor, so bind is the
 * only way to obtain an instance, and its references never change afterwards.
 */
package com.mellavio.gitarindo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavio.gitarindo.R;

/**
 * Class for views binding from layouts/fragment_song_item.xml for resource value file(R)
 * and view ids.
 */
public final class FragmentSongItemBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot. bind casts the supplied view to RelativeLayout, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView BtnMore;

  @NonNull
  public final RecyclerView RVList;

  @NonNull
  public final TextView TVEmpty;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RelativeLayout laySearch;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView txtFolderInfo;

  private FragmentSongItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView BtnMore,
      @NonNull RecyclerView RVList, @NonNull TextView TVEmpty, @NonNull EditText etSearch,
      @NonNull RelativeLayout laySearch, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView txtFolderInfo) {
    this.rootView = rootView;
    this.BtnMore = BtnMore;
    this.RVList = RVList;
    this.TVEmpty = TVEmpty;
    this.etSearch = etSearch;
    this.laySearch = laySearch;
    this.swipeContainer = swipeContainer;
    this.txtFolderInfo = txtFolderInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree: with a null parent the root gets no layout params from a container,
   * and the caller must add it to a parent itself.
   */
  @NonNull
  public static FragmentSongItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but attachment is
    // left false here and done below; calling with attachToParent true and a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_song_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor call, while id
    // still holds the id that was not found. For example, if BtnMore, RV_List and TV_Empty are
    // found but etSearch is not, control reaches the throw with id equal to R.id.etSearch.
    missingId: {
      id = R.id.BtnMore;
      ImageView BtnMore = ViewBindings.findChildViewById(rootView, id);
      if (BtnMore == null) {
        break missingId;
      }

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

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.laySearch;
      RelativeLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.txtFolderInfo;
      TextView txtFolderInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtFolderInfo == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so no field of the binding can be
      // null.
      return new FragmentSongItemBinding((RelativeLayout) rootView, BtnMore, RVList, TVEmpty,
          etSearch, laySearch, swipeContainer, txtFolderInfo);
    }
    // getResourceName turns the numeric id back into its full package:type/name form for the
    // message; it throws Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
