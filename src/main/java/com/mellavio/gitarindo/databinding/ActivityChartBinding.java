/*
 * Binds the activity_chart layout to typed, non-null references for its RelativeLayout root and
 * fourteen child views. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each child by id in a fixed order and builds the holder only when every one is found. A
 * missing id stops binding with a NullPointerException that names the resource, so the layout must
 * keep these ids and these view types.
 */
package com.mellavio.gitarindo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavio.gitarindo.R;
import com.google.android.gms.ads.AdView;

/**
 * All fields are set once in the constructor and never reassigned, so each inflated tree needs its
 * own binding instance.
 */
public final class ActivityChartBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, returned by getRoot; bind obtains it by casting the view
   * it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView IVMainBackground;

  @NonNull
  public final TextView TVJudul;

  /**
   * This is the Google Mobile Ads banner from the layout; the class needs that library present to
   * load.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final Button btnEasy;

  @NonNull
  public final Button btnExpert;

  @NonNull
  public final Button btnHard;

  @NonNull
  public final Button btnMedium;

  @NonNull
  public final LinearLayout lay;

  @NonNull
  public final TableLayout layBtn;

  @NonNull
  public final RelativeLayout scoreLay;

  @NonNull
  public final Button txtNoteCreator;

  @NonNull
  public final TextView txtPeringatan;

  @NonNull
  public final TextView txtSongText;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * no argument is null.
   */
  private ActivityChartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView IVMainBackground, @NonNull TextView TVJudul, @NonNull AdView adView,
      @NonNull LinearLayout btnBack, @NonNull Button btnEasy, @NonNull Button btnExpert,
      @NonNull Button btnHard, @NonNull Button btnMedium, @NonNull LinearLayout lay,
      @NonNull TableLayout layBtn, @NonNull RelativeLayout scoreLay, @NonNull Button txtNoteCreator,
      @NonNull TextView txtPeringatan, @NonNull TextView txtSongText) {
    this.rootView = rootView;
    this.IVMainBackground = IVMainBackground;
    this.TVJudul = TVJudul;
    this.adView = adView;
    this.btnBack = btnBack;
    this.btnEasy = btnEasy;
    this.btnExpert = btnExpert;
    this.btnHard = btnHard;
    this.btnMedium = btnMedium;
    this.lay = lay;
    this.layBtn = layBtn;
    this.scoreLay = scoreLay;
    this.txtNoteCreator = txtNoteCreator;
    this.txtPeringatan = txtPeringatan;
    this.txtSongText = txtSongText;
  }

  /**
   * Narrows ViewBinding.getRoot to RelativeLayout, so callers get layout-specific methods without
   * a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_*
   * attributes are dropped.
   */
  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced directly when
   * attaching.
   */
  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; with true it would
    // return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree built from activity_chart. rootView must be a RelativeLayout, or the final
   * cast throws ClassCastException.
   */
  @NonNull
  public static ActivityChartBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each break in this block skips the constructor and falls through to the shared error path,
    // with id still holding the failed lookup.
    missingId: {
      // id is assigned before each lookup, which lets the message name the failing view. Lookups
      // stop at the first miss, so only one absent view is reported even if several are missing.
      id = R.id.IV_MainBackground;
      // findChildViewById returns null when no view below rootView has the id. A view of a
      // different class fails here with ClassCastException, because the result is cast to the
      // declared type.
      ImageView IVMainBackground = ViewBindings.findChildViewById(rootView, id);
      if (IVMainBackground == null) {
        break missingId;
      }

      id = R.id.TV_Judul;
      TextView TVJudul = ViewBindings.findChildViewById(rootView, id);
      if (TVJudul == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEasy;
      Button btnEasy = ViewBindings.findChildViewById(rootView, id);
      if (btnEasy == null) {
        break missingId;
      }

      id = R.id.btnExpert;
      Button btnExpert = ViewBindings.findChildViewById(rootView, id);
      if (btnExpert == null) {
        break missingId;
      }

      id = R.id.btnHard;
      Button btnHard = ViewBindings.findChildViewById(rootView, id);
      if (btnHard == null) {
        break missingId;
      }

      id = R.id.btnMedium;
      Button btnMedium = ViewBindings.findChildViewById(rootView, id);
      if (btnMedium == null) {
        break missingId;
      }

      id = R.id.lay;
      LinearLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.layBtn;
      TableLayout layBtn = ViewBindings.findChildViewById(rootView, id);
      if (layBtn == null) {
        break missingId;
      }

      id = R.id.scoreLay;
      RelativeLayout scoreLay = ViewBindings.findChildViewById(rootView, id);
      if (scoreLay == null) {
        break missingId;
      }

      id = R.id.txtNoteCreator;
      Button txtNoteCreator = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteCreator == null) {
        break missingId;
      }

      id = R.id.txtPeringatan;
      TextView txtPeringatan = ViewBindings.findChildViewById(rootView, id);
      if (txtPeringatan == null) {
        break missingId;
      }

      id = R.id.txtSongText;
      TextView txtSongText = ViewBindings.findChildViewById(rootView, id);
      if (txtSongText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed.
      return new ActivityChartBinding((RelativeLayout) rootView, IVMainBackground, TVJudul, adView,
          btnBack, btnEasy, btnExpert, btnHard, btnMedium, lay, layBtn, scoreLay, txtNoteCreator,
          txtPeringatan, txtSongText);
    }
    // getResourceName turns the integer into a package:type/entry string; for example, a missing
    // btnHard is reported with a name ending in id/btnHard instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout mismatch fail as soon as binding runs, not later at the first
    // use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
