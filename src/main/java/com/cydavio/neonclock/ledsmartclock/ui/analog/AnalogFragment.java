/*
 * Shows a three-column grid of analog clock faces and starts the live wallpaper chooser for the
 * face the user picks. onCreateView wraps 19 drawable ids in IntValue objects and passes them to
 * AnalogAdapter along with this fragment. chooseWallpaper saves the chosen id and opens the system
 * chooser aimed at ServiceForAnalogClock. The wallpaperPending flag is set there and cleared only
 * in onResume, so a second pick is ignored until the user comes back from the chooser.
 */
package com.cydavio.neonclock.ledsmartclock.ui.analog;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.cydavio.neonclock.ledsmartclock.R;
import app.clock.adapter.AnalogAdapter;
import app.layouts.ListLayoutBinding;
import app.model.ClockMarker;
import app.model.IntValue;

import java.util.ArrayList;

public class AnalogFragment extends Fragment implements ClockMarker {

    public ListLayoutBinding binding;
    public AnalogAdapter adapter;
    public ArrayList<IntValue> faces;

    // guards against opening the wallpaper picker twice before the fragment resumes
    public boolean wallpaperPending = false;


    /**
     * The id is saved under "id" in the "LEDSMARTCLOCPrefs" file before the chooser starts. Once
     * wallpaperPending is set, later calls do nothing until onResume clears it.
     */
    public void chooseWallpaper(final int id) {


        if (!wallpaperPending) {
            wallpaperPending = true;

            // The id is written before the chooser opens, and apply() saves it in the background
            // without blocking the UI thread.
            android.content.SharedPreferences preferences = requireActivity().getSharedPreferences("LEDSMARTCLOCPrefs", Context.MODE_PRIVATE);
            android.content.SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("id", id);
            editor.apply();

            // The chooser is started with startActivity, not for a result, so the pending flag is
            // the only guard against opening it twice.
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(requireContext(),
                            ServiceForAnalogClock.class));
            requireContext().startActivity(intent);
        }

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View root = inflater.inflate(R.layout.fragment_analog, container, false);

        RecyclerView recyclerView = root.findViewById(R.id.analog_rv);
        // If the inflated layout has no analog_rv view, the error names the missing resource
        // instead of failing later on a null recycler.
        if (recyclerView == null) {
            String missingId = root.getResources().getResourceName(R.id.analog_rv);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast to ConstraintLayout, so fragment_analog must have a ConstraintLayout as
        // its root or this line throws ClassCastException.
        binding = new ListLayoutBinding((ConstraintLayout) root, recyclerView);

        faces = new ArrayList<IntValue>();

        // The order of these adds is the order shown in the grid, so analog_d is at position 0 and
        // analog_ss is at position 18.
        faces.add(new IntValue(R.drawable.analog_d));

        faces.add(new IntValue(R.drawable.analog_b));

        faces.add(new IntValue(R.drawable.analog_c));

        faces.add(new IntValue(R.drawable.analog_a));

        faces.add(new IntValue(R.drawable.analog_e));

        faces.add(new IntValue(R.drawable.analog_f));

        faces.add(new IntValue(R.drawable.analog_g));
        faces.add(new IntValue(R.drawable.analog_h));
        faces.add(new IntValue(R.drawable.analog_i));

        faces.add(new IntValue(R.drawable.analog_j));

        faces.add(new IntValue(R.drawable.analog_k));
        faces.add(new IntValue(R.drawable.analog_l));

        faces.add(new IntValue(R.drawable.analog_m));

        faces.add(new IntValue(R.drawable.analog_n));
        faces.add(new IntValue(R.drawable.analog_o));
        faces.add(new IntValue(R.drawable.analog_p));
        faces.add(new IntValue(R.drawable.analog_q));
        faces.add(new IntValue(R.drawable.analog_r));
        faces.add(new IntValue(R.drawable.analog_ss));


        // The adapter is assigned to the field before the span lookup is set up, because the
        // lookup reads adapter's view types every time it is asked.
        adapter = new AnalogAdapter(requireContext(), faces, AnalogFragment.this);
        binding.recycler.setAdapter(adapter);

        final GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
        // view types 1 and 2 take a full row, every other item one column
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For example, an item of view type 1 at position 0 fills all 3 columns by itself,
                // while three items of another type share one row.
                switch (adapter.getItemViewType(position)) {

                    case 1:
                        return 3;
                    case 2:
                        return 3;
                    default:
                        return 1;
                }
            }
        });
        binding.recycler.setLayoutManager(layoutManager);
        return root;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not kept alive. binding stays null
        // until onCreateView runs again.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs when the user comes back from the wallpaper chooser, so clearing the
        // flag here lets them pick another face.
        wallpaperPending = false;
    }

}
