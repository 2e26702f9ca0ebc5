/*
 * Replaces the number grid with two ten-digit grids, one for house and one for ending, reusing the
 * parent's onCreate through the layout() and setupBids() overrides. The models of both grids also
 * go into the parent's bitformModels, so bids(), total() and the submit request count them without
 * any change. A third list mirrors every row that has points.
 */
package com.bridenix.shilongfire.Teer;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.shilongfire.Model.BitformModel;
import com.bridenix.shilongfire.R;
import com.bridenix.shilongfire.Teer.adapter.EndingAdapter;
import com.bridenix.shilongfire.Teer.adapter.PointAdapter;
import com.bridenix.shilongfire.Teer.teerModel.PointModel;

import java.util.ArrayList;

/**
 * Bids points on the house digit (the result's first digit) and the ending digit (its last), 0 to
 * 9 each, for one round; the chosen digits are listed with their points. Rounds, total and
 * submitting are those of the number form.
 */
public class HousingEndingFormTeer extends GuttiFormTeer implements EndingAdapter.OnPriceChaged {
    RecyclerView rvEnding, rvPoints;
    ArrayList<PointModel> pointModels = new ArrayList<>();
    PointAdapter pointAdapter;

    @Override
    protected int layout() {
        return R.layout.activity_gutti_housingending_form_teer;
    }

    @Override
    protected void setupBids() {
        // This class has no onCreate of its own, so its extra views are looked up here, after the
        // parent has set the content view.
        rvEnding = findViewById(R.id.rvEnding);
        rvPoints = findViewById(R.id.rvPoints);
        rvGameList.setLayoutManager(new GridLayoutManager(this, 5));
        rvGameList.setAdapter(new EndingAdapter(this, digits("House"), "House"));
        rvEnding.setLayoutManager(new GridLayoutManager(this, 5));
        rvEnding.setAdapter(new EndingAdapter(this, digits("Ending"), "Ending"));
        // The point adapter must exist before any showPoints call, which is why it is created here
        // along with the grids.
        pointAdapter = new PointAdapter(pointModels);
        rvPoints.setLayoutManager(new LinearLayoutManager(this));
        rvPoints.setAdapter(pointAdapter);
    }

    private ArrayList<BitformModel> digits(String type) {
        ArrayList<BitformModel> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            BitformModel model = new BitformModel(type + i, null, null, String.valueOf(i), null, "", type);
            list.add(model);
            // The same object goes both into the grid's list and into bitformModels, so bids() and
            // total() read the very rows the grid shows.
            bitformModels.add(model);
        }
        return list;
    }

    @Override
    protected void showBids() {
        // The ending grid is redrawn here; super then redraws the house grid and the total, and
        // the point list is rebuilt last.
        rvEnding.getAdapter().notifyDataSetChanged();
        super.showBids();
        showPoints();
    }

    @Override
    public void changeItemCount_ending(int position, String bid, String s) {
        showPoints();
        updateTotal();
    }

    private void showPoints() {
        // The list is rebuilt from scratch each time, so a bid cleared to empty drops out.
        pointModels.clear();
        for (BitformModel model : bids()) {
            pointModels.add(new PointModel(model.getIs_housing_ending() + " " + model.getDigits(),
                    Integer.parseInt(model.getPoints()), model.getIs_housing_ending()));
        }
        pointAdapter.notifyDataSetChanged();
    }
}
