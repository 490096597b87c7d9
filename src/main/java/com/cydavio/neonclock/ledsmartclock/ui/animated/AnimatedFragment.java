/*
 * Shows a three-column grid of animated clock choices and opens the system live-wallpaper picker
 * for AnimatedService when one is chosen. onCreateView inflates the layout, wraps it in a binding,
 * fills the item list and gives that list, along with this fragment, to the adapter. Before
 * starting the picker, applyAnimatedWallpaper stores the chosen drawable id and GIF asset name in
 * the "LEDSMARTCLOCPrefs" preferences file. applyAnimatedWallpaper sets the wallpaperApplied flag
 * and onResume clears it, so only the first request between two resumes has any effect.
 */
package com.cydavio.neonclock.ledsmartclock.ui.animated;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import app.clock.adapter.AnimatedAdapter;
import app.layouts.ListPanelBinding;
import app.model.ClockMarker;
import app.model.LabeledIntValue;

import com.cydavio.neonclock.ledsmartclock.R;
import com.cydavio.neonclock.ledsmartclock.ui.animated.service.AnimatedService;

import java.util.ArrayList;

public class AnimatedFragment extends Fragment implements ClockMarker, View.OnClickListener {
    /**
     * Assigned in onCreateView before the adapter and layout manager are attached.
     */
    public ListPanelBinding binding;
    /**
     * initItems replaces this list with a new one rather than clearing it.
     */
    public ArrayList<LabeledIntValue> animatedItems;
    public AnimatedAdapter adapter;

    public static final int defaultPosition=0;
    /**
     * Stops the picker from being launched twice by repeated taps. It is cleared again only in
     * onResume().
     */
    public boolean wallpaperApplied = false;

    @Override
    public void onClick(View view) {

    }

    /**
     * Only the first call after the last onResume() does anything; later calls return with no side
     * effects. Two editors write to the same preferences file: the drawable id goes under "id" and
     * the asset name under "gif". requireContext() throws IllegalStateException if the fragment is
     * not attached.
     */
    public void applyAnimatedWallpaper(int imagId, int position,String gifname) {
        if (!wallpaperApplied) {
            wallpaperApplied = true;

            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so reads in the same process see the new values before the picker opens.
            SharedPreferences.Editor editor = requireContext().getSharedPreferences("LEDSMARTCLOCPrefs", Context.MODE_PRIVATE).edit();
            editor.putInt("id", imagId);
            editor.apply();
            SharedPreferences.Editor editor_gif = requireContext().getSharedPreferences("LEDSMARTCLOCPrefs", Context.MODE_PRIVATE).edit();
            editor_gif.putString("gif", gifname);
            editor_gif.apply();


            // This action with EXTRA_LIVE_WALLPAPER_COMPONENT opens the system preview for that
            // one wallpaper service, and the user still has to confirm it there.
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(requireContext(), AnimatedService.class));
            requireContext().startActivity(intent);


        }
    }

    /**
     * Builds the binding by hand. If the layout has no animated_rv, this throws a
     * NullPointerException that names the resource. The cast to ConstraintLayout throws
     * ClassCastException if the layout's root is another type. The returned view is the same
     * object that was inflated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_animated, container, false);
        RecyclerView list = root.findViewById(R.id.animated_rv);
        if (list == null) {
            String resourceName = root.getResources().getResourceName(R.id.animated_rv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout layout = (ConstraintLayout) root;
        ListPanelBinding binding = new ListPanelBinding(layout, list);
        this.binding = binding;

        // Must run before the adapter is built, because the adapter takes the list this creates.
        initItems();

        adapter = new AnimatedAdapter(requireContext(), this, animatedItems);
        binding.list.setAdapter(adapter);

        GridLayoutManager lm = new GridLayoutManager(requireContext(), 3);
        // With 3 columns, a span of 3 fills a row and a span of 1 takes one cell. For example,
        // view types 0,0,2,0 give the rows [0,0], [2], [0], because the type-2 item does not fit
        // beside the first two.
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int vt = adapter.getItemViewType(position);
                // view types 1 and 2 take the full row
                return ((vt == 1) || (vt == 2)) ? 3 : 1;
            }
        });
        binding.list.setLayoutManager(lm);

        return layout;
    }

    /**
     * Rebuilt on every onCreateView() call, so each new adapter gets a fresh list. The order here is the
     * order shown in the grid.
     */
    private void initItems() {
        // Each entry holds a preview drawable, the constant -6 and a GIF asset file name. Items
        // appear in the grid in the order they are added here.
        animatedItems = new ArrayList<>();
        animatedItems.add(new LabeledIntValue(R.drawable.drawable_p, -6, "gif_p.gif"));
        animatedItems.add(new LabeledIntValue(R.drawable.drawable_o, -6, "gif_o.gif"));


        animatedItems.add(new LabeledIntValue(R.drawable.drawable_g, -6, "gif_g.gif"));
        animatedItems.add(new LabeledIntValue(R.drawable.drawable_q, -6, "gif_q.gif"));
        animatedItems.add(new LabeledIntValue(R.drawable.drawable_a, -6, "gif_a.gif"));
        animatedItems.add(new LabeledIntValue(R.drawable.drawable_l, -6, "gif_l.gif"));
        animatedItems.add(new LabeledIntValue(R.drawable.drawable_b, -6, "gif_b.gif"));
        animatedItems.add(new LabeledIntValue(R.drawable.drawable_d, -6, "gif_d.gif"));
        animatedItems.add(new LabeledIntValue(R.drawable.drawable_e, -6, "gif_e.gif"));
        animatedItems.add(new LabeledIntValue(R.drawable.drawable_f, -6, "gif_f.gif"));


        animatedItems.add(new LabeledIntValue(R.drawable.drawable_k, -6, "gif_k.gif"));
        animatedItems.add(new LabeledIntValue(R.drawable.drawable_i, -6, "gif_i.gif"));


        animatedItems.add(new LabeledIntValue(R.drawable.drawable_c, -6, "gif_c.gif"));
        animatedItems.add(new LabeledIntValue(R.drawable.drawable_h, -6, "gif_h.gif"));


        animatedItems.add(new LabeledIntValue(R.drawable.drawable_n, -6, "gif_n.gif"));
        animatedItems.add(new LabeledIntValue(R.drawable.drawable_m, -6, "gif_m.gif"));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any code touching binding after onDestroyView() has to expect null.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opening the picker activity pauses this fragment and coming back resumes it, so clearing
        // the flag here lets the user choose again.
        wallpaperApplied = false;
    }
}
