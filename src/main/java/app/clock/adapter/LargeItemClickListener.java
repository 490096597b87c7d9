/*
 * Click handler for the large analog row. It passes the bound item's value to chooseWallpaper,
 * reaching the fragment through the holder's adapter listener field, which must hold an
 * AnalogFragment or the cast throws ClassCastException.
 */
package app.clock.adapter;

import android.view.View;

import app.model.IntValue;

import com.cydavio.neonclock.ledsmartclock.ui.analog.AnalogFragment;

public class LargeItemClickListener implements View.OnClickListener {
    public final AnalogAdapter.LargeItemViewHolder holder;
    public final IntValue item;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ((AnalogFragment) this.holder.adapter.listener).chooseWallpaper(this.item.value);
    }

    public LargeItemClickListener(AnalogAdapter.LargeItemViewHolder largeItemViewHolder, IntValue intValue) {
        this.holder = largeItemViewHolder;
        this.item = intValue;
    }
}
