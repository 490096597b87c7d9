/*
 * Builds the animated-wallpaper grid from a source list, slipping ad markers (id -1) into it and
 * choosing a layout per row. getItemViewType sorts rows into a large first item, ad rows and small
 * items, and onCreateViewHolder picks a holder and layout to match. Ad rows are handed to
 * AnalogAdapter.loadNativeAd with listeners that receive the ad holder. Wallpaper rows show the
 * item's drawable and, on click, pass the item to the listener, which must be an AnimatedFragment.
 */
package app.clock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ClockMarker;
import app.model.LabeledIntValue;
import app.shared.prefs.AdPrefs;

import com.google.android.ads.nativetemplates.TemplateView;
import com.cydavio.neonclock.ledsmartclock.R;
import com.cydavio.neonclock.ledsmartclock.ui.animated.AnimatedFragment;

import java.util.ArrayList;

/**
 * Animated wallpaper list; each item id is a preview drawable, and id -1 marks an ad slot.
 */
public class AnimatedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept for ad-preference reads in the constructor and for loading ads on bind.
     */
    public Context context;
    /**
     * Cast to AnimatedFragment on every click, so any other ClockMarker fails with a
     * ClassCastException at the first tap.
     */
    public ClockMarker listener;
    /**
     * Source items and ad markers in display order; adapter positions index it directly, so after
     * an ad row positions run one ahead of source indexes.
     */
    public ArrayList<LabeledIntValue> items = new ArrayList<>();

    /**
     * Holds the ad template and its fallback text so the ad listeners can fill or hide them for
     * this row.
     */
    public class AnimatedAdHolder extends RecyclerView.ViewHolder {
        public TemplateView templateView;
        public TextView adText;

        public AnimatedAdHolder(View view) {
            super(view);
            this.templateView = view.findViewById(R.id.myTemplate);
            this.adText = view.findViewById(R.id.adText);
        }
    }

    /**
     * Used for both the large and the small item layouts; both must contain an analogIv image
     * view.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public ImageView previewImage;

        public ItemHolder(View view) {
            super(view);
            this.previewImage = view.findViewById(R.id.analogIv);
        }
    }

    public AnimatedAdapter(Context context, ClockMarker listener, ArrayList<LabeledIntValue> list) {
        this.context = context;
        this.listener = listener;
        // The ad condition is read again on each pass, and a marker goes in before list.get(i).
        // With ads allowed and 30 source items, markers land at positions 7 and 26 and the list
        // holds 32 rows. With 19 items there is one marker at 7, and source item 7 moves to
        // position 8. A list of 7 or fewer items gets no ad.
        for (int i = 0; i < list.size(); i++) {
            // Same ad places and condition as AnalogAdapter: ahead of source items 7 and 25.
            if (!AdPrefs.isAdFree(context) && AdPrefs.isAdEnabled(context) && AdPrefs.canShowAds(context) && (i == 7 || i == 25)) {
                this.items.add(new LabeledIntValue(-1));
            }
            this.items.add(list.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first, so the first row is always the large layout; no marker can
        // sit there because markers are only inserted before source items 7 and 25.
        if (position == 0) {
            return 2;
        }
        return this.items.get(position).id == -1 ? 1 : 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Type 1 is an ad row, type 2 the large first item, and anything else (type 3) the small
        // item layout.
        if (viewType == 1) {
            return new AnimatedAdHolder(inflater.inflate(R.layout.ad_horizontal_preview_item, null));
        } else if (viewType == 2) {
            return new ItemHolder(inflater.inflate(R.layout.analog_adapter_large_item, null));
        }
        return new ItemHolder(inflater.inflate(R.layout.analog_adapter_small_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof AnimatedAdHolder) {
            // Loaded as AnalogAdapter does: a new loader and request on every bind.
            AnimatedAdHolder adHolder = (AnimatedAdHolder) viewHolder;
            AnalogAdapter.loadNativeAd(context, new LargeAdShownListener(adHolder), new LargeAdLoadListener(adHolder));
        } else {
            // The item's id doubles as the drawable resource for the preview.
            final LabeledIntValue item = this.items.get(position);
            ((ItemHolder) viewHolder).previewImage.setImageResource(item.id);
            // position is captured at bind time and includes ad rows, so it is an adapter position
            // rather than a source index.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((AnimatedFragment) listener).applyAnimatedWallpaper(item.id, position, item.label);
                }
            });
        }
    }
}
