/*
 * Supplies a RecyclerView with clock face rows and ad slots. The constructor copies the caller's
 * values and may insert -1 markers. getItemViewType turns position 0 into type 2, -1 values into
 * type 1 and everything else into type 3, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then either sets face images plus a click listener that hands the value to the
 * listener field, or starts a request through loadNativeAd whose callbacks update that holder's
 * views.
 */
package app.clock.adapter;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.clock.ads.AdInfo;
import app.shared.prefs.AdPrefs;
import app.model.ClockMarker;
import app.model.IntValue;
import app.model.IntValues;

import c.d.b.c.g.a.ar;
import c.d.b.c.g.a.bu;
import c.d.b.c.g.a.cq;
import c.d.b.c.g.a.cr;
import c.d.b.c.g.a.cu;
import c.d.b.c.g.a.mt;
import c.d.b.c.g.a.nt;
import c.d.b.c.g.a.r50;
import c.d.b.c.g.a.tr;
import c.d.b.c.g.a.up;
import c.d.b.c.g.a.vq;
import c.d.b.c.g.a.x80;

import com.google.android.ads.nativetemplates.TemplateView;
import com.cydavio.neonclock.ledsmartclock.R;

import java.util.ArrayList;
import java.util.Objects;

public class AnalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ClockMarker listener;
    /**
     * Rows in display order: the caller's values plus any -1 markers from the constructor.
     * getItemCount and every bind read this list, and nothing in this class changes it after
     * construction.
     */
    public ArrayList<IntValue> items = new ArrayList<>();

    /**
     * Holds the template and fallback text of an ad row; both ad listeners switch these two views.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        final AnalogAdapter adapter = AnalogAdapter.this;
        public TextView adTextView;
        public TemplateView templateView;

        public AdViewHolder(View view) {
            super(view);
            this.templateView = view.findViewById(R.id.myTemplate);
            this.adTextView = view.findViewById(R.id.adText);
        }
    }

    public class LargeItemViewHolder extends RecyclerView.ViewHolder {
        public static final int typeId = 0;
        final AnalogAdapter adapter = AnalogAdapter.this;
        public ImageView analogImage;
        public ImageView needleImage;

        public LargeItemViewHolder(View view) {
            super(view);
            this.analogImage = view.findViewById(R.id.analogIv);
            this.needleImage = view.findViewById(R.id.image_needle);
        }
    }

    public class SmallItemViewHolder extends RecyclerView.ViewHolder {
        final AnalogAdapter adapter = AnalogAdapter.this;
        public ImageView analogImage;
        public View needleContainer;
        public ImageView needleImage;

        public SmallItemViewHolder(View view) {
            super(view);
            this.analogImage = view.findViewById(R.id.analogIv);
            this.needleContainer = view.findViewById(R.id.view);
            this.needleImage = view.findViewById(R.id.image_needle);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Position 0 is the large item; -1 values are shown as ads
        if (position == 0) {
            return 2;
        }
        return this.items.get(position).value == -1 ? 1 : 3;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof AdViewHolder) {
            final AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
            // A new request starts on every bind, so scrolling an ad row back into view asks for
            // another ad; the listeners built here update only this holder's views when results
            // arrive.
            loadNativeAd(adViewHolder.adapter.context, new AdapterAdShownListener(adViewHolder), new AdapterAdLoadListener(adViewHolder));
        } else if (viewHolder instanceof LargeItemViewHolder) {
            LargeItemViewHolder largeHolder = (LargeItemViewHolder) viewHolder;
            IntValue item = this.items.get(position);
            Log.e("CALL: ", "setPropertyData is called for index: " + item);
            largeHolder.analogImage.setImageResource(item.value);
            largeHolder.needleImage.setImageResource(R.drawable.nedle_a);
            // Each bind replaces the click listener with one built for the current item, so a
            // recycled holder reports the value it now shows.
            largeHolder.itemView.setOnClickListener(new LargeItemClickListener(largeHolder, item));
        } else if (viewHolder instanceof SmallItemViewHolder) {
            SmallItemViewHolder smallHolder = (SmallItemViewHolder) viewHolder;
            IntValue item = this.items.get(position);
            smallHolder.analogImage.setImageResource(item.value);
            smallHolder.needleImage.setImageResource(R.drawable.nedle_b);
            // Only positions 3, 5, 10 and 12 show this view
            if (position != 3 && position != 5 && position != 10 && position != 12) {
                // Both branches set visibility because holders are recycled; without the GONE
                // branch, a reused holder would keep its container shown from an earlier position.
                // The positions are adapter positions, so inserted ad rows count toward them.
                smallHolder.needleContainer.setVisibility(View.GONE);
            } else {
                smallHolder.needleContainer.setVisibility(View.VISIBLE);
            }
            smallHolder.itemView.setOnClickListener(new SmallItemClickListener(smallHolder, item));
        }
    }

    /**
     * Requests one native ad for the saved native unit: shownListener gets the ad, and loadListener,
     * when given, the load result.
     */
    public static void loadNativeAd(Context context, c.d.b.c.a.z.b_2.c_2 shownListener, c.d.b.c.a.c_2 loadListener) {
        AdInfo adInfo = AdPrefs.getNativeAd(context);
        String adUnitId = adInfo.adId;
        c.d.b.c.b.a_2.i(context, "context cannot be null");
        ar client = cr.a.c;
        r50 mediationFactory = new r50();
        // Throws NullPointerException before any builder work if the shared client is null.
        Objects.requireNonNull(client);
        tr loaderBuilder = (tr) new vq(client, context, adUnitId, mediationFactory).d(context, false);
        try {
            // A RemoteException here is only logged and loading goes on, so the request can still
            // be sent with no listener for the ad.
            loaderBuilder.S0(new x80(shownListener));
        } catch (RemoteException exception) {
            c.d.b.c.b.a_2.H2("Failed to add google native ad listener", exception);
        }
        // A null loadListener skips this registration; only shownListener is then attached.
        if (loadListener != null) {
            try {
                loaderBuilder.c1(new up(loadListener));
            } catch (RemoteException exception) {
                c.d.b.c.b.a_2.H2("Failed to set AdListener.", exception);
            }
        }
        c.d.b.c.a.d_2 adLoader;
        try {
            adLoader = new c.d.b.c.a.d_2(context, loaderBuilder.b(), cq.a);
        } catch (RemoteException exception) {
            c.d.b.c.b.a_2.D2("Failed to build AdLoader.", exception);
            // The fallback loader is built from bu over a new cu, so adLoader is non-null at the
            // request below whichever branch ran.
            adLoader = new c.d.b.c.a.d_2(context, new bu(new cu()), cq.a);
        }
        mt requestBuilder = new mt();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        nt request = new nt(requestBuilder);
        // Load failures are only logged; the views keep whatever visibility they already had.
        try {
            adLoader.c_4.Z(adLoader.a.a(adLoader.b, request));
        } catch (RemoteException exception) {
            c.d.b.c.b.a_2.D2("Failed to load ad.", exception);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The types match getItemViewType: 1 is an ad row, 2 the large face, 3 a small face; any
        // other value also gets a small-face holder.
        if (viewType == 1) {
            Log.e("CALL: ", "onCreateViewHolder is called for ad");
            // Inflating with a null parent leaves the layout root's layout_ attributes unapplied,
            // so the RecyclerView supplies default layout params.
            return new AdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_horizontal_preview_item, null));
        } else if (viewType == 2) {
            Log.e("CALL: ", "onCreateViewHolder is called for Animated Large Item");
            return new LargeItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.analog_adapter_large_item, null));
        } else if (viewType == 3) {
            Log.e("CALL: ", "onCreateViewHolder is called for  Animated Small Item");
            return new SmallItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.analog_adapter_small_item, null));
        } else {
            return new SmallItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.analog_adapter_small_item, null));
        }
    }

    /**
     * Copies list into items in order and only reads from the caller's list.
     */
    public AnalogAdapter(Context context, ArrayList<IntValue> list, ClockMarker faceSelectionListener) {
        this.context = context;
        this.listener = faceSelectionListener;
        for (int i = 0; i < list.size(); i++) {
            // The ad check runs per source index, so a marker goes only before source items 7 and
            // 25, and only while ad-free is off and the other two AdPrefs checks pass. A list of 7
            // or fewer items never gets one.
            if (!AdPrefs.isAdFree(context) && AdPrefs.isAdEnabled(context) && AdPrefs.canShowAds(context) && (i == 7 || i == 25)) {
                IntValues.add(-1, this.items);
            }
            this.items.add(list.get(i));
        }
    }
}
