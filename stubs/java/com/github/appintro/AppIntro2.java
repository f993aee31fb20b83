// Stand-in for AppIntro (com.github.appintro:appintro, AppIntro2), which is not served here.
// A small working slide host built in code (no XML resources): a FrameLayout container with a
// generated id shows the current slide through the FragmentManager (the first one once onCreate
// has run), a NEXT button calls onNextPressed(current slide) and shows the next slide, and on the
// last slide a DONE button calls onDonePressed(current slide). Permissions given to
// askForPermissions(permissions, slideNumber) (1-based) are requested with
// ActivityCompat.requestPermissions the first time Next is pressed on that slide.
package com.github.appintro;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Slides change only through NEXT here; AppIntro2 also pages by swipe.
 */
public abstract class AppIntro2 extends AppCompatActivity {
    private static final String STATE_CONTAINER_ID = "appintro_container_id";
    private static final String STATE_CURRENT_SLIDE = "appintro_current_slide";
    private static final int PERMISSIONS_REQUEST_CODE = 1;

    private final List<Fragment> slides = new ArrayList<>();
    private final Map<Integer, String[]> permissionsBySlide = new HashMap<>();
    private int containerId;
    private int currentSlide;
    private Button nextButton;
    private Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the container keeps its old id, so restored fragments find it.
        if (savedInstanceState != null) {
            containerId = savedInstanceState.getInt(STATE_CONTAINER_ID);
            currentSlide = savedInstanceState.getInt(STATE_CURRENT_SLIDE);
        } else {
            containerId = View.generateViewId();
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        container.setId(containerId);
        root.addView(container, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttonBar = new LinearLayout(this);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonBar.setGravity(Gravity.END);
        nextButton = new Button(this);
        nextButton.setText("NEXT");
        nextButton.setOnClickListener(v -> goToNextSlide());
        doneButton = new Button(this);
        doneButton.setText("DONE");
        doneButton.setOnClickListener(v -> onDonePressed(slides.get(currentSlide)));
        buttonBar.addView(nextButton);
        buttonBar.addView(doneButton);
        root.addView(buttonBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!slides.isEmpty()) {
            showCurrentSlide();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CONTAINER_ID, containerId);
        outState.putInt(STATE_CURRENT_SLIDE, currentSlide);
    }

    protected void addSlide(Fragment fragment) {
        slides.add(fragment);
    }

    protected void showStatusBar(boolean show) {
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    protected void askForPermissions(String[] permissions, int slideNumber) {
        permissionsBySlide.put(slideNumber, permissions);
    }

    protected void onNextPressed(Fragment currentFragment) {
    }

    protected void onDonePressed(Fragment currentFragment) {
    }

    private void goToNextSlide() {
        String[] permissions = permissionsBySlide.remove(currentSlide + 1);
        if (permissions != null) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSIONS_REQUEST_CODE);
        }
        onNextPressed(slides.get(currentSlide));
        // This moves on at once, even while a permission request is still open; AppIntro waits for
        // the answer first.
        if (currentSlide < slides.size() - 1) {
            currentSlide++;
            showCurrentSlide();
        }
    }

    private void showCurrentSlide() {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, slides.get(currentSlide))
                .commit();
        boolean last = currentSlide == slides.size() - 1;
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(last ? View.VISIBLE : View.GONE);
    }
}
