/*
 * Bottom sheet that walks a three-level district tree. The chosen path lives in DistrictVM's
 * mDistrictList, so it survives recreation of the dialog; preset seeds it only while it is empty.
 * load writes the path as names joined by "-" and fetches the list under the deepest level. A pick
 * in select goes in at that level, then either loads the next level or, on the third, reports the
 * path. Tapping the path steps back one level.
 */
package com.lanvozo.shipper.activity.fragment.source;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.fragment.source.vm.DistrictVM;
import com.lanvozo.shipper.dialog.TransparentBgBottomSheetDialog;
import com.lanvozo.shipper.entity.DistrictBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a district level by level (province, city, district) from the server's district tree.
 * A third level, or confirm, hands the chosen path to callBack; getMaxDistrict is its length.
 */
public class LengthSourceCitySelectDialog extends TransparentBgBottomSheetDialog {

    public interface CallBack {
        void select(List<DistrictBean> list);
    }

    private static final int MAX_LEVEL = 3;

    /**
     * Must be set before a third pick or a confirm reaches it.
     */
    public CallBack callBack;
    private final List<DistrictBean> preset = new ArrayList<>();
    private DistrictVM vm;
    private final List<DistrictBean> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView path;

    /**
     * The path selected before (e.g. the route's current city); the list opens on its last level.
     */
    public void setmDistrictList(List<DistrictBean> list) {
        preset.clear();
        // Copied, so later changes to the caller's list don't reach the dialog; read only in
        // onViewCreated.
        preset.addAll(list);
    }

    public int getMaxDistrict() {
        // vm is set in onViewCreated, so this is valid only after the view exists.
        return vm.getMDistrictList().size();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_district_select, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vm = new ViewModelProvider(this).get(DistrictVM.class);
        if (vm.getMDistrictList().isEmpty()) {
            // After recreation the ViewModel still holds the user's picks, which win over preset.
            vm.getMDistrictList().addAll(preset);
        }
        path = view.findViewById(R.id.tv_path);
        ListView listView = view.findViewById(R.id.lv_district);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        // position indexes shown, which load fills in the same order as the adapter.
        listView.setOnItemClickListener((parent, v, position, id) -> select(shown.get(position)));
        path.setOnClickListener(v -> {
            // back one level
            if (vm.removeDistrictIfContains(Math.max(0, vm.getMDistrictList().size() - 1))) {
                load();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (!vm.getMDistrictList().isEmpty()) {
                callBack.select(new ArrayList<>(vm.getMDistrictList()));
            }
        });
        load();
    }

    /**
     * Shows the children of the deepest chosen level, or its siblings once all levels are chosen.
     */
    private void load() {
        List<DistrictBean> chosen = vm.getMDistrictList();
        StringBuilder text = new StringBuilder();
        for (DistrictBean bean : chosen) {
            text.append(text.length() == 0 ? "" : "-").append(bean.getName());
        }
        path.setText(text.length() == 0 ? "请选择" : text.toString());
        // Example: no pick gives parentLevel 0 and a null id, the top level. Two picks list the
        // children of the second. Three picks use the second again, so the siblings of the third
        // are shown for choosing again.
        int parentLevel = chosen.size() < MAX_LEVEL ? chosen.size() : MAX_LEVEL - 1;
        String parentId = parentLevel == 0 ? null : chosen.get(parentLevel - 1).getId();
        vm.getDistrictById(parentId).observe(getViewLifecycleOwner(), data -> data.handWithToast(list -> {
            shown.clear();
            adapter.clear();
            // A null list leaves both lists empty.
            if (list != null) {
                shown.addAll(list);
                for (DistrictBean bean : list) {
                    adapter.add(bean.getName());
                }
            }
            return null;
        }));
    }

    private void select(DistrictBean bean) {
        // Same level rule as load: with 0, 1 or 2 picks the new one goes at that index, with 3 it
        // goes at index 2, which removeDistrictIfContains is given first.
        int level = vm.getMDistrictList().size() < MAX_LEVEL ? vm.getMDistrictList().size() : MAX_LEVEL - 1;
        vm.removeDistrictIfContains(level);
        vm.getMDistrictList().add(bean);
        if (vm.getMDistrictList().size() == MAX_LEVEL) {
            // At three levels the listener gets a copy of the path instead of a further load.
            callBack.select(new ArrayList<>(vm.getMDistrictList()));
        } else {
            load();
        }
    }
}
