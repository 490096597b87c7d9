/*
 * Shows a three-column grid of digital clock styles and opens the system live-wallpaper picker for
 * DigitalService when one is chosen. onCreateView builds the binding by hand, fills the item list
 * and gives it, along with this fragment, to the adapter. applyDigitalWallpaper serialises the
 * whole chosen item with ModelSerializer and saves it under "MODEL_ID" in the "LEDSMARTCLOCPrefs"
 * preferences file, then starts the picker. That method sets wallpaperApplied and onResume clears
 * it, so repeated taps between two resumes open the picker only once.
 */
package com.cydavio.neonclock.ledsmartclock.ui.digital;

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

import app.common.json.ModelSerializer;
import app.clock.adapter.DigitalAdapter;
import app.layouts.ClockListBinding;
import app.model.ClockMarker;
import app.model.NamedIntValue;

import com.cydavio.neonclock.ledsmartclock.R;

import java.util.ArrayList;

public class DigitalFragment extends Fragment implements ClockMarker {
    /**
     * Assigned in onCreateView. The adapter and layout manager are attached through its list2
     * view.
     */
    public ClockListBinding binding;
    public ArrayList<NamedIntValue> digitalItems;
    public DigitalAdapter adapter;

    /**
     * Blocks a second picker launch from repeated taps until onResume() clears it.
     */
    public boolean wallpaperApplied = false;

    /**
     * Unlike the animated variant, the item is stored as one serialised string instead of separate
     * keys. The intent is built first, but apply() queues the write before startActivity, so the
     * in-memory preference already holds the new value when the picker opens. requireContext()
     * throws if the fragment is detached.
     */
    public void applyDigitalWallpaper(NamedIntValue item) {
        if (!wallpaperApplied) {
            wallpaperApplied = true;

            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(requireContext(), DigitalService.class));

            SharedPreferences.Editor editor = requireContext().getSharedPreferences("LEDSMARTCLOCPrefs", Context.MODE_PRIVATE).edit();
            editor.putString("MODEL_ID", new ModelSerializer().serialize(item));
            editor.apply();

            requireContext().startActivity(intent);
        }
    }

    /**
     * If the layout has no digital_rv, this throws a NullPointerException that names the resource,
     * and a root that is not a ConstraintLayout fails the cast. initDigitalClocks must run before
     * the adapter is created, because the adapter takes the list it builds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_digital, container, false);
        RecyclerView list = root.findViewById(R.id.digital_rv);
        if (list == null) {
            String resourceName = root.getResources().getResourceName(R.id.digital_rv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout layout = (ConstraintLayout) root;
        ClockListBinding binding = new ClockListBinding(layout, list);
        this.binding = binding;

        initDigitalClocks();
        adapter = new DigitalAdapter(requireContext(), digitalItems, this);
        binding.list2.setAdapter(adapter);

        GridLayoutManager lm = new GridLayoutManager(requireContext(), 3);
        // With 3 columns, items of view type 1 or 2 each fill a row, and other types share a row
        // three at a time. For example, types 0,0,1,0 give the rows [0,0], [1], [0].
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int vt = adapter.getItemViewType(position);
                // view types 1 and 2 take the full row
                return ((vt == 1) || (vt == 2)) ? 3 : 1;
            }
        });
        binding.list2.setLayoutManager(lm);

        return layout;
    }


    /**
     * Rebuilt on every onCreateView, so each adapter gets a new list, shown in the order entries
     * are added. Each entry holds a preview drawable, a name string and a layout resource.
     * digital_k and digital_p use the same green_circle_clock layout and differ only in drawable
     * and name.
     */
    private void initDigitalClocks() {
        digitalItems = new ArrayList<>();
        digitalItems.add(new NamedIntValue(R.drawable.digital_a,"digital_a"
                , R.layout.first_rect_clock));
        digitalItems.add(new NamedIntValue(R.drawable.digital_b,"digital_b"
                , R.layout.scnd_digital_clock));
        digitalItems.add(new NamedIntValue(R.drawable.digital_c,"digital_c"
                , R.layout.thrid_clock_gren));
        digitalItems.add(new NamedIntValue(R.drawable.digital_d,"digital_d"
                , R.layout.forth_orange_clock));
        digitalItems.add(new NamedIntValue(R.drawable.digital_e,"digital_e"
                , R.layout.fith_blue_clock));
        digitalItems.add(new NamedIntValue(R.drawable.digital_f,"digital_f"
                , R.layout.sixth_yellow_clock));
        digitalItems.add(new NamedIntValue(R.drawable.digital_g,"digital_g"
                , R.layout.circle_with_innerrect_red));

        digitalItems.add(new NamedIntValue(R.drawable.digital_h,"digital_h"
                , R.layout.circle_ceyan_clock));
        digitalItems.add(new NamedIntValue(R.drawable.digital_i,"digital_i"
                , R.layout.yelow_circle_clock));

        digitalItems.add(new NamedIntValue(R.drawable.digital_j,"digital_j"
                , R.layout.red_circle_clock));

        digitalItems.add(new NamedIntValue(R.drawable.digital_k,"digital_k"
                , R.layout.green_circle_clock));

        digitalItems.add(new NamedIntValue(R.drawable.digital_m,"digital_m"
                , R.layout.purple_rect_clock));

        digitalItems.add(new NamedIntValue(R.drawable.digital_n,"digital_n"
                , R.layout.without_circle_green_clock));
        digitalItems.add(new NamedIntValue(R.drawable.digital_o,"digital_o"
                , R.layout.without_border_blue_clock));
        digitalItems.add(new NamedIntValue(R.drawable.digital_p,"digital_p"
                , R.layout.green_circle_clock));
        digitalItems.add(new NamedIntValue(R.drawable.digital_q,"digital_q"
                , R.layout.without_rect_orange_clock));
        digitalItems.add(new NamedIntValue(R.drawable.digital_r,"digital_r"
                , R.layout.circle_purple_clock));
        digitalItems.add(new NamedIntValue(R.drawable.digital_ss,"digital_ss"
                , R.layout.red_inner_rect));
        digitalItems.add(new NamedIntValue(R.drawable.digital_t, "digital_t"
                ,R.layout.inner_ceyan_rect_clock));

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
        // Opening the picker pauses this fragment and coming back resumes it, so clearing the flag
        // here lets the user pick again.
        wallpaperApplied = false;
    }
}
