/*
 * Offers two ways to pick a theme color: a horizontal list of preset hex colors and a ColorView
 * picker. Both routes paint the preview view and pass the color as an int to the single
 * OnColorSelectedListener, so the owner must set that listener before the user can tap anything.
 * The title and the preview start in the current MyAtion.themeColor.
 */
package com.norrolin.kds.pifu;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.adapter.adapter_pifu;
import com.norrolin.kds.gongju.ColorView;

import java.util.ArrayList;

public class ColorPickerFragment extends Fragment {

    /**
     * Saved in onAttach and used to build the list's layout manager, so onViewCreated depends on
     * attach having happened first.
     */
    private Context context;
    private ImageView previewView;
    private RecyclerView colorList;
    /**
     * Filled by loadPresetColors and handed to adapter_pifu as its data.
     */
    private ArrayList<String> colorHexes = new ArrayList<>();
    private ColorView colorPicker;

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    /**
     * Must be set before the user picks a color, because both pick callbacks call it without a
     * null check.
     */
    private OnColorSelectedListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pifu_1v, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView title = view.findViewById(R.id.pifu_txt_zhutise);
        title.setTextColor(MyAtion.themeColor);
        ThemeStyles.styleTextColor(title, 1);
        previewView = view.findViewById(R.id.pifu_f1);
        previewView.setBackgroundColor(MyAtion.themeColor);
        colorList = view.findViewById(R.id.pifu_recycler);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        colorList.setLayoutManager(layoutManager);
        loadPresetColors();
        adapter_pifu colorAdapter = new adapter_pifu(colorHexes);
        colorAdapter.setOnColorSelectListener(new adapter_pifu.ColorSelectListener() {
            @Override
            public void onColorSelected(String color) {
                previewView.setBackgroundColor(Color.parseColor(color));
                listener.onColorSelected(Color.parseColor(color));
            }
        });
        colorList.setAdapter(colorAdapter);
        colorPicker = view.findViewById(R.id.colorView);
        colorPicker.setOnSelectColorListener(new ColorView.OnSelectColorListener() {
            @Override
            public void onSelectColor(int color) {
                previewView.setBackgroundColor(color);
                listener.onColorSelected(color);
            }
        });
    }

    /**
     * Adds fourteen presets in list order; the first matches the fixed color that Activity_pifu
     * uses for option 1.
     */
    private void loadPresetColors() {
        colorHexes.add("#FF313638");
        colorHexes.add("#FF9B27AF");
        colorHexes.add("#FF673AB6");
        colorHexes.add("#FF3F51B4");
        colorHexes.add("#FF2195F2");
        colorHexes.add("#FF00BBD3");
        colorHexes.add("#FFFD9F01");
        colorHexes.add("#FFB7C401");
        colorHexes.add("#FF8AC24A");
        colorHexes.add("#FF4CAE50");
        colorHexes.add("#FF009587");
        colorHexes.add("#FFF34336");
        colorHexes.add("#FFE81E63");
        colorHexes.add("#FFC1185B");
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }
}
