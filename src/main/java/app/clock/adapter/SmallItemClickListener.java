/*
 * Click handler for a small analog row that sends its item's value to chooseWallpaper. The
 * adapter's listener field is cast to AnalogFragment at click time, so any other listener type
 * throws ClassCastException there.
 */
package app.clock.adapter;

import android.view.View;

import app.model.IntValue;

import com.cydavio.neonclock.ledsmartclock.ui.analog.AnalogFragment;

public class SmallItemClickListener implements View.OnClickListener {
    public final AnalogAdapter.SmallItemViewHolder holder;
    public final IntValue item;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ((AnalogFragment) this.holder.adapter.listener).chooseWallpaper(this.item.value);
    }

    public SmallItemClickListener(AnalogAdapter.SmallItemViewHolder smallItemViewHolder, IntValue intValue) {
        this.holder = smallItemViewHolder;
        this.item = intValue;
    }
}
